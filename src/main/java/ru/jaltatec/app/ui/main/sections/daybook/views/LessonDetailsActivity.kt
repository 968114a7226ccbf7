/*
 * Shows the details of one lesson: date and time, number and place, subject, the teacher's
 * comment, description and important works. When the user has paid it also shows marks, homework,
 * lesson files and the teacher. The screen starts through open() with person, group and lesson ids
 * as intent extras. On each resume it wires its listeners and hands the intent to
 * LessonDetailsPresenter, which answers through the LessonDetailsView callbacks such as
 * showLessonDetails, setRefreshing and refreshHomeworkCompleted. Paid status from the inherited
 * billingClient decides which sections are filled and whether marks are blanked and marked with a
 * padlock. File-picker and permission results go back to the presenter.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views

import android.accounts.Account
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_lesson_details.*
import kotlinx.android.synthetic.main.lessonddetails_mark.view.*

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Attachment
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.core.networking.responses.AverageMark
import ru.jaltatec.app.core.networking.responses.LessonDetailsResponse
import ru.jaltatec.app.core.networking.responses.LessonMark
import ru.jaltatec.app.core.networking.responses.SummativeMark
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.openUrl
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.app.ui.payments.view.PaymentActivity

/**
 * Acts as the view for LessonDetailsPresenter and inherits billingClient and the billing callbacks
 * from BillingActivity.
 */
class LessonDetailsActivity : BillingActivity(), LessonDetailsView {

    companion object {
        /**
         * Intent extra keys written by both open() overloads and read through the intent that
         * loadLessonDetails passes to the presenter.
         */
        const val EXTRA_PERSON_ID = "personId"
        const val EXTRA_GROUP_ID = "groupId"
        const val EXTRA_LESSON_ID = "lessonId"

        /**
         * Request code used in chooseFile; onActivityResult forwards only results that carry it to
         * the presenter.
         */
        const val SELECT_FILE_REQUEST_CODE = 10563

        /**
         * Starts the screen from any Context. A lessonId of zero or below is ignored without any
         * message, so callers get no screen for an unset id.
         */
        fun open(context: Context, personId: Long, groupId: Long, lessonId: Long) {
            if (lessonId > 0) {
                val intent = Intent(context, LessonDetailsActivity::class.java).apply {
                    putExtra(EXTRA_PERSON_ID, personId)
                    putExtra(EXTRA_GROUP_ID, groupId)
                    putExtra(EXTRA_LESSON_ID, lessonId)
                }
                context.startActivity(intent)
            }

        }

        /**
         * Same as the Context overload, but starts through the fragment, so the fragment's
         * startActivity path is used.
         */
        fun open(fragment: Fragment, personId: Long, groupId: Long, lessonId: Long) {
            if (lessonId > 0) {
                val intent = Intent(fragment.context, LessonDetailsActivity::class.java).apply {
                    putExtra(EXTRA_PERSON_ID, personId)
                    putExtra(EXTRA_GROUP_ID, groupId)
                    putExtra(EXTRA_LESSON_ID, lessonId)
                }
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Set by DnevnikApp's component in onCreate; this class only passes it to the presenter.
     */
    @Inject
    lateinit var remoteRepository: DayBookRepository

    /**
     * Assigned in displayAvatar, so it exists only after a lesson with a teacher has been shown on
     * a paid account.
     */
    private lateinit var teacherAvatar: ImageView

    /**
     * Created in onCreate; every listener and callback below assumes it is already set.
     */
    private lateinit var presenter: LessonDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the presenter is built at the end of onCreate. Reading the
        // lateinit remoteRepository without it would throw UninitializedPropertyAccessException.
        DnevnikApp.dnevnikAppComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_details)
        setupToolbar()

        presenter = LessonDetailsPresenter(this, remoteRepository)


    }

    override fun onResume() {
        super.onResume()
        // Listeners are wired and the lesson is requested again on every resume, not only on first
        // creation, so returning to the screen reloads the data.
        initViews()
        loadLessonDetails()
    }

    /**
     * Called when file attaching is cancelled; shows a long toast.
     */
    override fun attachCancelled() {
        Toast.makeText(this, R.string.attach_file_cancelled, Toast.LENGTH_LONG).show()
    }

    /**
     * The billing callbacks in this block are left empty. In this class, paid status is read only
     * through BillingUtils.isPaid while sections are drawn.
     */
    override fun accountReceived(account: Account) {

    }

    override fun successPurchase(purchases: List<Purchase>) {
    }

    override fun purchasingError(responseCode: Int) {
    }

    /**
     * If no account can be obtained, the screen closes itself.
     */
    override fun failToGetAccount(throwable: Throwable) {
        finish()
    }

    private fun initViews() {
        // Pull-to-refresh logs the gesture and asks the presenter to reload; the presenter clears
        // the spinner through setRefreshing or displayProgress.
        lessonDetailsSwipeRefreshLayout.setOnRefreshListener {
            Log.logViewAction(javaClass, lessonDetailsSwipeRefreshLayout)
            presenter.onRefresh()
        }

        // The presenter receives this activity so it can start the file chooser, which comes back
        // through chooseFile.
        attachFile.setOnClickListener {
            presenter.startAttach(this@LessonDetailsActivity)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun billingConnectionEstablished(responseCode: Int) {
    }

    override fun billingConnectionLost() {
    }


    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    override fun showError(throwable: Throwable) {

    }

    /**
     * Opens the chooser intent built by the presenter; the result comes back in onActivityResult
     * under SELECT_FILE_REQUEST_CODE.
     */
    override fun chooseFile(intent: Intent) {
        startActivityForResult(intent, SELECT_FILE_REQUEST_CODE)
    }

    /**
     * Same spinner as displayProgress; the presenter may use either one.
     */
    override fun setRefreshing(status: Boolean) {
        lessonDetailsSwipeRefreshLayout.isRefreshing = status
    }

    override fun showLessonDetails(lessonDetails: LessonDetailsResponse?) {
        // Skips view binding when a late response arrives while the activity is finishing.
        if (!isFinishing) {
            showLesson(lessonDetails)
        }
    }

    /**
     * Free sections are always drawn. Marks, homework, files and teacher are drawn only for paid
     * users; otherwise the paid-content description block is shown instead. In the unpaid branch
     * those sections are left as they already were.
     */
    private fun showLesson(lessonDetails: LessonDetailsResponse?) {
        showLessonDate(lessonDetails)
        showLessonNumberAndPlace(lessonDetails)
        lessonDetails?.subject?.let { showSubject(it) }
        showComment(lessonDetails)
        drawTitle(lessonDetails)
        showLessonDescription(lessonDetails?.lessonDescription)
        showImportantWorks(lessonDetails)
        // Paid status is read here once for the whole render.
        if (BillingUtils.isPaid(billingClient)) {
            showMarks(lessonDetails)
            showHomework(lessonDetails)
            showLessonAttachments(lessonDetails?.attachments ?: listOf())
            showTeacher(lessonDetails)
            displayDescription(false)
        } else {
            displayDescription(true)
        }
    }

    private fun showLessonDescription(description: String?) {
        // The description view is hidden for a null or empty description and shown otherwise.
        lessonDescription.setVisibility(!description.isNullOrEmpty())
        lessonDescription.text = description ?: ""
    }

    private fun showLessonDate(lessonDetails: LessonDetailsResponse?) {
        // Start and end times are first formatted from the timestamps as HH:mm. Non-empty hours
        // strings replace them.
        var fromStartTime = DateFormat.dateFromTimestamp(lessonDetails?.startTime, "HH:mm")
        var toEndTime = DateFormat.dateFromTimestamp(lessonDetails?.endTime, "HH:mm")
        // hours?.isEmpty() == false is true only when hours is non-null and not empty, so a
        // missing hours object keeps the timestamp-based times.
        if (lessonDetails?.hours?.isEmpty() == false) {
            fromStartTime = lessonDetails.hours?.startTimeString
            toEndTime = lessonDetails.hours?.endTimeString
        }
        // A null startTime falls back to 0 for the date line.
        val lessonDate = DateFormat.dateFromTimestamp(lessonDetails?.startTime ?: 0, "dd MMMM, EEEE")
        var time = ""
        // The time line is filled only when hasTime() is true. The text is trimmed and then loses
        // one trailing '-' if it has one.
        if (lessonDetails?.hasTime() == true) {
            time = getString(R.string.from_time_to_time, fromStartTime, toEndTime).trim().removeSuffix("-")
        }
        // When there is no time, the date text ends with a bare line break.
        date.text = lessonDate + "\n" + time
    }

    private fun drawTitle(lessonDetails: LessonDetailsResponse?) {
        // The subject icon comes from KnowledgeAreaImageFactory; a missing theme shows as empty
        // text.
        knowledgeAreaImage_1.setImageResource(KnowledgeAreaImageFactory.getKnowledgeAreaRes(lessonDetails?.subject))
        textViewLessonTitle.text = lessonDetails?.theme ?: ""
    }

    private fun showLessonNumberAndPlace(lessonDetails: LessonDetailsResponse?) {
        val blueColor = ContextCompat.getColor(this, R.color.colorAccent)
        val redColor = ContextCompat.getColor(this, R.color.red)
        // Cancelled lessons get red text and all others the accent colour.
        numberAndPlace.setTextColor(
            if (lessonDetails?.isCancelled == true) {
                redColor
            } else blueColor
        )
        // For a cancelled lesson, the cancelled label takes the place slot in the number string.
        val text = if (lessonDetails?.isCancelled == true) {
            getString(R.string.lesson_details_lesson_number, lessonDetails.number, getString(R.string.canceled))
        } else {
            // The place is lowercased with the device locale; a null place becomes empty. Trimming
            // and removing a trailing comma then tidy the text when the place is blank.
            val place = lessonDetails?.place?.toLowerCase(Locale.getDefault()) ?: ""
            getString(R.string.lesson_details_lesson_number, lessonDetails?.number, place).trim().removeSuffix(",")
        }

        numberAndPlace.text = text
    }


    private fun showSubject(subject: Subject) {
        textViewLessonSubject.text = subject.name
        // The subject name also becomes the activity title.
        title = subject.name
    }

    private fun showComment(lessonDetails: LessonDetailsResponse?) {
        // The comment container is visible only when a comment exists.
        teacherCommentContainer.setVisibility(lessonDetails?.comment != null)
        lessonDetails?.let {
            // The author name is wrapped in bold tags and parsed as legacy-mode HTML together with
            // the comment text, so the name appears bold before the body.
            val authorName = "<b>" + it.comment?.author?.fio + "</b>"
            val commentBody = it.comment?.text ?: ""
            commentText.text = HtmlCompat.fromHtml(authorName + " " + commentBody, HtmlCompat.FROM_HTML_MODE_LEGACY)
            commentDate.text = DateFormat.dateFromTimestamp(it.comment?.date, "dd MMM в HH:mm")

            // Loads the author's avatar URL; if that load fails, Glide falls back to a letter
            // avatar built from the initials. Both images are cropped to a circle.
            Glide.with(this).load(it.comment?.author?.avatarUrl)
                .error(
                    Glide.with(this)
                        .load(LetterAvatar.createAvatar(this, it.comment?.author?.initials ?: ""))
                        .apply(RequestOptions().circleCrop())
                )
                .apply(RequestOptions().circleCrop())
                .into(commentAuthorAvatar)
        }


    }

    private fun showImportantWorks(lessonDetails: LessonDetailsResponse?) {

        // The section is shown only for a non-empty important-works list and hidden otherwise.
        if (lessonDetails?.importantWorks?.isNotEmpty() == true) {
            lessonDetailsImportantWorkContainer.visibility = View.VISIBLE
            // Old rows are removed first so that a refresh does not duplicate them.
            works.removeAllViews()
            val inflater = LayoutInflater.from(this)
            val paid = BillingUtils.isPaid(billingClient)
            // The padlock exists only for unpaid users. On paid accounts the null drawable clears
            // any padlock from the mark views.
            val padlockDrawable = if (!paid) {
                ContextCompat.getDrawable(this, R.drawable.ic_lock_white_24dp)
            } else {
                null
            }
            // An alpha of 60 out of 255 makes the padlock about one quarter opaque.
            padlockDrawable?.alpha = 60
            lessonDetails.importantWorks.forEach { work ->
                val view = inflater.inflate(R.layout.lessondetails_importantwork, works, false)
                view.findViewById<ImageView>(R.id.knowledgeAreaImage)
                    .setImageResource(KnowledgeAreaImageFactory.getKnowledgeAreaRes(lessonDetails.subject))
                view.findViewById<TextView>(R.id.workType).text = work.workTypeName
                view.findViewById<TextView>(R.id.subjectName).text = lessonDetails.subject?.name ?: ""
                // A lesson with summative marks shows those; otherwise it shows average marks.
                if (lessonDetails.hasSummativeMark()) {
                    bindSumativeMark(lessonDetails.summativeMarks, view, paid)
                } else {
                    bindAverageMark(lessonDetails.averageMarks, view, paid)
                }
                // The padlock sits to the left of both the left and the right mark texts.
                view.findViewById<TextView>(R.id.leftMark)
                    .setCompoundDrawablesWithIntrinsicBounds(padlockDrawable, null, null, null)
                view.findViewById<TextView>(R.id.rightMark)
                    .setCompoundDrawablesWithIntrinsicBounds(padlockDrawable, null, null, null)

                works.addView(view)

                // Without a subscription only the first work is shown and the forecast stays untouched
                if (!BillingUtils.isPaid(billingClient)) {
                    return
                }
            }
            // A null forecastText hides the forecast view; a non-null one, even if empty, keeps it
            // visible.
            forecast.text = lessonDetails.forecastText.orEmpty()
            forecast.visibility = if (lessonDetails.forecastText == null) View.GONE else View.VISIBLE
        } else {
            lessonDetailsImportantWorkContainer.visibility = View.GONE
        }
    }

    /**
     * Picks the mark pair for a row. If weighted marks exist, they go through
     * bindWeightedAverageMark; otherwise the left mark is the plain average and the right is the
     * average by important works.
     */
    private fun bindAverageMark(
        averageMarks: AverageMark?,
        view: View,
        paid: Boolean
    ) {
        if (averageMarks?.hasWeightedMark() == true) {
            bindWeightedAverageMark(view, paid, averageMarks)
        } else {
            // Unpaid users get empty mark text, but the titles below are still set, so the labels
            // stay visible beside the padlock.
            view.findViewById<TextView>(R.id.leftMark).text =
                if (paid) averageMarks?.avgMark else ""
            view.findViewById<TextView>(R.id.leftMarkTitle).text = getString(R.string.common_avg_mark_label)


            view.findViewById<TextView>(R.id.rightMark).text =
                if (paid) averageMarks?.avgMarkByImpWork else ""
            view.findViewById<TextView>(R.id.rightMarkTitle).text = getString(R.string.by_imp_works_label_short)

        }
    }

    /**
     * The left side is the weighted average and the right side the plain average. As in
     * bindAverageMark, values are blanked when unpaid.
     */
    private fun bindWeightedAverageMark(
        view: View,
        paid: Boolean,
        averageMarks: AverageMark
    ) {
        view.findViewById<TextView>(R.id.leftMark).text =
            if (paid) averageMarks.weightedAvgMark else ""
        view.findViewById<TextView>(R.id.leftMarkTitle).text = getString(R.string.avg_weighted_mark_label)


        view.findViewById<TextView>(R.id.rightMark).text =
            if (paid) averageMarks.avgMark else ""
        view.findViewById<TextView>(R.id.rightMarkTitle).text = getString(R.string.common_avg_mark_label)

    }

    /**
     * The left side shows sectionMark and the right side quarterMark, converted with toString and
     * blanked when unpaid.
     */
    private fun bindSumativeMark(
        summativeMarks: SummativeMark?,
        view: View,
        paid: Boolean
    ) {
        view.findViewById<TextView>(R.id.leftMark).text =
            if (paid) summativeMarks?.sectionMark.toString() else ""
        view.findViewById<TextView>(R.id.leftMarkTitle).text =
            getString(R.string.sor)

        view.findViewById<TextView>(R.id.rightMark).text =
            if (paid) summativeMarks?.quarterMark.toString() else ""
        view.findViewById<TextView>(R.id.rightMarkTitle).text =
            getString(R.string.soch)
    }

    private fun showMarks(lessonDetails: LessonDetailsResponse?) {
        // The marks section is always made visible here; the empty placeholder takes over when the
        // lesson has no marks.
        lessonDetailsMarksLayout.visibility = View.VISIBLE
        // Clearing first keeps a refresh from stacking a second set of marks.
        marks.removeAllViews()
        if (lessonDetails?.lessonDetailsMarks?.isNotEmpty() == true) {
            emptyMarks.visibility = View.GONE
            lessonDetails.lessonDetailsMarks.forEach {
                drawMark(it, marks)
            }
        } else {
            emptyMarks.visibility = View.VISIBLE
        }
    }

    private fun drawMark(mark: LessonMark, container: LinearLayout) {
        val view = LayoutInflater.from(container.context).inflate(
            R.layout.lessonddetails_mark,
            container,
            false
        ) as FrameLayout

        // The background is chosen from the mark's worstMark flag through MarkBackgroundFactory.
        view.markView.background =
            MarkBackgroundFactory.getMarkBackground(view.context, mark.worstMark)
        view.markView.text = mark.mark
        view.workType_1.text = mark.markTypeText

        // Converts 33 dp to pixels using the system display metrics. At a density of 2.0 this
        // gives 66 px of horizontal padding on each side.
        val paddingInDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            33f,
            Resources.getSystem().displayMetrics
        ).toInt()
        view.markView.setPadding(paddingInDp, 0, paddingInDp, 0)

        container.addView(view)
    }

    private fun showHomework(lessonDetails: LessonDetailsResponse?) {
        // The homework section is visible only when homework exists.
        lessonDetailsHomeworkLayout.setVisibility(lessonDetails?.homework != null)
        lessonDetails?.let { lesson ->
            lesson.homework?.let { homework ->
                homeworkText.text = homework.text
                // A completed homework gets strike-through. Otherwise the current flags are kept
                // as they are, so this line does not remove strike-through.
                homeworkText.paintFlags = if (homework.isCompleted == true) {
                    homeworkText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    homeworkText.paintFlags
                }
                // Copies the homework text at click time; null text is copied as an empty string.
                copyHomework.setOnClickListener { view ->
                    copyToClipBoard(lessonDetails.homework?.text ?: "")
                    Log.logViewAction(javaClass, view)
                }
                bindCompleteButton(lesson)
                showHomeworkFiles(homework.attachments.orEmpty())
            }
        }
        // The attachment area is shown only when workIsAttachRequired is exactly true; null counts
        // as false.
        homeworkAttachmentLayout.setVisibility(lessonDetails?.homework?.workIsAttachRequired == true)
    }

    private fun showHomeworkFiles(attachments: List<Attachment>) {
        // Clears the list before rebuilding it, so a refresh shows each attachment once.
        homeworkAttachments.removeAllViews()
        attachments.forEach { attachment ->
            val attachView = layoutInflater.inflate(R.layout.item_homework_file, homeworkAttachments, false)
            val textView = attachView.findViewById(R.id.text) as TextView?
            val removeView = attachView.findViewById(R.id.close_icon) as ImageView
            // The file link is stored in the row's tag, where FileItemClickListener reads it as
            // the URL to open.
            attachView.setOnClickListener(FileItemClickListener())
            // The close icon does not delete the file right away. It first asks for confirmation
            // through showDeleteAttachmentDialog.
            removeView.setOnClickListener {
                showDeleteAttachmentDialog(attachment)
            }
            textView?.text = attachment.fileName
            attachView.tag = attachment.fileLink
            // Each row is inserted at index 0, so the rows appear in reverse order: for
            // attachments [a, b, c] the list shows c, b, a.
            homeworkAttachments.addView(attachView, 0)
        }
    }

    private fun showLessonAttachments(attachments: List<Attachment>) {
        // The files section is visible only when there is at least one attachment.
        lessonDetailsFilesLayout.setVisibility(attachments.isNotEmpty())
        // this.attachments is the container view, not the parameter of the same name.
        this.attachments.removeAllViews()
        attachments.forEach { attachment ->
            val view = layoutInflater.inflate(R.layout.item_file, this.attachments, false)
            val textView = view.findViewById(R.id.text) as TextView?
            view.setOnClickListener(FileItemClickListener())
            textView?.text = attachment.fileName
            view.tag = attachment.fileLink
            // Rows are inserted at the top here as well, reversing the list order.
            this.attachments.addView(view, 0)
        }
    }

    /**
     * Shared click handler for lesson and homework file rows. It opens the String in the view's
     * tag through openUrl and does nothing when the tag is null.
     */
    private inner class FileItemClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            Log.logViewAction(javaClass, v)
            (v.tag as String?)?.let { url ->
                openUrl(url)
            }
        }
    }

    /**
     * Puts the text on the clipboard as plain text under a localized label, then confirms with a
     * long toast.
     */
    private fun copyToClipBoard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = getString(R.string.lesson_details_homeworktext_clipboard_label)
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, R.string.lesson_details_homework_copied, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the completion button when homework exists; otherwise it becomes INVISIBLE, which
     * keeps its space in the layout. A click hands the whole lesson to the presenter.
     */
    private fun bindCompleteButton(lessonDetails: LessonDetailsResponse) {
        if (lessonDetails.homework != null) {
            scheduleCompleteButton.visibility = View.VISIBLE
            scheduleCompleteButton.setOnClickListener { view ->
                presenter.lessonCompleteClick(lessonDetails)
                Log.logViewAction(javaClass, view)
            }
            // A completed homework shows the success icon; any other state shows the other
            // drawable.
            val drawableRes = if (lessonDetails.homework?.isCompleted == true) {
                R.drawable.ic_success_2
            } else {
                R.drawable.no
            }
            scheduleCompleteButton.setImageResource(drawableRes)
        } else {
            scheduleCompleteButton.visibility = View.INVISIBLE
        }
    }

    /**
     * While a completion request runs, the spinner replaces the button and the button is made
     * INVISIBLE; when it ends the button comes back.
     */
    override fun displayHomeworkCompleteProgress(status: Boolean) {
        completeProgress.visibility = if (status) View.VISIBLE else View.GONE
        scheduleCompleteButton.visibility = if (status) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Called by the presenter after a completion change. A completed homework keeps the button
     * visible and adds strike-through to the text; otherwise the button is hidden. The icon is
     * chosen as in bindCompleteButton.
     */
    override fun refreshHomeworkCompleted(lessonDetails: LessonDetailsResponse) {
        if (lessonDetails.homework?.isCompleted == true) {
            scheduleCompleteButton.visibility = View.VISIBLE
            homeworkText.paintFlags = homeworkText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            homeworkText.paintFlags = homeworkText.paintFlags xor Paint.STRIKE_THRU_TEXT_FLAG
            scheduleCompleteButton.visibility = View.INVISIBLE
        }
        val drawableRes = if (lessonDetails.homework?.isCompleted == true) {
            R.drawable.ic_success_2
        } else {
            R.drawable.no
        }
        scheduleCompleteButton.setImageResource(drawableRes)
    }

    /**
     * Returns the activity itself so the presenter can use it wherever a Context is needed.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * Fills the teacher block only when a teacher is present; this method never hides the block.
     */
    private fun showTeacher(lessonDetails: LessonDetailsResponse?) {
        if (lessonDetails?.teacher != null) {
            lessonDetailsTeacherLayout.visibility = View.VISIBLE
            displayAvatar(lessonDetails)
            teacherFIO.text = lessonDetails.teacher?.fullName
        }
    }

    /**
     * true shows the paid-content description and false hides it. The learn-more button is rebound
     * on every call and opens PaymentActivity.
     */
    private fun displayDescription(visibility: Boolean) {
        description.setVisibility(visibility)
        knowMoreButton.setOnClickListener { view ->
            PaymentActivity.show(this@LessonDetailsActivity, 2)
            Log.logViewAction(javaClass, view)
        }
    }

    /**
     * Drives the same swipe-refresh spinner as setRefreshing.
     */
    override fun displayProgress(visibility: Boolean) {
        lessonDetailsSwipeRefreshLayout.isRefreshing = visibility
    }

    /**
     * Glide is bound to applicationContext here rather than the activity. If the avatar URL fails,
     * a letter avatar from the teacher's initials is shown instead, circle-cropped like the main
     * image.
     */
    private fun displayAvatar(lessonDetails: LessonDetailsResponse) {
        teacherAvatar = lessonDetailsTeacherLayout.findViewById(R.id.teacherAvatar)
        teacherAvatar.visibility = View.VISIBLE
        Glide.with(applicationContext).load(lessonDetails.teacher?.avatarUrl)
            .error(
                Glide.with(applicationContext)
                    .load(
                        LetterAvatar.createAvatar(
                            applicationContext,
                            lessonDetails.teacher?.initials ?: ""
                        )
                    )
                    .apply(RequestOptions().circleCrop())
            )
            .apply(RequestOptions().circleCrop())
            .into(teacherAvatar)
    }

    /**
     * Passes the launching intent, which carries the extras set by open(), to the presenter, which
     * starts the load.
     */
    private fun loadLessonDetails() {
        presenter.handleIntent(intent)
    }

    /**
     * The dialog has only a positive button, which runs the presenter-supplied action with this
     * activity as the Context.
     */
    override fun showSettingsDialog(positiveAction: (Context) -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.attention)
            .setMessage(R.string.permissions_requred_text)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                positiveAction(getContext())
            }
            .show()
    }

    /**
     * Names the file by fullName in the message. Only OK asks the presenter to delete it; Cancel
     * just closes the dialog.
     */
    internal fun showDeleteAttachmentDialog(attachment: Attachment) {
        val dialogMessage =
            getString(R.string.file_s_will_be_deleted, attachment.fullName)
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.delete_file)
            .setMessage(dialogMessage)
            .setPositiveButton(R.string.ok) { _, _ ->
                presenter.deleteAttachment(attachment)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
            }
            .show()
    }

    /**
     * Warning dialog whose single OK button only closes it.
     */
    override fun showFileNotAttachedDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.lesson_complete_warning)
            .setPositiveButton(R.string.ok) { _, _ ->

            }
            .show()
    }

    override fun showAddHomeWorkAttachmentProgress() {
        // Adds a progress row at the top of the homework attachments unless a child with the
        // progress root id is already there, so repeated calls show only one spinner. getChildAt
        // gives null for an index outside the children, so the safe call makes the check false
        // there.
        var needNewProgress = true
        (0..homeworkAttachments.childCount).forEach {
            if (homeworkAttachments.getChildAt(it)?.id == R.id.homeworkAttachmentProgressRoot) {
                needNewProgress = false
            }

        }
        if (needNewProgress) {
            val itemProgress = layoutInflater.inflate(R.layout.item_progress, homeworkAttachments, false)
            homeworkAttachments.addView(itemProgress, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the file-chooser request go to the presenter; super still receives
        // every result.
        if (requestCode == SELECT_FILE_REQUEST_CODE) {
            presenter.onSelectFileResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Permission results go to super first and then to the presenter.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // After the activity's own teardown, the presenter is given a null view and then
        // destroyed, in that order.
        super.onDestroy()
        presenter.onAttachView(null)
        presenter.destroy()
    }
}
