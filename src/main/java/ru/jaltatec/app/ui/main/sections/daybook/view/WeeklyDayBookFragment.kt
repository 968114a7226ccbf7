/*
 * Shows the lesson daybook as one scrolling list of week headers, days and lessons, and passes
 * user actions to WeeklyDayBookPresenter. The presenter drives the screen through the view methods
 * here: showDayBookItems, the progress and load-control toggles, showFilterState and showError.
 * These fill four adapters chained in one ConcatAdapter. Clicks from list rows, the toolbar and
 * the filter radio group flow back to the presenter, and its log callbacks send analytics events
 * tagged with the current filter. onCreate must inject and set the focus date before onViewCreated
 * attaches the view. The binding exists only between onViewCreated and onDestroyView, so each view
 * access is null-guarded.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManager
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.di.components.DaggerWeeklyDayBookScreenComponent
import ru.jaltatec.app.core.di.components.WeeklyDayBookScreenComponent
import ru.jaltatec.app.core.di.dependencies.WeeklyDayBookScreenDependencies
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.FragmentWeeklyDayBookBinding
import ru.jaltatec.app.ui.main.general.ContextPersonInteraction
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookDayItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLessonItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLoadMoreWeekItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLoadProgressItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookMarksAvailableProItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookRequestData
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookWeekHeaderItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DaybookAskTeacherItem
import ru.jaltatec.app.ui.main.sections.daybook.data.FilterState
import ru.jaltatec.app.ui.main.sections.daybook.presenter.WeeklyDayBookPresenter
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.DayBookAdapter
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.DaybookLessonItemsDecoration
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.DaybookWeekItemDecoration
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookLessonItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAdapter
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.CustomNetworkException
import ru.jaltatec.core.networking.ServiceUnavailableException
import ru.jaltatec.core.networking.WorksOnServerException
import ru.jaltatec.core.networking.models.DaybookLesson
import ru.jaltatec.core.networking.models.Reward
import ru.jaltatec.core.networking.rewardScreen.RewardScreen
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.TopLevelFragment
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.core_ui.toPx

/**
 * The fragment is both the view the presenter drives and the listener that the list rows and the
 * load-more row call back into.
 */
class WeeklyDayBookFragment :
    CoreFragment(R.layout.fragment_weekly_day_book),
    WeeklyDayBookView,
    DayBookLessonItemHolder.ClickListener,
    DayBookAdapter.LoadMoreCallback,
    TopLevelFragment {

    override val name: String = SCREEN_NAME_LESSONS_LIST

    /**
     * Filled by screenComponent.inject in onCreate; any use before that call throws.
     */
    @Inject
    lateinit var presenter: WeeklyDayBookPresenter

    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Set by the same injection as presenter; every log method below goes through it.
     */
    @Inject
    override lateinit var analytics: Analytics

    /**
     * Non-null only while the view exists, so presenter calls, posted runnables and async loads
     * that arrive after onDestroyView do nothing.
     */
    private var viewBinding: FragmentWeeklyDayBookBinding? = null

    /**
     * Created with the fragment rather than the view, so its currentList survives view recreation
     * and is reattached through commonAdapter in showDayBookItems.
     */
    private val dataAdapter = DayBookAdapter(
        clickListener = this,
        loadMoreCallback = this
    )

    /**
     * Holds at most one progress row, shown while past weeks load (see
     * displayPastLoadingProgress).
     */
    private val headerAdapter = FeedAdapter(false, this)
    /**
     * Holds at most one load-more-week row at the top of the list (see
     * displayPastItemsLoadingControl).
     */
    private val loadPastAdapter = FeedAdapter(false, this)
    /**
     * Holds at most one progress row below the data, shown while future weeks load.
     */
    private val footerAdapter = FeedAdapter(false, this)
    /**
     * With isolated view types off, the four child adapters share view type ids and a pool of
     * holders, so an id must mean the same kind of holder in each of them.
     */
    private val adapterConfig: ConcatAdapter.Config =
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()

    /**
     * Child order sets positions: the load-past row, then the past progress row, then the data,
     * then the future progress row. findAndFocusDayItem adds the first two counts to turn a
     * dataAdapter index into a list position.
     */
    private val commonAdapter =
        ConcatAdapter(adapterConfig, loadPastAdapter, headerAdapter, dataAdapter, footerAdapter)

    // A focus that a submitted list asks for waits for the next list applied: a list submitted
    // before the one ahead of it was applied drops that one's commit callback.
    private var focusPending = false

    // The component survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val screenComponent: WeeklyDayBookScreenComponent by NonConfigurationInstanceLazy(
        { _: CoroutineScope ->
            DaggerWeeklyDayBookScreenComponent.factory().create(
                dependencies = findDependenciesByClass(WeeklyDayBookScreenDependencies::class.java)
            )
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Carries the date to focus on and an optional filter name.
     */
    private val args: WeeklyDayBookFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenComponent.inject(this)
        // Set before onViewCreated attaches the view, so the presenter knows the date the first
        // list should focus on.
        presenter.setFocusDate(args.date)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentWeeklyDayBookBinding.bind(view)
        // Attached before initViews and before any filter is preset, so the presenter is ready for
        // the onFilterStateChanged calls that follow.
        presenter.onAttachView(view = this, viewLifecycle = lifecycle)
        initViews()
        // Runs before handleDeeplink, so when both an argument filter and a deep link are present,
        // the deep link's filter is the last one passed to the presenter.
        args.filter?.let {
            presetFilter(it)
        }
        // Reads the activity's intent on each view creation, so a matching link sets its filter
        // again whenever the view is rebuilt.
        handleDeeplink(activity?.intent)
    }

    /**
     * Only "homework" and "marks" change the filter; any other string, "all" included, leaves the
     * presenter's state as it is.
     */
    private fun presetFilter(filter: String) {
        if (filter == EXTRA_ACTION_FILTER_HOMEWORKS) {
            presenter.onFilterStateChanged(R.id.filterHomework)
        } else if (filter == EXTRA_ACTION_FILTER_MARKS) {
            presenter.onFilterStateChanged(R.id.filterMarks)
        }
    }

    /**
     * Plain substring match on the whole URI: a link holding both "/marks" and "/homework" selects
     * marks, and a null intent or one without data does nothing.
     */
    private fun handleDeeplink(intent: Intent?) {
        val uri = intent?.data?.toString()
        if (uri?.contains(DEEP_LINK_MARKS) == true) {
            presenter.onFilterStateChanged(R.id.filterMarks)
        } else if (uri?.contains(DEEP_LINK_HOMEWORKS) == true) {
            presenter.onFilterStateChanged(R.id.filterHomework)
        }
    }

    /**
     * The button text comes from the presenter and replaces the default set in initViews. While
     * the container is visible, the list gets the larger bottom padding so its last rows can
     * scroll clear of it.
     */
    override fun showPaidContainer(text: String, visibility: Boolean) {
        viewBinding?.paidContainer?.let { containerViewBinding ->
            containerViewBinding.root.setVisibility(visibility)
            containerViewBinding.goToPaymentScreenButton.text = text
            setListBottomPadding(!visibility)
        }
    }

    /**
     * The flag is true when the paid container is hidden: 16 dp of bottom padding then, 90 dp
     * while it shows, each converted with toPx.
     */
    private fun setListBottomPadding(paid: Boolean) {
        val bottomPadding = if (paid) {
            16.toPx()
        } else {
            90.toPx()
        }
        viewBinding?.recyclerView?.let { recyclerView ->
            recyclerView.setPadding(
                recyclerView.paddingStart,
                recyclerView.paddingTop,
                recyclerView.paddingEnd,
                bottomPadding
            )
        }
    }

    private fun initViews() {
        viewBinding?.let { viewBinding ->
            viewBinding.swipeRefresh.setOnRefreshListener { presenter.refreshData() }
            val recyclerView = viewBinding.recyclerView
            recyclerView.addItemDecoration(DaybookLessonItemsDecoration())
            recyclerView.addItemDecoration(DaybookWeekItemDecoration())
            recyclerView.addOnScrollListener(CustomScrollListener())
            // RadioGroup.check in showFilterState also fires this listener when the checked id
            // changes, so a state set by the presenter comes back here and is logged as a section
            // selection too.
            viewBinding.filterRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                presenter.onFilterStateChanged(checkedId)
                presenter.logSelectSection()
            }
            // Opens the payment screen with the lessons-list campaign and entry point, then logs
            // the tap with the current filter.
            val goToPaymentScreenButton =
                viewBinding.paidContainer.goToPaymentScreenButton.apply {
                    setOnClickListener {
                        openPaymentScreen()
                        presenter.logPaymentButton()
                    }
                    text = getString(R.string.blocker_day_book_button_text)
                }

            // Adds the navigation bar height to the padding the view had when the listener was
            // set, so repeated inset passes do not stack. Returning insets leaves them for other
            // views.
            recyclerView.doOnApplyWindowInsets { view, insets, initialPadding ->
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.updatePadding(bottom = navInsets.bottom + initialPadding.bottom)
                insets
            }
        }

        // Same pattern for the toolbar's top padding and the status bar.
        viewBinding?.daybookToolbar?.doOnApplyWindowInsets { view, insets, initialPadding ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(top = statusBarInsets.top + initialPadding.top)
            insets
        }

        // Must run after the binding is set; it inflates the menu and gives ids to untitled
        // toolbar children.
        viewBinding?.daybookToolbar?.initToolbar()
        // Opens the person picker only when the host activity implements ContextPersonInteraction;
        // otherwise the tap does nothing.
        viewBinding?.avatarImageView?.setOnClickListener {
            if (activity is ContextPersonInteraction) {
                (activity as ContextPersonInteraction).showSelectPersonDialog()
            }
        }
        viewBinding?.titleTextView?.text = getString(R.string.main_menu_daybook)
    }

    override fun showPerson(contextPerson: ContextPerson) {
        displayPersonAvatar(contextPerson)
    }

    /**
     * Loads the person's avatar URL cropped to a circle at a square size. If that load fails,
     * Glide shows a circle-cropped letter avatar built from the initials instead. Skipped when the
     * view or context is gone.
     */
    private fun displayPersonAvatar(person: ContextPerson) {
        viewBinding?.let { binding ->
            context?.let { context ->
                val avatarSize =
                    resources.getDimension(R.dimen.person_icon_size).toInt()
                        .toPx()
                Glide.with(context)
                    .load(person.avatarUrl)
                    .error(
                        Glide.with(context)
                            .load(
                                LetterAvatar.createAvatar(
                                    context,
                                    person.initials,
                                )
                            )
                            .apply(RequestOptions().circleCrop())
                    )
                    .override(avatarSize, avatarSize)
                    .apply(RequestOptions().circleCrop())
                    .into(binding.avatarImageView)
            }
        }
    }

    /**
     * The Today action scrolls with animation to today's day and logs the tap. Returning false
     * reports the menu click as not consumed. Toolbar children without an id get one: an
     * ImageButton gets toolbarBackButton and a TextView gets toolbarTitle. Children that already
     * have an id, or are of other types, are left alone.
     */
    private fun Toolbar.initToolbar() {
        this.inflateMenu(R.menu.daybook_by_week_menu)
        this.setOnMenuItemClickListener {
            if (it.itemId == R.id.todayAction) {
                findAndFocusDayItem(true)
                presenter.logTodayClick()
            }
            false
        }
        children.forEach { childView ->
            if (childView.id != View.NO_ID) {
                return@forEach
            }
            when (childView) {
                is ImageButton -> {
                    childView.id = R.id.toolbarBackButton
                }

                is TextView -> {
                    childView.id = R.id.toolbarTitle
                }
            }
        }
    }

    /**
     * feedItemClick overrides only the campaign, so the entry point stays "LessonsList" for every
     * caller here.
     */
    @Suppress("SameParameterValue")
    private fun openPaymentScreen(
        utmCampaign: String = PAYMENT_ARG_UTM_CAMPAIGN_LESSONS_LIST,
        entryPoint: String = PAYMENT_ARG_ENTRY_POINT_LESSONS_LIST
    ) {
        val paymentNavDirections = MainNavigationGraphDirections
            .actionGlobalPaymentScreen(utmCampaign)
            .setEntryPointType(entryPoint)
        findNavController().safeNavigate(paymentNavDirections)
    }

    /**
     * The adapter is attached on the first list after each view creation. needNotifyDatasetChanged
     * is taken before the submit, and the new paid flag is set only once the diff commits. The
     * full notify then rebinds rows that the diff treats as unchanged. Example: call A with
     * focusTodayItem=true, then call B with false before A applies. A's callback is dropped, B's
     * callback still sees focusPending true, and it focuses using B's focusDate.
     */
    override fun showDayBookItems(
        items: List<FeedItem>,
        paid: Boolean,
        focusTodayItem: Boolean,
        focusDate: OffsetDateTime?
    ) {
        val needNotifyDatasetChanged = dataAdapter.paid != paid
        if (viewBinding?.recyclerView?.adapter == null) {
            viewBinding?.recyclerView?.adapter = commonAdapter
        }
        focusPending = focusPending || focusTodayItem
        dataAdapter.submitList(items) {
            if (needNotifyDatasetChanged) {
                dataAdapter.paid = paid
                commonAdapter.notifyDataSetChanged()
            }
            if (focusPending) {
                focusPending = false
                // Posted, so that the past-week row submitted with these items is in the list first.
                viewBinding?.recyclerView?.post { findAndFocusDayItem(focusDate = focusDate) }
            }
        }
    }

    /**
     * Drives the pull-to-refresh spinner; has no effect once the view is destroyed.
     */
    override fun displayProgress(visibility: Boolean) {
        viewBinding?.swipeRefresh?.isRefreshing = visibility
    }

    /**
     * Submits one progress row to the footer, or an empty list to remove it.
     */
    override fun displayFutureLoadingProgress(visibility: Boolean) {
        footerAdapter.submitList(
            if (visibility) {
                listOf(DayBookLoadProgressItem())
            } else {
                emptyList()
            }
        )
    }

    /**
     * The header row change is posted 10 ms later on the recycler view, not submitted at once like
     * the footer's.
     */
    override fun displayPastLoadingProgress(visibility: Boolean) {
        viewBinding?.recyclerView?.postDelayed({
            headerAdapter.submitList(
                if (visibility) {
                    listOf(DayBookLoadProgressItem())
                } else {
                    emptyList()
                }
            )
        }, 10)
    }

    /**
     * Shows or removes the single load-more-week row above everything else.
     */
    override fun displayPastItemsLoadingControl(visibility: Boolean) {
        loadPastAdapter.submitList(
            if (visibility) {
                listOf(DayBookLoadMoreWeekItem())
            } else {
                emptyList()
            }
        )
    }

    /**
     * Picks a target in dataAdapter's list and scrolls to it. It uses the day item matching
     * focusDate if there is one. Otherwise it uses the last day item dated up to now, and failing
     * that, the last week header whose first day is up to now. The two fallbacks compare with now,
     * not focusDate. If lessons fall on the focus day, their middle position is used instead of
     * the target's own index.
     */
    private fun findAndFocusDayItem(
        animateScroll: Boolean = false,
        focusDate: OffsetDateTime? = OffsetDateTime.now()
    ) {
        val dayItems =
            dataAdapter.currentList.filterIsInstance<DayBookDayItem>()
        // The day match uses whatever DateFormat.isSameDay counts as the same day; a null
        // focusDate is passed to it as is.
        val todayItem = dayItems.firstOrNull { DateFormat.isSameDay(focusDate, it.date) }
        val todayLocalDateTime =
            focusDate?.atZoneSameInstant(ZoneId.systemDefault())?.toLocalDateTime()

        // A lesson counts as being on the focus day when its start has the same year and dayOfYear
        // as focusDate converted to the device zone. With a null focusDate no lesson matches.
        val firstTodayLesson =
            dataAdapter.currentList
                .filterIsInstance<DayBookLessonItem>()
                .firstOrNull {
                    todayLocalDateTime != null &&
                        (it.lesson.startDateTime?.dayOfYear ?: -1) == todayLocalDateTime.dayOfYear &&
                        it.lesson.startDateTime?.year == todayLocalDateTime.year
                }

        // Same test as firstTodayLesson, scanning from the end, so a day with one lesson gives the
        // same item for both.
        val lastTodayLesson =
            dataAdapter.currentList
                .filterIsInstance<DayBookLessonItem>()
                .lastOrNull {
                    todayLocalDateTime != null &&
                        (it.lesson.startDateTime?.dayOfYear ?: -1) == todayLocalDateTime.dayOfYear &&
                        it.lesson.startDateTime?.year == todayLocalDateTime.year
                }

        // indexOf finds the first item equal to the matched one, so equal duplicates resolve to
        // the earliest position.
        val firstTodayLessonPosition = firstTodayLesson?.let {
            dataAdapter.currentList.indexOf(firstTodayLesson)
        }
        val lastTodayLessonPosition = lastTodayLesson?.let {
            dataAdapter.currentList.indexOf(lastTodayLesson)
        }
        // Integer midpoint of the day's first and last lesson. For example, lessons at 12 and 17
        // give (12 + 17) / 2 = 14.
        val todayLessonsMiddlePosition = if (
            firstTodayLessonPosition != null &&
            lastTodayLessonPosition != null
        ) {
            (firstTodayLessonPosition + lastTodayLessonPosition) / 2
        } else {
            null
        }

        // The filter drops day items without a date, which the !! below relies on.
        val lastPassedDayItem = dayItems
            .filter { it.date != null }
            .lastOrNull { it.date!! <= OffsetDateTime.now() }
        // Only week headers with a first-day date count, and the last one not after now is kept.
        val firstDayBookWeekHeader =
            dataAdapter.currentList.filterIsInstance<DayBookWeekHeaderItem>()
                .filter { it.week.firstWeekDayDate != null }
                .lastOrNull { it.week.firstWeekDayDate!! <= OffsetDateTime.now() }

        // When all three are null, no scroll happens, even if lessons were matched.
        val focusItem = todayItem ?: lastPassedDayItem ?: firstDayBookWeekHeader
        focusItem?.apply {
            // The index is the item's place in commonAdapter's combined list, past the rows above
            // dataAdapter's. The scroll only happens when one of the three focus candidates was found.
            val index = (todayLessonsMiddlePosition ?: dataAdapter.currentList.indexOf(focusItem)) +
                loadPastAdapter.itemCount + headerAdapter.itemCount
            // Animated only for the toolbar Today action. A lesson midpoint uses the minimal
            // scroll that brings that row into view.
            if (animateScroll) {
                viewBinding?.recyclerView?.smoothScrollToPosition(index)
            } else if (todayLessonsMiddlePosition != null) {
                viewBinding?.recyclerView?.scrollToPosition(index)
            } else {
                // A day's header goes to the list's top, so that the day's lessons below it show too.
                (viewBinding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    /**
     * ServiceUnavailableException and WorksOnServerException go to the host's full-screen notice;
     * this relies on the host being MainActivity and on both being CustomNetworkException. Any
     * other error is printed and shown in a long snackbar with its message, or unknown_error if it
     * has none. The snackbar is skipped without a view.
     */
    override fun showError(throwable: Throwable) {
        when (throwable) {
            is ServiceUnavailableException, is WorksOnServerException -> {
                (activity as MainActivity).showServiceUnavailableScreen(throwable as CustomNetworkException)
            }

            else -> {
                throwable.printStackTrace()
                viewBinding?.let { binding ->
                    Snackbar.make(
                        binding.weeklyDayBookFragmentRoot,
                        throwable.message ?: getString(R.string.unknown_error),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Any state other than marks or homework checks the all-lessons button.
     */
    override fun showFilterState(filterState: FilterState) {
        val checkedItemId = when (filterState) {
            is FilterState.LessonsWithMarks -> R.id.filterMarks
            is FilterState.LessonsWithHomework -> R.id.filterHomework
            else -> R.id.filterAllLessons
        }
        viewBinding?.filterRadioGroup?.check(checkedItemId)
    }

    /**
     * The presenter sees every click first. A lesson row hiding the schedule also opens payment
     * with the hide-schedule campaign. An ask-teacher row opens that chat, and a marks-for-pro row
     * opens payment with the hide-diary campaign. Other item types are left to the presenter
     * alone.
     */
    override fun feedItemClick(feedItem: FeedItem, view: View?, pos: Int?) {
        presenter.feedItemClick(feedItem)
        when (feedItem) {
            is DayBookLessonItem -> {
                if (feedItem.hideAllSchedule) {
                    openPaymentScreen(utmCampaign = PAYMENT_ARG_HIDE_SCHEDULE)
                }
            }

            is DaybookAskTeacherItem -> {
                presenter.openChatScreen(feedItem.askTeacher)
            }

            is DayBookMarksAvailableProItem -> {
                openPaymentScreen(utmCampaign = PAYMENT_ARG_HIDE_DIARY)
            }
        }
    }

    /**
     * Delegates to the host activity, which must be MainActivity.
     */
    override fun openChat(jid: String) {
        (activity as MainActivity).openChatScreen(jid)
    }

    /**
     * Same cast as openChat, opening the chat list instead.
     */
    override fun openChats() {
        (activity as MainActivity).openChatsScreen()
    }

    /**
     * Shown only while the fragment has a context. The positive button opens the lesson with the
     * same ids and subject; the negative button just closes the dialog.
     */
    override fun showNeedAttachmentDialog(
        personId: Long,
        groupId: Long,
        lessonId: Long,
        subjectName: String?,
    ) {
        context?.let { safeContext ->
            val message = safeContext.getString(R.string.homework_complete_action_need_least_one_file)
            MaterialAlertDialogBuilder(safeContext)
                .setTitle(R.string.attention)
                .setMessage(message)
                .setPositiveButton(R.string.go_to_lesson) { _, _ ->
                    openLessonScreen(
                        personId = personId,
                        groupId = groupId,
                        lessonId = lessonId,
                        subjectName = subjectName
                    )
                }
                .setNegativeButton(R.string.ok) { _, _ -> }
                .show()
        }
    }

    override fun openLessonScreen(
        personId: Long,
        groupId: Long,
        lessonId: Long,
        subjectName: String?
    ) {
        // A null subject name is passed to the destination as an empty string.
        val lessonNavDirections = MainNavigationGraphDirections.actionGlobalLessonDetails(
            personId,
            groupId,
            lessonId,
            subjectName ?: ""
        )
        findNavController().safeNavigate(lessonNavDirections)
    }

    /**
     * Called only for rewards that carry a reward screen.
     */
    private fun showRewardScreen(reward: RewardScreen) {
        val achievementNavDirections = MainNavigationGraphDirections.actionGlobalAchievementsFragment(
            false,
            reward
        )
        findNavController().safeNavigate(achievementNavDirections)
    }

    /**
     * The presenter handles the change before either log call runs.
     */
    override fun lessonCompleteClick(lesson: DaybookLesson, complete: Boolean) {
        presenter.onLessonCompleteClick(lesson, complete)
        logLessonCompletion(lesson, complete)
        presenter.logLessonCompleteClick()
    }

    /**
     * Logged with the "all" label whatever the filter is; a reward without a rewardScreen is only
     * logged.
     */
    override fun rewardClick(reward: Reward) {
        analytics.logAction(this, METRICS_EXTRA_REWARD, EXTRA_ACTION_FILTER_ALL)
        reward.rewardScreen?.let(::showRewardScreen)
    }

    /**
     * Called by dataAdapter when its load-more point is reached; only future weeks are requested
     * here.
     */
    override fun loadMore() {
        presenter.loadMoreFutureWeeks()
    }

    /**
     * Play In-App Review: the flow is launched only if the request succeeded and the fragment
     * still has an activity. A failed request is dropped without a message.
     */
    override fun askForReview() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                activity?.let { reviewManager.launchReviewFlow(it, reviewInfo) }
            }
        }
    }

    /**
     * Each log method sends one event name, with the filter mapped to a label by
     * mapMetricFilterState.
     */
    override fun logSelectSection(filterState: FilterState?) {
        analytics.logAction(
            this,
            METRICS_EXTRA_EDU_SELECT_SECTION,
            mapMetricFilterState(filterState)
        )
    }

    override fun logPaymentButton(filterState: FilterState?) {
        analytics.logAction(
            this,
            METRICS_EXTRA_IMPORTANT_BUTTON,
            mapMetricFilterState(filterState)
        )
    }

    override fun logLoadMore(direction: DayBookRequestData.Direction) {
    }

    override fun logTodayClick(filterState: FilterState?) {
        analytics.logAction(
            this,
            METRICS_EXTRA_EDU_TODAY,
            mapMetricFilterState(filterState)
        )
    }

    override fun logLessonClick(filterState: FilterState?) {
        analytics.logAction(
            this,
            METRICS_EXTRA_EDU_LESSON,
            mapMetricFilterState(filterState)
        )
    }

    override fun logLoadPrevious(filterState: FilterState?) {
        analytics.logAction(
            this,
            METRICS_EXTRA_EDU_PREVIOUS_WEEK,
            mapMetricFilterState(filterState)
        )
    }

    private fun logLessonCompletion(lesson: DaybookLesson, complete: Boolean) {
    }

    override fun logLessonCompleteClick(filterState: FilterState?) {
        analytics.logAction(
            this,
            METRICS_EXTRA_EDU_HOMEWORK_CHECKBOX,
            mapMetricFilterState(filterState)
        )
    }

    /**
     * Null and any other state map to "all". The labels are the same strings presetFilter accepts
     * as arguments.
     */
    private fun mapMetricFilterState(filterState: FilterState?) = when (filterState) {
        is FilterState.LessonsWithMarks -> EXTRA_ACTION_FILTER_MARKS
        is FilterState.LessonsWithHomework -> EXTRA_ACTION_FILTER_HOMEWORKS
        else -> { EXTRA_ACTION_FILTER_ALL }
    }

    /**
     * Sets or clears a filled pencil drawable on the right side of the homework filter button,
     * leaving its other sides empty.
     */
    override fun displayChangedHomeworksIndicator(visibility: Boolean) {
        viewBinding?.filterHomework?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (visibility) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_pencil_filled)
            } else {
                null
            },
            null
        )
    }

    /**
     * From here on, each viewBinding?. access is a no-op, while the adapters and presenter live on
     * with the fragment.
     */
    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    inner class CustomScrollListener : RecyclerView.OnScrollListener() {

        private var dx = 0
        private var dy = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            this.dx = dx
            this.dy = dy
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }
    }

    /**
     * The filter strings serve both as navigation arguments and as analytics labels; the deep link
     * constants are matched as substrings of the whole URI.
     */
    companion object {
        const val EXTRA_ACTION_FILTER_ALL = "all"
        const val EXTRA_ACTION_FILTER_MARKS = "marks"
        const val EXTRA_ACTION_FILTER_HOMEWORKS = "homework"
        const val DEEP_LINK_HOMEWORKS = "/homework"
        const val DEEP_LINK_MARKS = "/marks"

        /* Metrics events */
        const val METRICS_EXTRA_EDU_TODAY = "EduToday"
        const val METRICS_EXTRA_EDU_LESSON = "EduLesson"
        const val METRICS_EXTRA_EDU_SELECT_SECTION = "EduSelectSection"
        const val METRICS_EXTRA_EDU_PREVIOUS_WEEK = "EduPreviousWeek"
        const val METRICS_EXTRA_EDU_HOMEWORK_CHECKBOX = "EduHomeworkCheckbox"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_REWARD = "SubjectAchievement"

        /* Metrics screens */
        private const val SCREEN_NAME_LESSONS_LIST = "LessonsList"

        /* Payment screen arguments */
        const val PAYMENT_ARG_UTM_CAMPAIGN_LESSONS_LIST = "lessons_list"
        const val PAYMENT_ARG_ENTRY_POINT_LESSONS_LIST = "LessonsList"

        const val PAYMENT_ARG_HIDE_SCHEDULE = "hide_schedule_subject "
        const val PAYMENT_ARG_HIDE_DIARY = "hide_marks_diary "
    }
}
