/*
 * Shows one school mark in detail: the mark itself, its rating rings, the subject's averages or
 * summative marks, the student's place and an ask-teacher entry, with parts locked when the user
 * has not paid. A MarkDetailsPresenter drives the screen. onCreate injects the dependencies and
 * attaches the presenter, and onResume reads the ids from the fragment arguments and hands them to
 * presenter.handleArgs. The presenter then calls back the MarkDetailsView methods
 * (showMarkDetails, showRating, showAskTeacherButton, showChart, showError, displayProgress).
 * Those callbacks write straight into views looked up with requireView(), so they must only arrive
 * while the fragment's view exists. The adapters and animators are shared between the single-mark
 * and double-mark layouts, and only one of those layouts is visible at a time.
 */
package ru.jaltatec.app.ui.main.sections.feed.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import javax.inject.Named
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerMarkDetailsScreenComponent
import ru.jaltatec.app.core.di.components.MarkDetailsScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.MarkDetails
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.core.networking.responses.AverageMark
import ru.jaltatec.app.core.networking.responses.Mark
import ru.jaltatec.app.core.networking.responses.MarkDetailsResponse
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.SummativeMark
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.setTextOrHide
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.sumByFloat
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.general.MainPagerAdapter
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsActivity
import ru.jaltatec.app.ui.main.sections.feed.presenters.MarkDetailsPresenter
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.CategoryAdapter
import ru.jaltatec.app.ui.main.sections.grades.reportDetails.ReportDetailsFragment
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsActivity
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.LessonDetailsActivity
import ru.jaltatec.app.ui.payments.view.PaymentActivity
import ru.jaltatec.esiaauthorizator.toPx
import ru.symetro.ringprogress.ThreeWayProgressView

/**
 * Also listens for the blocker child fragment being closed, so it can restore the paid-content
 * panel that showMark hid while the blocker was up.
 */
class MarkDetailsFragment :
    CoreFragment(R.layout.fragment_mark_details),
    MarkDetailsView,
    BlockerFragment.OnBlockerClosedListener {

    /**
     * Injected in onCreate by component; every view callback and click handler reads state through
     * it, such as markDetails, personId and groupId.
     */
    @Inject
    lateinit var presenter: MarkDetailsPresenter

    /**
     * Touch listener from the graph under the qualifier "AnimatedButton". It is attached to both
     * the compare button and the payment button.
     */
    @field:[Inject Named("AnimatedButton")]
    lateinit var shareButtonTouchListener: View.OnTouchListener

    /**
     * Maps a mark mood string to a text colour list and is passed to both CategoryAdapters. Null
     * moods reach it as an empty string.
     */
    @Inject
    lateinit var markMoodResourceFactory: IMarkMoodResourceFactory

    override val name: String = "MarkDetailsScreen"

    /**
     * Built at most once from the application context and held through nonConfigurationInstance.
     * If the fragment has no context at that moment it is null, injection is skipped, and the
     * lateinit fields above stay unset.
     */
    private val component: MarkDetailsScreenComponent? by nonConfigurationInstance {
        this@MarkDetailsFragment.context?.applicationContext?.let {
            DaggerMarkDetailsScreenComponent.factory().create(it)
        }
    }

    /**
     * Drives the first ring. It is reused for the single-mark ring and for the first ring of a
     * double mark, because only one of them is shown.
     */
    private val firstProgressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val secondProgressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * Main-thread handler that only holds the 2-second fallback posted by tuneTransitionViews, so
     * startPostponedTransition can cancel it.
     */
    private val postponeHandler = Handler(Looper.getMainLooper())

    /**
     * Created in onViewCreated; showRating submits lists to them, so it must not run before the
     * view is created.
     */
    private lateinit var firstMarkCategoriesAdapter: CategoryAdapter
    private lateinit var secondMarkCategoriesAdapter: CategoryAdapter

    /**
     * Injection must come before onAttachView, since presenter is a lateinit field filled by
     * component.inject.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
        presenter.onAttachView(this, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tuneTransitionViews()
        initAdapters()
    }

    /**
     * The transition name passed by the caller picks the target ring. A name containing "single"
     * goes to the single-mark ring, and otherwise one containing "first" goes to the first ring of
     * a double mark. Any other name is not assigned to either ring.
     */
    private fun tuneTransitionViews() {
        if (arguments?.getString(EXTRA_TRANSITION_VIEW)?.contains("single") == true) {
            requireView().findViewById<ThreeWayProgressView>(R.id.singleMarkProgress).transitionName =
                arguments?.getString(EXTRA_TRANSITION_VIEW) ?: ""
        } else if (arguments?.getString(EXTRA_TRANSITION_VIEW)?.contains("first") == true) {
            requireView().findViewById<ThreeWayProgressView>(R.id.firstProgress).transitionName =
                arguments?.getString(EXTRA_TRANSITION_VIEW) ?: ""
        }
        // Holds the shared-element enter transition until the presenter calls
        // startPostponedTransition, or until the 2000 ms fallback fires if it never does.
        postponeEnterTransition()
        postponeHandler.postDelayed({ startPostponedTransition() }, 2000L)
    }

    private fun initAdapters() {
        firstMarkCategoriesAdapter = CategoryAdapter(markMoodResourceFactory)
        secondMarkCategoriesAdapter = CategoryAdapter(markMoodResourceFactory)
        // The single-mark list and the first list of a double mark share one adapter;
        // showSingleMarkProgress and showDoubleMarkProgress both submit to it.
        requireView().findViewById<RecyclerView>(R.id.singleMarkList).adapter =
            firstMarkCategoriesAdapter
        requireView().findViewById<RecyclerView>(R.id.firstList).adapter =
            firstMarkCategoriesAdapter
        requireView().findViewById<RecyclerView>(R.id.secondList).adapter =
            secondMarkCategoriesAdapter
    }

    /**
     * Runs on every resume, so listeners are set again and the presenter is asked to load again
     * each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initViews()

        // Missing arguments or a missing key both fall back to 0 before the ids reach the
        // presenter.
        val personId = arguments?.getLong(EXTRA_PERSON_ID, 0) ?: 0
        val groupId = arguments?.getLong(EXTRA_GROUP_ID, 0) ?: 0
        val markId = arguments?.getLong(EXTRA_MARK_ID, 0) ?: 0

        presenter.handleArgs(personId, groupId, markId)
    }

    private fun initViews() {
        requireView().findViewById<MaterialButton>(R.id.lesson)?.apply {
            setOnClickListener {
                // Final marks have no lesson to open; the click is still logged for them.
                if (!presenter.markDetails.markDetails.isFinal) {
                    LessonDetailsActivity.open(
                        this@MarkDetailsFragment,
                        presenter.personId,
                        presenter.groupId,
                        presenter.markDetails.lessonId
                    )
                }
                Log.logViewAction(this@MarkDetailsFragment, it)
            }
        }
        requireView().findViewById<MaterialButton>(R.id.refreshButton).setOnClickListener {
            presenter.reloadMarkDetails()
            Log.logViewAction(this@MarkDetailsFragment, it)
        }
        // The compare button and the payment button may be missing from the layout, hence the safe
        // calls; refreshButton has none and must exist.
        requireView().findViewById<MaterialButton>(R.id.compareButton)?.let {
            it.setOnTouchListener(shareButtonTouchListener)
            it.setOnClickListener { view ->
                presenter.onCompareClick(view)
                Log.logViewAction(this@MarkDetailsFragment, view)
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefersh)?.apply {
            // The refresh spinner starts at 64.toPx() and ends at 120.toPx(); false means it does
            // not scale while being pulled.
            setProgressViewOffset(false, 64.toPx(), 120.toPx())
            setOnRefreshListener {
                presenter.reloadMarkDetails()
            }
        }

        requireView().findViewById<MaterialButton>(R.id.goToPaymentScreenButton)?.apply {
            setOnTouchListener(shareButtonTouchListener)
            setOnClickListener {
                Log.logViewAction(this@MarkDetailsFragment, it)
                PaymentActivity.show(this.context, 2)
            }
            text = getString(R.string.know_subject_in_pro)
        }
    }

    /**
     * Cancels the pending 2-second fallback, then starts the enter transition 10 ms later. The
     * start is posted on a new Handler, so removeCallbacksAndMessages on postponeHandler never
     * cancels it.
     */
    override fun startPostponedTransition() {
        postponeHandler.removeCallbacksAndMessages(null)
        Handler(Looper.getMainLooper()).postDelayed({
            startPostponedEnterTransition()
        }, 10L)
    }

    /**
     * Entry point for a loaded mark. It shows the content, hides the error panel and sets the
     * rating lock from paid before showMark and the average binders adjust the rest.
     */
    override fun showMarkDetails(markDetails: MarkDetailsResponse, paid: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.contentContainer).setVisibility(true)
        requireView().findViewById<ImageView>(R.id.ratingLock).setVisibility(!paid)
        requireView().findViewById<LinearLayout>(R.id.errorloadingСontainer).setVisibility(false)
        showMark(markDetails, paid)
    }

    /**
     * Fills the header from the response. Unpaid users get placeholder texts that open the payment
     * screen instead of the subject name.
     */
    private fun showMark(markDetails: MarkDetailsResponse, paid: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.lesson).setVisibility(
            paid && !markDetails.markDetails.isFinal
        )
        // With paid true, the && stops before isNeededBlocker runs. When unpaid, isNeededBlocker
        // may show the blocker and return true, and then this panel stays hidden until
        // onBlockerClosed.
        requireView().findViewById<View>(R.id.paidContainer)
            .setVisibility(!paid && !isNeededBlocker(paid))
        // Final marks have no lesson date, so they get a fixed text. Other marks get the timestamp
        // formatted as "d MMM, EEEE", for example a day number, short month and full weekday.
        requireView().findViewById<TextView>(R.id.date).text =
            if (markDetails.markDetails.isFinal) {
                getString(R.string.mark_details_date_text__format_for_final_mark)
            } else {
                getString(
                    R.string.mark_details_date_text__format_for_usual_mark,
                    DateFormat.dateFromTimestamp(markDetails.date, "d MMM, EEEE")
                )
            }
        // The click listener is cleared when paid, so a listener left from an unpaid render no
        // longer opens the payment screen.
        requireView().findViewById<TextView>(R.id.subject).text = if (paid) {
            requireView()
                .findViewById<TextView>(R.id.subject)
                .setOnClickListener(null)
            markDetails.subject.name
        } else {
            requireView()
                .findViewById<TextView>(R.id.subject)
                .setOnClickListener {
                    Log.logViewAction(this, it)
                    activity?.let { activity ->
                        PaymentActivity.show(activity, 2)
                    }
                }
            getString(R.string.subject_available_in_pro_or_site)
        }
        (activity as MarkDetailsActivity).supportActionBar?.title = if (paid) {
            markDetails.subject.name
        } else {
            getString(R.string.mark_details_toolbar_text)
        }

        // Paid users see the subject name in quotes inside the label; unpaid users get the same
        // format with an empty string.
        requireView().findViewById<TextView>(R.id.summaryLabel).text =
            getString(
                R.string.summary_by_subject_s,
                if (paid) "\"${markDetails.subject.name}\"" else ""
            )

        showWorkType(markDetails, paid)

        // Both backgrounds depend on the first mark only, even for double marks. They become null
        // if the fragment has no context.
        requireView().findViewById<ConstraintLayout>(R.id.markInfo).background =
            context?.let {
                MarkBackgroundFactory.getMarkBackground(
                    it,
                    markDetails.markDetails.firstMark,
                    false
                )
            }

        requireView().findViewById<View>(R.id.reportHeaderContainer).background =
            context?.let {
                MarkBackgroundFactory.getReportHeaderBackground(
                    it,
                    markDetails.markDetails.firstMark
                )
            }

        requireView().findViewById<ImageView>(R.id.knowledgeAreaImage)
            .setImageResource(KnowledgeAreaImageFactory.getKnowledgeAreaRes(markDetails.subject))
        showAverages(markDetails, paid)
    }

    /**
     * There are three cases. A paid final mark shows its period's localized name and number. A
     * paid usual mark shows the server's markTypeText. An unpaid mark shows only whether it was
     * for important work or is a current mark.
     */
    private fun showWorkType(markDetails: MarkDetailsResponse, paid: Boolean) {
        requireView().findViewById<TextView>(R.id.workType).text = if (paid) {
            if (markDetails.markDetails.isFinal) {
                getString(
                    R.string.mark_details_final_worktype_text,
                    context?.let(markDetails.period::getLocalizedNameWithNumber)
                )
            } else {
                markDetails.markDetails.markTypeText
            }
        } else {
            if (markDetails.markDetails.isImportant) {
                getString(R.string.by_important_work)
            } else {
                getString(R.string.current_mark)
            }
        }
    }

    /**
     * Called by the presenter with the class distribution of marks. The subtitle counts only
     * students in categories of the first mark (markNumber 0), with a null studentCount treated as
     * 0. For example, categories (0, 3), (0, null) and (1, 5) give 3.
     */
    override fun showRating(
        markDetails: MarkDetails,
        categories: List<Category>?
    ) {
        if (markDetails.isDoubleMark) {
            showDoubleMarkProgress(markDetails, categories)
        } else {
            showSingleMarkProgress(markDetails, categories)
        }
        val count = categories?.filter { it.markNumber == 0 }
            ?.sumBy { it.studentCount ?: 0 } ?: 0
        requireView().findViewById<TextView>(R.id.ratingSubtitle).text =
            if (count == 1) {
                getString(R.string.only_you_take_mark)
            } else {
                resources.getQuantityString(
                    R.plurals.mark_details_rating_subtitle,
                    count,
                    count
                )
            }
    }

    /**
     * Needs marks to hold at least two entries when it is not null, because get(0) and get(1) on a
     * shorter list throw. Categories are split by markNumber, 0 for the first ring and list and 1
     * for the second. Each group is sorted with Category.moodAndValueComparator and animated on
     * its own animator.
     */
    private fun showDoubleMarkProgress(
        markDetails: MarkDetails,
        categories: List<Category>?
    ) {
        requireView().findViewById<ConstraintLayout>(R.id.singleMarkRatingContainer).setVisibility(false)
        requireView().findViewById<ConstraintLayout>(R.id.doubleMarkRatingContainer).setVisibility(true)
        requireView().findViewById<AppCompatTextView>(R.id.firstValue).text =
            markDetails.marks?.get(0)?.value
        requireView().findViewById<AppCompatTextView>(R.id.secondValue).text =
            markDetails.marks?.get(1)?.value
        requireView().findViewById<AppCompatTextView>(R.id.firstValue).setTextColor(
            markMoodResourceFactory.getMoodColorStateList(markDetails.marks?.get(0)?.mood ?: "")
        )
        requireView().findViewById<AppCompatTextView>(R.id.secondValue).setTextColor(
            markMoodResourceFactory.getMoodColorStateList(markDetails.marks?.get(1)?.mood ?: "")
        )
        val groupedCategories = categories?.groupBy { it.markNumber }
        val firstMarkCategories =
            groupedCategories?.get(0)?.sortedWith(Category.moodAndValueComparator)
        val secondMarkCategories =
            groupedCategories?.get(1)?.sortedWith(Category.moodAndValueComparator)
        firstMarkCategoriesAdapter.submitList(firstMarkCategories)
        secondMarkCategoriesAdapter.submitList(secondMarkCategories)
        showProgress(
            firstMarkCategories,
            requireView().findViewById(R.id.firstProgress),
            firstProgressAnimator
        )
        showProgress(
            secondMarkCategories,
            requireView().findViewById(R.id.secondProgress),
            secondProgressAnimator
        )
    }

    /**
     * Unlike the double-mark path, this checks for an empty marks list before reading the first
     * mark. A missing categories list submits null to the adapter.
     */
    private fun showSingleMarkProgress(
        markDetails: MarkDetails,
        categories: List<Category>?
    ) {
        requireView().findViewById<ConstraintLayout>(R.id.doubleMarkRatingContainer).setVisibility(false)
        requireView().findViewById<ConstraintLayout>(R.id.singleMarkRatingContainer).setVisibility(true)
        markDetails.marks?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.singleMark).text =
                    it[0].value
                requireView().findViewById<AppCompatTextView>(R.id.singleMark).setTextColor(
                    markMoodResourceFactory.getMoodColorStateList(it[0].mood ?: "")
                )
            }
        }
        val firstMarkCategories = categories
            ?.filter { it.markNumber == 0 }
            ?.sortedWith(Category.moodAndValueComparator)
        firstMarkCategoriesAdapter.submitList(firstMarkCategories)
        showProgress(
            firstMarkCategories,
            requireView().findViewById(R.id.singleMarkProgress),
            firstProgressAnimator
        )
    }

    /**
     * Builds a three-segment ring from the summed percents of the Good, Average and Bad moods,
     * with missing moods counting as 0. Segment starts are set at once and only their lengths
     * animate over 600 ms. For example, good 50, medium 30 and bad 20 give starts 0, 50 and 80,
     * and at half the animation the lengths are 25, 15 and 10.
     */
    private fun showProgress(
        categories: List<Category>?,
        progressView: ThreeWayProgressView,
        animator: ValueAnimator
    ) {
        val groupedCategories = categories?.groupBy { it.mood }
        val goodPercent =
            groupedCategories?.get(Mark.Mood.Good.name)?.sumByFloat { it.percent ?: 0f }
        val mediumPercent =
            groupedCategories?.get(Mark.Mood.Average.name)?.sumByFloat { it.percent ?: 0f }
        val badPercent =
            groupedCategories?.get(Mark.Mood.Bad.name)?.sumByFloat { it.percent ?: 0f }
        // The animator is reused on every call, so listeners from an earlier call are removed
        // first; otherwise they would keep writing old percents.
        animator.removeAllUpdateListeners()
        animator.duration = 600
        progressView.setFirstWayStartPercent(0f)
        progressView.setSecondWayStartPercent(goodPercent ?: 0f)
        progressView.setThirdWayStartPercent((goodPercent ?: 0f) + (mediumPercent ?: 0f))
        animator.addUpdateListener {
            progressView.setFirstWayPercent((goodPercent ?: 0f) * it.animatedFraction)
            progressView.setSecondWayPercent((mediumPercent ?: 0f) * it.animatedFraction)
            progressView.setThirdWayPercent((badPercent ?: 0f) * it.animatedFraction)
        }
        animator.start()
    }

    /**
     * Averages and rating are only meaningful for the selected person's current period. A mark
     * from any other period, or a missing current period, hides both blocks and shows a "period
     * finished" note instead.
     */
    private fun showAverages(markDetails: MarkDetailsResponse, paid: Boolean) {
        val selectedPerson = settingsRepository.selectedPerson
        val currentPeriod = selectedPerson?.reportingPeriodGroup?.currentPeriod
        if (markDetails.period.id != currentPeriod?.id) {
            // Rebuilds a Period from the response with a null number replaced by 0, so the
            // localized "name with number" can be formatted.
            val period = Period(
                id = markDetails.period.id,
                number = markDetails.period.number ?: 0L,
                type = markDetails.period.type
            )

            requireView().findViewById<TextView>(R.id.reportingPeriodFinish).text =
                getString(
                    R.string.period_s_finished,
                    context?.let(period::getLocalizedNameWithNumber)
                )

            requireView().findViewById<TextView>(R.id.reportingPeriodFinish).setVisibility(
                true
            )

            displayAvgContent(false)
            displayRatingContent(false)
        } else {
            // Both blocks are made visible before the binders run, so the binders and the rating
            // setting below decide the final state of individual views such as ratingLock.
            displayAvgContent(true)
            displayRatingContent(true)

            requireView().findViewById<TextView>(R.id.reportingPeriodFinish).setVisibility(
                false
            )

            // Summative marks, when present, replace the average block completely. The trend
            // indicators then keep their old transition names, because only the average path
            // renames them.
            if (markDetails.hasSummativeMark) {
                bindSummativeMark(markDetails.summativeMarks, paid)
            } else {
                bindAverageMark(markDetails.averageMarks, paid)
                bindIndicatorsTransitionsNames(markDetails.markDetails)
            }

            if (settingsRepository.mainRatingSetting) {
                bindRating(markDetails, paid)
            } else {
                displayRatingContent(false)
                requireView().findViewById<ImageView>(R.id.ratingLock).setVisibility(!paid)
            }
        }
    }

    /**
     * Only runs when paid and the response carries no indicator; otherwise the trend icons stay as
     * bindLocks left them. The left and right trends follow bindValues. With a weighted mark, left
     * is weighted average and right is plain average. Without one, left is plain average and right
     * is the important-work average.
     */
    private fun bindTrends(
        averageMark: AverageMark?,
        paid: Boolean
    ) {
        if (paid && averageMark?.indicator == null) {
            val leftTrend = if (averageMark?.hasWeightedMark == true) {
                averageMark.weightedAverageMarkTrend
            } else {
                averageMark?.averageMarkTrend
            }
            val leftDrawable = context?.let {
                TrendImageFactory.getTrendDrawable(
                    it,
                    leftTrend,
                    24, 24
                )
            }

            val rightTrend = if (averageMark?.hasWeightedMark == true) {
                averageMark.averageMarkTrend
            } else {
                averageMark?.averageMarkByImportantWorkTrend
            }
            val rightDrawable = context?.let {
                TrendImageFactory.getTrendDrawable(
                    it, rightTrend, 24, 24
                )
            }

            // Trends are drawn as the end compound drawable of each value; this replaces the null
            // drawable set just before by bindLocks.
            requireView().findViewById<TextView>(R.id.leftMark)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null)
            requireView().findViewById<TextView>(R.id.rightMark)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
        }
    }

    /**
     * When unpaid, this clears both values and puts a lock icon at alpha 80 out of 255 at their
     * end; the same Drawable instance is used for both views. When paid, it clears any end
     * drawable so bindTrends starts from empty.
     */
    private fun bindLocks(paid: Boolean) {
        val lock = if (paid) {
            null
        } else {
            requireView().findViewById<TextView>(R.id.leftMark).setText("")
            requireView().findViewById<TextView>(R.id.rightMark).setText("")
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_lock_white_24dp) }
        }
        lock?.alpha = 80
        requireView().findViewById<TextView>(R.id.leftMark)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, lock, null)
        requireView().findViewById<TextView>(R.id.rightMark)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, lock, null)
    }

    /**
     * Places the up or down icon on the plain-average side, which is right when a weighted mark
     * exists and left otherwise. The other side is cleared. No indicator means no icon on either
     * side.
     */
    private fun bindTrendIndicator(averageMark: AverageMark?, paid: Boolean) {
        val trend = when (averageMark?.indicator) {
            AverageMark.Indicator.Up -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_up_blue)
            }
            AverageMark.Indicator.Down -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_down_blue)
            }
            else -> null
        }

        if (averageMark?.hasWeightedMark == true) {
            requireView().findViewById<ImageView>(R.id.rightTrendIndicator).setImageDrawable(trend)
            requireView().findViewById<ImageView>(R.id.leftTrendIndicator).setImageDrawable(null)
        } else {
            requireView().findViewById<ImageView>(R.id.leftTrendIndicator).setImageDrawable(trend)
            requireView().findViewById<ImageView>(R.id.rightTrendIndicator).setImageDrawable(null)
        }
    }

    /**
     * Both indicators get the same name built from the first mark's id. A null marks list gives
     * "Indicatornull", and an empty non-null list throws on get(0).
     */
    private fun bindIndicatorsTransitionsNames(markDetails: MarkDetails) {
        val indicatorTransitionName = "Indicator${markDetails.marks?.get(0)?.id}"
        requireView().findViewById<ImageView>(R.id.rightTrendIndicator).transitionName =
            indicatorTransitionName
        requireView().findViewById<ImageView>(R.id.leftTrendIndicator).transitionName =
            indicatorTransitionName
    }

    /**
     * Titles follow the same sides as bindValues. The indicator direction changes the
     * plain-average title, which is on the right with a weighted mark and on the left without one.
     */
    private fun bindTitles(averageMark: AverageMark?, paid: Boolean) {
        if (averageMark?.hasWeightedMark == true) {
            requireView().findViewById<TextView>(R.id.leftMarkTitle).apply {
                text = context.getString(R.string.avg_weighted_mark_label)
            }

            requireView().findViewById<TextView>(R.id.rightMarkTitle).apply {
                val title = when (averageMark.indicator) {
                    AverageMark.Indicator.Up -> {
                        context.getString(R.string.mark_details_w_average_enabled_right_ball_text_up)
                    }
                    AverageMark.Indicator.Down -> {
                        context.getString(R.string.mark_details_w_average_enabled_right_ball_text_down)
                    }
                    else -> context.getString(R.string.mark_details_w_average_enabled_right_ball_text)
                }
                text = title
            }
        } else {
            requireView().findViewById<TextView>(R.id.leftMarkTitle).apply {
                val title = when (averageMark?.indicator) {
                    AverageMark.Indicator.Up -> context.getString(R.string.common_avg_mark_label_up)
                    AverageMark.Indicator.Down -> {
                        context.getString(R.string.common_avg_mark_label_down)
                    }
                    else -> context.getString(R.string.common_avg_mark_label)
                }
                text = title
            }

            requireView().findViewById<TextView>(R.id.rightMarkTitle).apply {
                text = context.getString(R.string.by_imp_works_label_short)
            }
        }
    }

    /**
     * Only writes values when paid. For unpaid users, bindLocks runs right after and blanks both
     * fields.
     */
    private fun bindValues(averageMarks: AverageMark?, paid: Boolean) {
        if (averageMarks?.hasWeightedMark == true) {
            if (paid) {
                requireView().findViewById<TextView>(R.id.rightMark)
                    .setText(averageMarks.getAvgMarkOrElse())
                requireView().findViewById<TextView>(R.id.leftMark)
                    .setText(averageMarks.getWeightedAvgOrElse())
            }
        } else {
            if (paid) {
                requireView().findViewById<TextView>(R.id.rightMark)
                    .setText(averageMarks?.getImpWorkAvgOrElse())
                requireView().findViewById<TextView>(R.id.leftMark)
                    .setText(averageMarks?.getAvgMarkOrElse())
            }
        }
    }

    /**
     * The free variant shows where the place would be but never the number.
     */
    private fun bindRating(markDetails: MarkDetailsResponse, paid: Boolean) {
        if (paid) {
            bindPaidRating(markDetails)
        } else {
            bindFreeRating(markDetails)
        }
    }

    /**
     * Toggles the two average values, their titles and the rating lock together.
     */
    private fun displayAvgContent(visibility: Boolean) {
        requireView().findViewById<TextView>(R.id.leftMark).setVisibility(visibility)
        requireView().findViewById<TextView>(R.id.leftMarkTitle).setVisibility(visibility)

        requireView().findViewById<TextView>(R.id.rightMark).setVisibility(visibility)
        requireView().findViewById<TextView>(R.id.rightMarkTitle).setVisibility(visibility)
        // ratingLock is also toggled here, after showMarkDetails set it from paid. The rating
        // binders, or showAverages when ratings are off, then decide its final state.
        requireView().findViewById<ImageView>(R.id.ratingLock).setVisibility(visibility)
    }

    private fun displayRatingContent(visibility: Boolean) {
        requireView().findViewById<TextView>(R.id.ratingPosition).setVisibility(visibility)
        requireView().findViewById<TextView>(R.id.ratingTitle).setVisibility(visibility)
        requireView().findViewById<ImageView>(R.id.crown).setVisibility(visibility)
    }

    /**
     * A null place turns into the string "null", which the replace turns into an empty string
     * before setTextOrHide. Places 1 to 3 get the yellow rhombus and only place 1 gets the crown.
     * For example, place 2 shows the number on yellow with no crown.
     */
    private fun bindPaidRating(markDetails: MarkDetailsResponse) {
        requireView().findViewById<TextView>(R.id.ratingPosition)
            .setTextOrHide(
                markDetails.studentPlace?.place.toString().replace("null", "")
            )
        requireView().findViewById<TextView>(R.id.ratingTitle).setVisibility(
            markDetails.studentPlace?.place != null
        )
        requireView().findViewById<ImageView>(R.id.ratingLock).setVisibility(false)

        requireView().findViewById<ImageView>(R.id.crown).setVisibility(
            markDetails.studentPlace?.place == 1
        )
        val background = if (markDetails.studentPlace?.place != null &&
            markDetails.studentPlace?.place in 1..3
        ) {
            R.drawable.ic_rhombus_yellow
        } else {
            R.drawable.ic_rhombus_white
        }
        requireView().findViewById<TextView>(R.id.ratingPosition).background =
            context?.let { ContextCompat.getDrawable(it, background) }
    }

    /**
     * Rating views show only if the response has a student place at all. The number is blanked and
     * locked, but the rhombus colour still reflects whether the place is in 1 to 3.
     */
    private fun bindFreeRating(markDetails: MarkDetailsResponse) {
        val studentPlace = markDetails.studentPlace
        displayRatingContent(studentPlace != null)
        studentPlace?.let {
            requireView().findViewById<TextView>(R.id.ratingPosition).text = ""
            requireView().findViewById<ImageView>(R.id.crown).setVisibility(false)
            requireView().findViewById<ImageView>(R.id.ratingLock).setVisibility(true)

            val background = if (studentPlace.place != null && studentPlace.place in 1..3) {
                R.drawable.ic_rhombus_yellow
            } else {
                R.drawable.ic_rhombus_white
            }
            requireView().findViewById<TextView>(R.id.ratingPosition).background =
                context?.let { ContextCompat.getDrawable(it, background) }
        }
    }

    /**
     * Биндит информацию о суммативных оценках
     */
    private fun bindSummativeMark(summativeMarks: SummativeMark?, paid: Boolean) {
        // The lesson button is hidden whenever summative marks are bound, on top of the visibility
        // showMark gave it.
        requireView().findViewById<MaterialButton>(R.id.lesson).setVisibility(View.GONE)

        // Values are only written when paid. Unlike bindAverageMark, no lock or trend drawables
        // are set here, so unpaid fields keep whatever text they held before.
        if (paid) requireView().findViewById<TextView>(R.id.leftMark).setText(
            summativeMarks?.sectionMarkString
        )
        if (paid) requireView().findViewById<TextView>(R.id.rightMark).setText(
            summativeMarks?.quarterMarkString
        )

        requireView().findViewById<TextView>(R.id.leftMarkTitle).apply {
            text = context.getString(R.string.sor)
        }

        requireView().findViewById<TextView>(R.id.rightMarkTitle).apply {
            text = context.getString(R.string.soch)
        }
    }

    private fun bindAverageMark(averageMarks: AverageMark?, paid: Boolean) {
        bindValues(averageMarks, paid)
        bindTitles(averageMarks, paid)
        bindLocks(paid)
        bindTrends(averageMarks, paid)
        bindTrendIndicator(averageMarks, paid)
    }

    /**
     * The card exists only if the presenter has an entry point. It is locked when the entry is for
     * free subscriptions and the user has not paid, and a click on it then opens the payment
     * screen instead of the chat. The lock background takes the entry's mark mood colour.
     */
    override fun showAskTeacherButton(messengerEntryPoint: MessengerEntryPoint?, paid: Boolean) {
        requireView().findViewById<CardView>(R.id.askTeacherButton).setVisibility(
            messengerEntryPoint != null
        )
        requireView().findViewById<TextView>(R.id.askTeacherText).text = messengerEntryPoint?.text
        requireView().findViewById<ImageView>(R.id.askTeacherLock).setVisibility(
            messengerEntryPoint?.isPointForFreeSubscription == true && !paid
        )
        requireView().findViewById<ImageView>(R.id.askTeacherLock).setBackgroundColor(
            MarkBackgroundFactory.getMarkMoodColor(
                requireContext(),
                messengerEntryPoint?.markMood
            )
        )
        requireView().findViewById<ConstraintLayout>(R.id.askTeacherContainer).setOnClickListener {
            this.context?.let {
                Log.logMessengerEntryPoint(
                    it,
                    this@MarkDetailsFragment,
                    "clickMark",
                    ""
                )
            }
            if (messengerEntryPoint?.isPointForFreeSubscription == true && !paid) {
                PaymentActivity.show(requireContext())
            } else {
                // A missing jid is handled by openChatScreen, which falls back to the
                // communication tab.
                openChatScreen(messengerEntryPoint?.chatInfo?.jid)
            }
        }
    }

    /**
     * Each call adds another ReportDetailsFragment to the container instead of replacing one. The
     * commit runs asynchronously, so the plot data is handed to the instance before it is
     * attached.
     */
    override fun showChart(markDetails: MarkDetailsResponse) {
        val reportDetailsFragment = ReportDetailsFragment()
        childFragmentManager.beginTransaction()
            .add(R.id.detailsFragmentContainer, reportDetailsFragment)
            .commitAllowingStateLoss()
        reportDetailsFragment.setDataDirectly(
            markDetails.reportsPlot,
            markDetails.groupReportsPlot
        )
    }

    /**
     * INVISIBLE, not GONE, keeps the content's space in the layout while the error panel is shown.
     */
    override fun showError(throwable: Throwable) {
        requireView().findViewById<LinearLayout>(R.id.contentContainer).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.errorloadingСontainer).visibility = View.VISIBLE
    }

    override fun displayProgress(visibility: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefersh).isRefreshing = visibility
    }

    /**
     * Context is the hosting activity, so it is null whenever the fragment is detached. The many
     * context?.let calls in this class depend on that.
     */
    override fun getContext(): Context? =
        activity

    /**
     * With a jid, the chat opens directly. Without one, the main screen is told to switch to the
     * communication page and this activity finishes. If context is null, neither happens.
     */
    private fun openChatScreen(jid: String?) {
        if (!jid.isNullOrEmpty()) {
            ChatDetailsActivity.open(this, jid)
        } else {
            context?.let {
                MainActivity.notifyMainPageChanged(
                    it,
                    MainPagerAdapter.INDEX_COMMUNICATION
                )
                finish()
            }
        }
    }

    override fun showSubjectDetails(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ) {
        SubjectDetailsActivity.open(
            this,
            personId,
            groupId,
            subjectId,
            periodId
        )
    }

    override fun logRatingSubject(content: String, view: View) {
        Log.logRatingSubject(javaClass, view, content)
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * Not a pure check: when it returns true it also marks the blocker as shown in the DnevnikApp
     * flag and displays it. The flag is never reset in this class, so once it is set, later calls
     * here return false.
     */
    private fun isNeededBlocker(paid: Boolean): Boolean {
        return if (settingsRepository.userContext.experiments?.blockerMarkExperimentEnabled() == true &&
            !paid &&
            !DnevnikApp.blockerMarkScreenWasShown
        ) {
            DnevnikApp.blockerMarkScreenWasShown = true
            showBlocker()
            true
        } else {
            false
        }
    }

    private fun showBlocker() {
        val blockerFragment = BlockerFragment()
        // BlockerFragment reads these argument keys, including the spelling "tittle", so they must
        // match what it expects.
        blockerFragment.arguments = bundleOf(
            "tittle" to getString(R.string.blocker_mark_screen_tittle),
            "description" to getString(R.string.blocker_mark_screen_description),
            "button" to getString(R.string.blocker_mark_screen_button_text),
            "parent_screen" to name
        )
        blockerFragment.setOnBlockerClosedListener(this)
        // replace with the tag "BlockerFragment" keeps at most one blocker in the lock container;
        // commitAllowingStateLoss lets it run even after state is saved.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.markDetailsLockContainer,
                blockerFragment,
                "BlockerFragment"
            )
            .commitAllowingStateLoss()
    }

    /**
     * Restores the paid-content panel that showMark hid while the blocker was showing, using the
     * presenter's current payment state.
     */
    override fun onBlockerClosed() {
        requireView()
            .findViewById<View>(R.id.paidContainer)
            .setVisibility(presenter.subscriptionStateProvider.paymentState)
    }

    override fun showRankingPlace(rankingPlace: RankingPlace?, paid: Boolean) = Unit

    companion object {

        const val EXTRA_PERSON_ID = "personId"
        const val EXTRA_GROUP_ID = "id"
        const val EXTRA_MARK_ID = "markId"
        const val EXTRA_TRANSITION_VIEW = "transitionViewName"

        /**
         * Starts MarkDetailsActivity with the three ids under the same keys the fragment reads
         * back. opt is passed to startActivity unchanged, for example a shared-element options
         * bundle; no transition name is put into the intent here.
         */
        fun open(
            context: Context,
            personId: Long,
            groupId: Long,
            markId: Long,
            opt: Bundle?
        ) {
            val intent = Intent(context, MarkDetailsActivity::class.java).apply {
                putExtra(EXTRA_PERSON_ID, personId)
                putExtra(EXTRA_GROUP_ID, groupId)
                putExtra(EXTRA_MARK_ID, markId)
            }
            context.startActivity(intent, opt)
        }
    }
}
