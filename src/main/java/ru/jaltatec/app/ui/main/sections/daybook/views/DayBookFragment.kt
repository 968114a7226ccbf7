/*
 * Shows one day's homework schedule, a weekly date strip and a homework-progress header, all
 * driven by a DayBookPresenter through the DayBookView callbacks it implements. Dependencies are
 * injected in onCreate, and onViewCreated builds the presenter and adapter that every later
 * callback relies on. Each onResume reloads the day and registers a receiver, and onPause
 * unregisters it. broadcastDateChange in the companion moves the weekly strip while that receiver
 * is registered. The progress header can be hidden and shown again: the swipe container's
 * CoordinatorLayout behavior is detached into a field and later reattached.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_daybook.view.*

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.responses.DayBookResponse
import ru.jaltatec.app.core.networking.responses.DayHomeWorksProgress
import ru.jaltatec.app.core.networking.responses.Lesson
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.utils.DimenUtils
import ru.jaltatec.app.core.utils.EmptyListBackgroundFactory
import ru.jaltatec.app.core.utils.HomeworkProgressBackgroundFactory
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.RewardImageFactory
import ru.jaltatec.app.core.views.GenericDiffCallback
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.general.PersonChangeListener
import ru.jaltatec.app.ui.main.general.SubscriptionUpdateListener
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookDescriptionItem
import ru.jaltatec.app.ui.main.sections.daybook.presenters.DayBookPresenter
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.app.ui.main.sections.daybook.views.adapters.DayBookScheduleAdapter
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class DayBookFragment : CoreFragment(), DayBookView, PersonChangeListener, SubscriptionUpdateListener {


    /**
     * Last millis value handed over by setDate.
     */
    private var timestamp: Long = 0
    private lateinit var presenter: DayBookPresenter
    private lateinit var adapter: DayBookScheduleAdapter
    /**
     * Holds the behavior detached from swipeRefresh by hideHomeWorkProgress so
     * showDayHomeWorkProgress can put it back; null until the first hide.
     */
    private var behavior: CoordinatorLayout.Behavior<*>? = null

    @Inject
    lateinit var remoteRepository: DayBookRepository

    @Inject
    lateinit var reviewManager: ReviewManager


    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // Injection runs before super.onCreate, so remoteRepository and reviewManager are set
        // before onViewCreated passes the repository to the presenter.
        DnevnikApp.dnevnikAppComponent.inject(this)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       return inflater.inflate(R.layout.fragment_daybook, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is rebuilt with each view.
        presenter = DayBookPresenter(this, remoteRepository)
        // The adapter starts empty with paid = false, so the first displayDaySchedule for a paying
        // user takes the full-reload branch.
        adapter = DayBookScheduleAdapter(ArrayList(),
                presenter,
                false)
        // Must follow presenter creation: initViews registers the presenter as the weekly view's
        // date listener.
        initViews()
        initRecyclerView()
    }




    private var dateChangeReceiver: TimetableBroadcastReceiver? = null

    override fun onResume() {
        super.onResume()
        // The day is reloaded on every resume, not only on first display.
        presenter.loadDayBook()
        if (activity!=null) {
            // A fresh receiver is created on each resume and replaces the field; onPause
            // unregisters whichever one is current.
            dateChangeReceiver = TimetableBroadcastReceiver()
            val intentFilter = IntentFilter(BROADCAST_DATE_CHANGE)
            activity?.registerReceiver(dateChangeReceiver, intentFilter)
        }
    }

    /**
     * Decides which margin animation the offset listener may run next. Starting at true means the
     * first fully expanded offset runs the grow animation.
     */
    private var appBarExpanded = true

    private fun initViews() {
        requireView().weeklyView?.setDateChangeListener(presenter)

        requireView().swipeRefresh?.apply {
            setOnRefreshListener {
                Log.logViewAction(this@DayBookFragment.javaClass, requireView().swipeRefresh)
                presenter.loadDayBook()
            }
        }

        addAppBarCollapseListener()


    }

    private fun addAppBarCollapseListener() {
        val appBarLayout = requireView().appbar
        // totalScrollRange + verticalOffset == 0 means fully collapsed, and verticalOffset == 0
        // means fully expanded. The flag flips in each branch, so the two animations alternate and
        // neither repeats on successive offset events.
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange + verticalOffset == 0 && !appBarExpanded) {
                val anim = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        // The layout params are reassigned on every animation frame so the
                        // container is laid out again with the new margins.
                        val layoutParams = requireView().progressContainer.layoutParams as AppBarLayout.LayoutParams
                        requireView().progressContainer.layoutParams = layoutParams.apply {
                            // Shrinks all four margins from 16 dp to 0 over 400 ms. At
                            // interpolatedTime 0.5 this gives 16 - 8 = 8, then dp(8).
                            DimenUtils.dp((16 - 16 * interpolatedTime).toInt()).let {
                                setMargins(it, it, it, it)
                            }
                        }
                    }
                }

                anim.duration = 400
                requireView().progressContainer?.startAnimation(anim)

                appBarExpanded = true
            } else if (verticalOffset == 0 && appBarExpanded) {
                val anim = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        val layoutParams = requireView().progressContainer?.layoutParams as AppBarLayout.LayoutParams
                        requireView().progressContainer?.layoutParams = layoutParams.apply {
                            (DimenUtils.dp(16) * interpolatedTime).toInt().let {
                                setMargins(it, it, it, it)
                            }
                        }
                    }

                }
                anim.duration = 500
                requireView().progressContainer?.startAnimation(anim)
                appBarExpanded = false
            }
        })
    }

    override fun onPause() {
        // The receiver field is non-null only after onResume ran with an activity attached, so
        // this skips the unregister when nothing was registered.
        if (activity != null && dateChangeReceiver != null) {
            activity?.unregisterReceiver(dateChangeReceiver)
        }
        super.onPause()
    }

    private fun initRecyclerView() {
        requireView().homeWorkRecyclerView?.adapter = adapter
    }


    override fun displayProgress(visibility: Boolean) {
        // The swipe-refresh spinner serves as the loading indicator for both the presenter and
        // manual pulls.
        requireView().swipeRefresh?.isRefreshing = visibility
    }

    private var payFragment: Fragment? = null

    override fun hidePayContainer() {
        // The fragment is removed only while it is resumed; otherwise the call does nothing.
        payFragment?.let { fragment ->
            if (fragment.isResumed) {
                childFragmentManager?.beginTransaction()?.let { transaction ->
                    transaction.remove(fragment)
                    transaction.commit()
                }
            }
        }
    }


    override fun setDate(millis: Long) {
        timestamp = millis
    }

    override fun setNextDateTimestamp(timestamp: Long) {}


    /**
     * Clears all flags first, so days missing from the response lose their marks. day.date is in
     * seconds and is multiplied to milliseconds, and a null date becomes epoch 0. DAY_OF_WEEK
     * yields SUNDAY = 1 through SATURDAY = 7 whatever firstDayOfWeek is set to.
     */
    override fun setWeeklyViewData(schedule: DayBookResponse) {
            val cal = Calendar.getInstance()
            cal.firstDayOfWeek = Calendar.MONDAY
            requireView().weeklyView?.clearImportantWorks()
            schedule.days?.forEach { day ->
                cal.timeInMillis = (day.date ?: 0) * 1000
                requireView().weeklyView?.setImportantWorks(cal.get(Calendar.DAY_OF_WEEK), day.hasImportantWork)
            }
    }

    override fun onPersonChanged(personId: Long) {
        // Person changes can arrive while the fragment is detached; the reload is skipped then.
        if (isAdded && activity != null) {
            presenter.loadDayBook()
        }
    }


    override fun subscriptionUpdated() {
        presenter.loadDayBook()
    }

    override fun showEmptyView() {
       requireView().noHomeworks?.visibility = View.VISIBLE
    }

    private fun showLessons() {
        requireView().appbar?.visibility = View.VISIBLE
        requireView().appbar?.setExpanded(true, true)
        requireView().noHomeworks?.visibility = View.GONE
        // The empty-list illustration is picked from the selected day's date, which may be null.
        val date = presenter.getSelectedDay()?.date
        val drawable = context?.let { EmptyListBackgroundFactory.getBackgroundImage(it, date) }
        requireView().illustration?.setImageDrawable(drawable)
    }



    override fun displayDaySchedule(lessons: List<Lesson>?) {

        val paid  = BillingUtils.isPaid(getBillingClient())

        // Compared with the adapter's last known state, so it is true only when paid status flips.
        val billingStateChanged = adapter.paid != paid

        val list = arrayListOf<FeedItem>().apply {
            lessons?.let { addAll(it) }
        }

        // Unpaid users get one description item after the lessons; with null lessons the list
        // holds just that item.
        if (!paid) list.add(DayBookDescriptionItem())

        if (billingStateChanged){
            adapter.paid = paid
            adapter.list = list
            adapter.notifyDataSetChanged()
        } else {
            // The diff reads adapter.list, so it must be computed before the list is replaced on
            // the next line.
            val diffResult = DiffUtil.calculateDiff(GenericDiffCallback(adapter.list, list))
            adapter.list = list
            diffResult.dispatchUpdatesTo(adapter)
            adapter.notifyDataSetChanged()
        }

        // Null and empty lessons both lead to showEmptyView, and only a non-empty list calls
        // showLessons.
        lessons?.let {
            if (it.isNotEmpty())
                showLessons()
            else
                showEmptyView()
        } ?: showEmptyView()

    }

    override fun dataChanged(){
        adapter.notifyDataSetChanged()
    }


    override fun showDayHomeWorkProgress(dayHomeWorkProgress: DayHomeWorksProgress?) {
        var precentageComplete: Double
        dayHomeWorkProgress?.let { progress ->
            if (requireView().swipeRefresh?.layoutParams?.let { it as CoordinatorLayout.LayoutParams }?.behavior == null) {
                requireView().swipeRefresh?.layoutParams?.let { it as CoordinatorLayout.LayoutParams }?.behavior = behavior
            }
            requireView().tasksCompleted?.text = getString(R.string.tasks_completed, progress.completedLessonsWithHomeworksCount, progress.totalLessonsWithHomeworksCount)
            // Scales the server percentage to the bar's max. With max 100 and 45 %, the value is
            // 45.0; with no bar, it is 0.0.
            precentageComplete = (requireView().dayHomeWorkProgressBar?.max?.toDouble() ?: 0.0) * (progress.precentageComplete.toDouble() / 100)
            // The background is chosen from the scaled value. With max 100, 50 falls in 0–99 and
            // gets the factory drawable, while 100 gets progress_background.
            changeAppBarBackground(precentageComplete)
            // API 24 and later animate through setProgress. Older versions run a 200 ms
            // ProgressBarAnimation from the bar's current progress to the new value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requireView().dayHomeWorkProgressBar?.setProgress(precentageComplete.toInt(), true)
            } else {

                val anim = requireView().dayHomeWorkProgressBar?.let {pb->
                    ProgressBarAnimation(pb,(pb.progress).toFloat(),precentageComplete.toFloat())
                }

                anim?.duration=200

                requireView().dayHomeWorkProgressBar?.startAnimation(anim)

            }
            // The reward image receives the same scaled value, not the raw percentage.
            displayReward(precentageComplete)
        }
    }



    private fun changeAppBarBackground(progress: Double) {
        val background: Int = if (progress >= 0.0 && progress <= 99.0) {
            HomeworkProgressBackgroundFactory.getResByProgress()
        } else {
            R.drawable.progress_background
        }

        requireView().appbar?.setBackgroundResource(background)

    }


    override fun displayReward(progress: Double) {
        // Falls back to resource id 0 when the factory returns null, which leaves the image empty.
        requireView().rewardImage?.setImageResource(RewardImageFactory.getResByProgress(context, progress) ?: 0)
    }

    override fun hideHomeWorkProgress() {
        // INVISIBLE keeps the app bar's layout space, unlike GONE.
        requireView().appbar?.setExpanded(false)
        requireView().appbar?.visibility = View.INVISIBLE
        // The behavior is saved only when one is attached, so a second hide does not overwrite the
        // stored behavior with null.
        if (requireView().swipeRefresh?.layoutParams?.let { it as CoordinatorLayout.LayoutParams }?.behavior != null) {
            behavior = requireView().swipeRefresh?.layoutParams?.let { it as CoordinatorLayout.LayoutParams }?.behavior
            requireView().swipeRefresh?.layoutParams?.let { it as CoordinatorLayout.LayoutParams }?.behavior = null
        }
    }

    override fun showMotivator(makeMotivator: String) {
            requireView().motivator?.text = makeMotivator
        }

    /**
     * The positive button passes this context to the action. The negative button only dismisses
     * the dialog.
     */
    override fun showNeedAttachmentDialog(action: (Context) -> Unit) {
        context?.let { context ->

            val text = context.getString(R.string.homework_complete_action_need_least_one_file)
            MaterialAlertDialogBuilder(context).setTitle(R.string.attention)
                    .setMessage(text)
                    .setPositiveButton(R.string.go_to_lesson,
                            DialogInterface.OnClickListener { _, _ ->
                                action.invoke(context)
                            })
                    .setNegativeButton(R.string.ok, DialogInterface.OnClickListener { _, _ -> }).show()
        }


    }


    override fun showError(throwable: Throwable) {
        // The toast text is the throwable's localized message, which may be null.
        Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_LONG).show()
    }



    /**
     * This inner class reads the fragment's view, so it is useful only while the fragment is
     * attached.
     */
    private inner class TimetableBroadcastReceiver: BroadcastReceiver(){


        override fun onReceive(context: Context, intent: Intent) {

            fun updateWeek(targetDate: Long) {
                // The date is written only when it differs from the weekly view's current value.
                if (targetDate != requireView().weeklyView?.currentMillis) requireView().weeklyView?.currentMillis = targetDate
            }


            when(intent.action){


                BROADCAST_DATE_CHANGE ->{
                    // requireView throws when there is no view, so the update runs only while the
                    // fragment is added.
                    if (isAdded){
                        // A broadcast without the extra moves the strip to 0 millis.
                        updateWeek(intent.getLongExtra(BRODCAST_ARG_DATE,0))
                    }
                }



            }
        }
    }

    override fun askForReview() {

        // The review info is requested asynchronously, and the flow launches only on success with
        // an Activity host. Failures are ignored.
        reviewManager.requestReviewFlow().addOnCompleteListener {
            if (it.isSuccessful){
                val reviewInfo: ReviewInfo = it.result
                if (activity is Activity) {
                    reviewManager.launchReviewFlow(activity as Activity, reviewInfo)
                }
            }

        }
    }


    companion object {
        private const val BROADCAST_DATE_CHANGE = "dateChange"
        private const val BRODCAST_ARG_DATE = "date"

        /**
         * Sends an implicit broadcast. It reaches every DayBookFragment between onResume and
         * onPause, which then moves its weekly view to the given millis.
         */
        fun broadcastDateChange(context: Context, date: Long) {
            context.sendBroadcast(Intent(BROADCAST_DATE_CHANGE).putExtra(BRODCAST_ARG_DATE, date))
        }
    }

    override fun refresh() {}
    override fun finish() {}
    override fun contentWasViewed(feedItem: FeedItem?) { }

    override fun onDestroy() {
        // presenter is lateinit, so this throws if the fragment is destroyed before onViewCreated
        // ever ran.
        presenter.destroy()
        super.onDestroy()
    }
}
