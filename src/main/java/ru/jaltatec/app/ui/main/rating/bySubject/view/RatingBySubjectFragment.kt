/*
 * Shows one subject's rating screen: a paged list of weekly ratings at the top, a bottom sheet
 * listing ranking places, a header, and a paid-access container with a button to the payment
 * screen. The fragment is the passive view of RatingBySubjectPresenter. onCreate injects
 * dependencies and passes the navigation args to the presenter, and onViewCreated binds the
 * layout, wires listeners and then attaches itself so the presenter can call the show and display
 * methods. Both list commit callbacks recompute the bottom sheet's peek height so that the sheet
 * starts where the weekly list ends. The binding is nullable and cleared in onDestroyView, so any
 * view update that arrives without a view does nothing.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.di.components.DaggerRatingBySubjectScreenComponent
import ru.jaltatec.app.core.di.components.RatingBySubjectScreenComponent
import ru.jaltatec.app.core.di.dependencies.RatingBySubjectScreenDependencies
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.databinding.FragmentRatingBySubjectBinding
import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.rating.bySubject.presenter.RatingBySubjectPresenter
import ru.jaltatec.app.ui.main.rating.bySubject.view.adapter.AnchorLinesDecoration
import ru.jaltatec.app.ui.main.rating.bySubject.view.adapter.GroupRatingViewHolder
import ru.jaltatec.app.ui.main.rating.bySubject.view.adapter.GroupSelectHandler
import ru.jaltatec.app.ui.main.rating.bySubject.view.adapter.ParallelWeeklyRating
import ru.jaltatec.app.ui.main.rating.bySubject.view.adapter.RatingByWeekAdapter
import ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.extended.RankingPlacesExtendedAdapter
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.ratingBySubjectScreen.Group
import ru.jaltatec.core.networking.ratingBySubjectScreen.Reward
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.rewardScreen.RewardScreen
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.core_ui.toPx

/**
 * Besides acting as the presenter's view, it is also the click listener for group and reward taps
 * in the weekly list.
 */
class RatingBySubjectFragment : CoreFragment(R.layout.fragment_rating_by_subject), RatingBySubjectView,
    GroupRatingViewHolder.ClickListener {

    @Inject
    lateinit var presenter: RatingBySubjectPresenter

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var rankingPlaceHoldingFrameResProvider: IRankingPlaceHoldingFrameResProvider

    private lateinit var ratingByWeekAdapter: RatingByWeekAdapter

    /**
     * Built on first access, which happens in onCreate, from dependencies looked up by class. The
     * nonConfigurationInstance delegate controls how long the component is kept.
     */
    private val component: RatingBySubjectScreenComponent by nonConfigurationInstance {
        DaggerRatingBySubjectScreenComponent.factory()
            .create(findDependenciesByClass(RatingBySubjectScreenDependencies::class.java))
    }

    private val args: RatingBySubjectFragmentArgs by navArgs()

    /**
     * Both objects belong to the fragment, not the view, so they are reused when the view is
     * recreated. onDestroyView detaches them from the RecyclerViews so the old views are not held.
     */
    private val placesAdapter = RankingPlacesExtendedAdapter()
    private val anchorLinesDecoration = AnchorLinesDecoration()

    /**
     * Forwards a group picked in the weekly list straight to the presenter.
     */
    private val groupSelectHandler = object : GroupSelectHandler {
        override fun onGroupSelected(group: Group) {
            presenter.onGroupSelected(group)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any presenter access; until then the lateinit fields throw
        // UninitializedPropertyAccessException.
        component.inject(this)
        presenter.handleArgs(args.requestData)

        // Created after injection because it needs the injected frame resource provider. Nested
        // scrolls in its items trigger a redraw of the anchor lines.
        ratingByWeekAdapter = RatingByWeekAdapter(
            ::onNestedScroll,
            rankingPlaceHoldingFrameResProvider,
            groupSelectHandler,
            this,
        )
    }

    override val name: String = "SubjectRating"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentRatingBySubjectBinding.bind(view)
        initViews()
        // Called after initViews so that listeners and insets are in place before the presenter
        // pushes its first state.
        presenter.onAttachView(this, lifecycle)
    }

    override fun onDestroyView() {
        // Detaches the decoration and adapters while the binding still exists, and only then drops
        // the binding.
        viewBinding?.recyclerView?.let {
            it.removeItemDecoration(anchorLinesDecoration)
            it.adapter = null
        }
        viewBinding?.bottomSheet?.placesRecyclerView?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    var viewBinding: FragmentRatingBySubjectBinding? = null

    private fun initViews() {
        initInsets()

        viewBinding?.apply {
            swipeRefresh.setOnRefreshListener { presenter.reloadData(null) }
            // The refresh indicator appears between offsets of 64 and 120, each converted by toPx.
            swipeRefresh.setProgressViewOffset(false, 64.toPx(), 120.toPx())
            // The pull gesture is off, so this layout only shows progress through displayProgress.
            // The listener runs only if refreshing is triggered some other way.
            swipeRefresh.isEnabled = false

            backButtonImageView.setOnClickListener { findNavController().popBackStack() }

            bottomSheet.filterButton.setOnClickListener {
                presenter.toggleFilter()
                analytics.logAction(this@RatingBySubjectFragment, METRICS_EXTRA_GROUPS_FILTER)
            }

            // The binding types this list as nullable, so some layout variants may not have it.
            // setBottomSheetPeekHeight has a fallback for that case.
            recyclerView?.let {
                // Each fling settles on exactly one page, so one week is shown at a time.
                PagerSnapHelper().attachToRecyclerView(it)
                it.addItemDecoration(anchorLinesDecoration)
                // A pool size of zero means discarded holders of view type 0 are not kept, and new
                // ones are created instead of being reused.
                it.recycledViewPool.setMaxRecycledViews(0, 0)
            }

            helpButtonImageView.setOnClickListener { presenter.getHelp() }

            paidContainer.goToPaymentScreenButton.apply {
                text = getString(R.string.know_rating_place)
                setOnClickListener {
                    showPaymentScreen()
                    analytics.logAction(this@RatingBySubjectFragment, METRICS_EXTRA_IMPORTANT_BUTTON)
                }
            }
        }
    }

    override fun showPaymentScreen() {
        val direction = MainNavigationGraphDirections.actionGlobalPaymentScreen(
            PAYMENT_ARG_UTM_CAMPAIGN_RATING_BY_SUBJECT,
        ).setEntryPointType(PAYMENT_ARG_ENTRY_POINT_RATING_BY_SUBJECT)

        findNavController().safeNavigate(direction)
    }

    private fun showRewardScreen(rewardScreen: RewardScreen) {
        val direction = MainNavigationGraphDirections.actionGlobalAchievementsFragment(
            false,
            rewardScreen,
        )
        findNavController().safeNavigate(direction)
    }

    private fun initInsets() {
        viewBinding?.root?.doOnApplyWindowInsets { view, insets, initialState ->
            val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Adds the bar inset to the padding the view had at first, so repeated inset passes do
            // not stack. For example, a 24px bar with 8px initial padding gives 32.
            val topPadding = statusBarsInsets.top + initialState.top
            view.updatePadding(top = topPadding)

            insets
        }

        // Bottom padding lets the last ranking rows scroll clear of the bottom system bar. The
        // paid container below gets the same treatment.
        viewBinding?.bottomSheet?.placesRecyclerView?.doOnApplyWindowInsets { view, insets, initialState ->
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomPadding = navigationBarsInsets.bottom + initialState.bottom
            view.updatePadding(bottom = bottomPadding)

            insets
        }

        viewBinding?.paidContainer?.root?.doOnApplyWindowInsets { view, insets, initialState ->
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomPadding = navigationBarsInsets.bottom + initialState.bottom
            view.updatePadding(bottom = bottomPadding)

            insets
        }
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.swipeRefresh?.isRefreshing = visibility
    }

    /**
     * A transient message that shows the throwable's text, or a generic text when the message is
     * null.
     */
    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        viewBinding?.let {
            Snackbar.make(
                it.root,
                throwable.message ?: getString(R.string.unknown_error),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Stays until dismissed and offers a retry that reloads through the presenter.
     */
    override fun showLoadingError(throwable: Throwable) {
        throwable.printStackTrace()
        viewBinding?.let {
            Snackbar.make(
                it.root,
                getString(R.string.loading_error),
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.refresh) { presenter.reloadData(null) }
                .show()
        }
    }

    override fun showRankingPlaces(places: List<RankingPlace>) {
        // The adapter is attached the first time data arrives rather than in initViews.
        if (viewBinding?.bottomSheet?.placesRecyclerView?.adapter == null) {
            viewBinding?.bottomSheet?.placesRecyclerView?.adapter = placesAdapter
        }

        // The peek height is measured in the commit callback, once the new list has been applied.
        placesAdapter.submitList(places) {
            setBottomSheetPeekHeight()
        }
    }

    private fun setBottomSheetPeekHeight() {
        // Needs a bound view: a list committed after onDestroyView finds no sheet and does nothing.
        val bottomSheetRoot = viewBinding?.bottomSheet?.root ?: return
        val bottomSheetBehavior =
            BottomSheetBehavior.from(bottomSheetRoot)

        // All values are in pixels. Example: with a screen height of 2000 and the weekly list
        // ending at 1200, the peek is 800. Without the list, 2000 × 0.6 = 1200 is used, which also
        // gives a peek of 800. If the list has not been laid out yet, its bottom is 0 and the peek
        // equals the full height.
        val displayMetrics = requireActivity().resources.displayMetrics
        val height = displayMetrics.heightPixels

        // Without the weekly list, the sheet leaves 60% of the screen above it
        val recyclerViewBottom = viewBinding?.recyclerView?.bottom ?: (height * 0.6).toInt()

        val peekHeight = height - recyclerViewBottom
        bottomSheetBehavior.peekHeight = peekHeight
    }

    override fun showFilterState(filter: RatingBottomSheetDialogFragment.Filter, groupName: String?) {
        // The button shows the action that switches to the other filter. Under All it offers to
        // show only groupName, and under OnlyMyGroup it offers to show all.
        viewBinding?.bottomSheet?.filterButton?.text = when (filter) {
            RatingBottomSheetDialogFragment.Filter.All -> getString(R.string.only_s, groupName)
            RatingBottomSheetDialogFragment.Filter.OnlyMyGroup -> getString(R.string.show_all)
        }
    }

    override fun showAvgLabel(isCriteria: Boolean?) {
        // Both null and false fall back to the average-mark label.
        viewBinding?.bottomSheet?.avgLabelTextView?.text = if (isCriteria == true) {
            getString(R.string.score)
        } else {
            getString(R.string.avg_mark_short)
        }
    }

    override fun showSubject(subject: Subject) {
        // For restricted subjects, ID_NULL clears the knowledge-area image and the title shows the
        // pro-availability text instead of the name.
        val imageResId = if (!subject.contentRestricted()) {
            KnowledgeAreaImageFactory.getKnowledgeAreaRes(subject.knowledgeArea)
        } else {
            ResourcesCompat.ID_NULL
        }

        val title = if (!subject.contentRestricted()) {
            subject.name
        } else {
            getString(R.string.subject_available_in_pro)
        }

        viewBinding?.apply {
            knowledgeAreaImageView.setImageResource(imageResId)
            titleTextView.text = title.orEmpty()
        }
    }

    override fun showGroupPlace(place: Int?, contentRestricted: Boolean) {
        // For example, place 3 on unrestricted content gives the formatted text with 3. Restricted
        // content always gives an empty subtitle.
        val subTitle = if (!contentRestricted) {
            getString(R.string.today_you_group_at_n_place, place)
        } else {
            ""
        }

        // A null place or -1 hides the subtitle, whatever the restriction.
        viewBinding?.subTitleTextView?.text = if (place == null || place == -1) "" else subTitle
    }

    override fun showWeeklyRating(items: List<ParallelWeeklyRating>, fromBegin: Boolean) {
        val recyclerView = viewBinding?.recyclerView

        if (recyclerView?.adapter == null) {
            recyclerView?.adapter = ratingByWeekAdapter
        }

        ratingByWeekAdapter.submitList(items) {
            // Jumps to the newest week, the last item, only when fromBegin is true and there is
            // more than one item. Five items scroll to position 4, and a single item does not
            // scroll.
            val itemPosition = items.size - 1

            if (itemPosition > 0 && fromBegin) {
                viewBinding?.recyclerView?.scrollToPosition(itemPosition)
            }
            // Runs after every commit, because a new weekly list can change where the list ends.
            setBottomSheetPeekHeight()
        }
    }

    private fun onNestedScroll() {
        // Anchor lines depend on positions inside nested lists, so they must be redrawn whenever
        // those lists scroll.
        anchorLinesDecoration.callRedraw()
    }

    override fun getHelp(url: String) {
        // When the fragment has no context, the URL is not opened.
        context?.openUrl(url)
    }

    override fun displayPaidContainer(visibility: Boolean) {
        viewBinding?.paidContainer?.root?.setVisibility(visibility)
    }

    override fun onGroupClicked() {
        analytics.logAction(this, METRICS_EXTRA_SUBJECT_ICON)
    }

    override fun onRewardClicked(reward: Reward) {
        // Navigates only if the reward has a screen, but the analytics action is logged either
        // way.
        reward.rewardScreen?.let(::showRewardScreen)

        analytics.logAction(this, METRICS_EXTRA_REWARD)
    }

    /**
     * Action names sent to analytics, and the entry point and campaign arguments passed to the
     * payment screen.
     */
    companion object {
        const val METRICS_EXTRA_GROUPS_FILTER = "GroupsFilter"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_SUBJECT_ICON = "SubjectIcon"
        const val METRICS_EXTRA_REWARD = "RatingAchievement"

        const val PAYMENT_ARG_ENTRY_POINT_RATING_BY_SUBJECT = "RatingSubjectScreen"
        const val PAYMENT_ARG_UTM_CAMPAIGN_RATING_BY_SUBJECT = "rating_subject_screen"
    }
}
