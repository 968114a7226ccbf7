/*
 * Shows one mark's details as a scrollable feed list and turns taps in that list into navigation,
 * payment prompts and analytics events. onCreate gets the Dagger component, injects the fields and
 * attaches the presenter to this view and the fragment lifecycle. onViewCreated binds the layout,
 * holds the shared-element enter transition, wires up the views and then hands the navigation args
 * to the presenter. The presenter answers through the view methods here, pushing list items,
 * progress, the paid banner and navigation requests. The binding exists only between onViewCreated
 * and onDestroyView, so every view access goes through a null-safe call.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.isVisible
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.di.components.DaggerMarkDetailsScreenComponent
import ru.jaltatec.app.core.di.dependencies.MarkDetailsScreenDependencies
import ru.jaltatec.app.databinding.FragmentMarkDetailsBinding
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.IMarkDetailsBannerItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsRewardItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.presenter.MarkDetailsPresenter
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAdapter
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.networking.rewardScreen.RewardScreen
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.core_ui.toPx

class MarkDetailsFragment :
    CoreFragment(R.layout.fragment_mark_details),
    MarkDetailsView,
    MarkDetailsHeaderViewHolder.ClickListener,
    MarkDetailsSingleMarkViewHolder.ClickListener,
    MarkDetailsDoubleMarkViewHolder.ClickListener,
    CommonRatingViewHolder.ClickListener,
    MarkDetailsSubjectSummaryHolder.ClickListener,
    MarkDetailsAllMarksViewHolder.ClickListener {

    /**
     * The delegate builds the component on first access from the dependencies found for
     * MarkDetailsScreenDependencies, and onCreate reads it before injecting.
     */
    private val component by nonConfigurationInstance {
        DaggerMarkDetailsScreenComponent.factory()
            .create(findDependenciesByClass(MarkDetailsScreenDependencies::class.java))
    }
    /**
     * personId, groupId and markId go to the presenter in onViewCreated, and transitionName feeds
     * getTransitionName.
     */
    private val args: MarkDetailsFragmentArgs by navArgs()

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: MarkDetailsPresenter

    /**
     * Set in onViewCreated and cleared in onDestroyView, so a presenter callback that arrives
     * without a view does nothing instead of touching stale views.
     */
    private var viewBinding: FragmentMarkDetailsBinding? = null

    override val name: String = "MarkDetailed"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
            .let {
                // One move transition serves both entering and returning, so the shared element
                // animates the same way in both directions.
                sharedElementEnterTransition = it
                sharedElementReturnTransition = it
            })
        // Injection must come before onAttachView because presenter is lateinit, and reading it
        // earlier would throw.
        component.inject(this)
        presenter.onAttachView(this, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must exist before initViews and handleArgs, or initViews would silently skip
        // all setup and early presenter callbacks would be dropped.
        viewBinding = FragmentMarkDetailsBinding.bind(view)

        tuneTransitionViews()
        initViews()

        // Runs last so that any items or progress the presenter pushes find a bound view.
        presenter.handleArgs(args.personId, args.groupId, args.markId)
    }

    /**
     * Kept as a field so that startPostponedTransition can cancel the pending fallback posted on
     * this handler.
     */
    private val postponeHandler = Handler(Looper.getMainLooper())
    private fun tuneTransitionViews() {
        // hold the enter transition until the content is shown
        postponeEnterTransition()

        // fallback: start the transition anyway after 2 seconds
        postponeHandler.postDelayed(
            {
                // Runs if nothing else has started the transition within 2000 ms, so the screen
                // never stays stuck waiting for content.
                startPostponedTransition()
            },
            2000
        )
    }

    override fun getTransitionName(): String {
        // A missing transition name becomes an empty string.
        return args.transitionName ?: ""
    }

    override fun startPostponedTransition() {
        // The null token removes every pending callback on this handler, which cancels the
        // 2-second fallback.
        postponeHandler.removeCallbacksAndMessages(null)

        // Posted through a separate handler, so the removal above does not cancel it, and each
        // call schedules its own start 10 ms later.
        Handler(Looper.getMainLooper()).postDelayed({ startPostponedEnterTransition() }, 10)
    }

    fun initViews() {
        viewBinding?.apply {
            // The refresh spinner starts 64 dp from the top and comes to rest at 120 dp, both
            // converted to pixels.
            swipeRefresh.setProgressViewOffset(false, 64.toPx(), 120.toPx())
            swipeRefresh.setOnRefreshListener { presenter.reloadMarkDetails() }

            paidContainer.goToPaymentScreenButton.setOnClickListener {
                showPaymentScreen(
                    PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_PAY_BUTTON,
                    PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_PAY_BUTTON
                )
                analytics.logAction(this@MarkDetailsFragment, METRICS_EXTRA_IMPORTANT_BUTTON_MARKS)
            }

            // Adds the top system window inset to the padding passed in, which keeps the content
            // clear of the status bar.
            fragmentMarkDetailsRoot.doOnApplyWindowInsets { view, insets, padding ->
                view.updatePadding(top = padding.top + insets.systemWindowInsetTop)
            }

            markDetailsRecyclerView.addItemDecoration(MarkDetailsItemDecoration())
        }
    }

    /**
     * A single adapter lives as long as the fragment, longer than any one view, so showItems
     * attaches it to each new RecyclerView.
     */
    private val adapter = FeedAdapter(false, this)

    override fun showItems(newItems: List<FeedItem>) {
        // A recreated view starts with no adapter, so the adapter is attached once per view, on
        // the first list update.
        if (viewBinding?.markDetailsRecyclerView?.adapter == null) {
            viewBinding?.markDetailsRecyclerView?.adapter = adapter
        }
        adapter.submitList(newItems)
    }

    override fun areSellingPushWasShownAnimated(): Boolean {
        // Returns false when the fragment has no activity or the flag was never saved.
        return activity
            ?.getPreferences(Context.MODE_PRIVATE)
            ?.getBoolean(SELLING_PUSH_EXTRA, false) ?: false
    }

    override fun onSellingPushShow() {
        activity?.getPreferences(Context.MODE_PRIVATE)?.let { preferences ->
            if (!preferences.getBoolean(SELLING_PUSH_EXTRA, false)) {
                // Writes the flag only once and saves it with apply, off the calling thread.
                preferences.edit()
                    .putBoolean(SELLING_PUSH_EXTRA, true)
                    .apply()
            }
        }
    }

    override fun showAverageMarksScreen(
        markDetails: MarkDetailsResponse?,
        ratingEnabled: Boolean?,
        period: Period?
    ) {
        // A null ratingEnabled is sent on as true, while markDetails and period may pass on as
        // null.
        findNavController().safeNavigate(
            MarkDetailsFragmentDirections
                .actionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet(
                    markDetails,
                    ratingEnabled ?: true,
                    period
                )
        ) { }
    }

    private fun showBottomSheet(
        isRestricted: Boolean
    ) {
        // Restricted content goes to the payment screen with the subject entry point; open content
        // lets the presenter open the average-marks screen.
        if (isRestricted) {
            showPaymentScreen(
                PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_SUBJECT,
                PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_SUBJECT
            )
        } else {
            presenter.showAverageMarksScreen()
        }
    }

    override fun showPaymentScreen(entryPointType: String, utmCampaign: String) {
        // utmCampaign is the action argument and entryPointType is set on the directions
        // afterward.
        findNavController().safeNavigate(
            MainNavigationGraphDirections
                .actionGlobalPaymentScreen(utmCampaign)
                .setEntryPointType(entryPointType)
        )
    }

    override fun displayPaidContainer(text: String, visibility: Boolean) {
        viewBinding?.paidContainer?.apply {
            // Padding changes only when visibility really changes, so repeated calls do not stack
            // it: showing adds 56 dp to the bottom padding and hiding takes 56 dp back.
            if (visibility != root.isVisible()) {
                root.setVisibility(visibility)
                val extraPadding = if (visibility) 56.toPx() else -56.toPx()
                viewBinding?.markDetailsRecyclerView?.let { recyclerView ->
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        recyclerView.paddingTop,
                        recyclerView.paddingRight,
                        recyclerView.paddingBottom + extraPadding
                    )
                }
            }
            // The button text is updated on every call, even when visibility is unchanged.
            goToPaymentScreenButton.text = text
        }
    }

    override fun feedItemClick(feedItem: FeedItem, view: View?, pos: Int?) {
        // Feed items of any other type are ignored.
        when (feedItem) {
            is IMarkDetailsBannerItem -> {
                showPaymentScreen(
                    PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_AD_BANNER,
                    PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_AD_BANNER
                )
                analytics.logAction(this, METRICS_EXTRA_MARKS_PROMO)
            }
            is MarkDetailsRewardItem -> {
                showRewardScreen(feedItem.reward.rewardScreen, shareWhenShown = true)
                analytics.logAction(this, METRICS_EXTRA_REWARD)
            }
        }
    }

    private fun showRewardScreen(
        rewardScreen: RewardScreen?,
        shareWhenShown: Boolean = true
    ) {
        // A null rewardScreen leads to no navigation.
        rewardScreen?.let {
            findNavController().safeNavigate(
                MainNavigationGraphDirections
                    .actionGlobalAchievementsFragment(shareWhenShown, rewardScreen)
            )
        }
    }

    private fun closeSelf() {
        findNavController().popBackStack()
    }

    override fun openLessonScreen(
        personId: Long,
        groupId: Long,
        lessonId: Long,
        subjectName: String?
    ) {
        findNavController().safeNavigate(
            MainNavigationGraphDirections
                .actionGlobalLessonDetails(personId, groupId, lessonId, subjectName ?: "")
        )
    }

    override fun openSubjectDetailsScreen(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ) {
        findNavController().safeNavigate(
            MainNavigationGraphDirections
                .actionGlobalSubjectDetails(personId, groupId, subjectId, periodId)
        )
    }

    /**
     * The host activity must be a MainActivity, otherwise the cast throws.
     */
    override fun openChat(jid: String) {
        (activity as MainActivity).openChatScreen(jid = jid)
    }

    override fun openChats() {
        (activity as MainActivity).openChatsScreen()
    }

    override fun showError(throwable: Throwable) {
        // Errors are only printed to the log, and nothing is shown to the user.
        throwable.printStackTrace()
    }

    override fun displayProgress(visibility: Boolean) {
        // Loading progress reuses the swipe-to-refresh indicator.
        viewBinding?.swipeRefresh?.isRefreshing = visibility
    }

    override fun onLessonClick(lesson: MarkDetailsResponse.Lesson, view: View) {
        // Open lessons are opened by the presenter, while restricted ones lead to the payment
        // screen with the subject entry point.
        if (!lesson.contentRestricted()) {
            presenter.openLessonScreen()
        } else {
            showPaymentScreen(
                PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_SUBJECT,
                PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_SUBJECT
            )
        }

        // Logged whichever branch was taken.
        analytics.logAction(this, METRICS_EXTRA_SUBJECT_NAME)
    }

    override fun onCloseIconClick() = closeSelf()

    override fun onWantPushButtonClick() {
        // Shares the push entry point and analytics action with onPlugPushClick.
        showPaymentScreen(
            PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_PUSH,
            PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_PUSH
        )
        analytics.logAction(this, METRICS_EXTRA_PUSH_PROMO)
    }

    override fun onPlugPushClick() {
        showPaymentScreen(
            PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_PUSH,
            PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_PUSH
        )
        analytics.logAction(this, METRICS_EXTRA_PUSH_PROMO)
    }

    override fun onMessengerEntryPointClick(messengerEntryPoint: MessengerEntryPoint?) {
        presenter.openChatScreen(messengerEntryPoint = messengerEntryPoint)
    }

    override fun onOpenAllClick(view: View) {
        // The presenter receives the rating entry point and campaign along with the request to
        // open the rating screen.
        presenter.openRatingBySubjectScreen(
            PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_RATING,
            PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_RATING
        )
        analytics.logAction(this, METRICS_EXTRA_RATING_WIDGET)
    }

    override fun openRatingBySubjectScreen(ratingBySubjectRequest: RatingBySubjectRequest) {
        findNavController().safeNavigate(
            MainNavigationGraphDirections
                .actionGlobalRatingBySubjectScreen(ratingBySubjectRequest)
        )
    }

    override fun onChartClick(contentRestricted: Boolean) {
        // Restricted charts lead to payment, and others go to the average-marks screen through the
        // presenter.
        showBottomSheet(isRestricted = contentRestricted)
        analytics.logAction(this, METRICS_EXTRA_SUBJECT_CARD)
    }

    override fun onAllMarksClickClick(view: View) {
        // The presenter supplies the ids and calls back openSubjectDetailsScreen.
        this.presenter.openSubjectDetailsScreen()
    }

    override fun onDestroyView() {
        // Cleared before super, so later view callbacks see a null binding.
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * METRICS values are the action names sent to analytics, and each PAYMENT_ARG entry point is
     * used together with the campaign of the same suffix.
     */
    companion object {
        const val METRICS_EXTRA_IMPORTANT_BUTTON_MARKS = "ImportantButtonMarks"
        const val METRICS_EXTRA_MARKS_PROMO = "MarksPromo"
        const val METRICS_EXTRA_PUSH_PROMO = "PushPromo"
        const val METRICS_EXTRA_RATING_WIDGET = "RatingWidget"
        const val METRICS_EXTRA_SUBJECT_CARD = "SubjectCard"
        const val METRICS_EXTRA_SUBJECT_NAME = "SubjectName"
        const val METRICS_EXTRA_REWARD = "MarkAchievement"
        const val SELLING_PUSH_EXTRA = "sellingPushAnimation"
        const val PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_SUBJECT = "mark_subject"
        const val PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_PAY_BUTTON = "mark_paywall_button"
        const val PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_AD_BANNER = "mark_ad_banners"
        const val PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_PUSH = "mark_ad_push"
        const val PAYMENT_ARG_UTM_CAMPAIGN_MARK_DETAILS_RATING = "mark_rating_widget"
        const val PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_PAY_BUTTON =
            "MarkDetailsGoToSubjectDetails"
        const val PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_SUBJECT =
            "MarkDetailsSubject"
        const val PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_AD_BANNER =
            "MarkDetailsAdBanners"
        const val PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_PUSH =
            "MarkDetailsPush"
        const val PAYMENT_ARG_ENTRY_POINT_MARK_DETAILS_RATING =
            "MarkDetailsRating"
    }
}
