/*
 * Shows a personal rating screen inside a parent tab fragment and acts as the view for
 * RatingPersonalPresenter. onCreate injects the presenter and analytics from a Dagger component
 * that survives configuration changes. onViewCreated then binds the layout and attaches the
 * presenter. The presenter fills three lists (places in class, places in parallel, top subjects)
 * through the show methods, and taps go back to the presenter and are logged to analytics.
 * Navigation uses the nav controller, except the grades screen, which the host activity opens.
 * Methods that use the binding do nothing while it is null, that is, outside the
 * onViewCreated–onDestroyView window.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerRatingPersonalScreenComponent
import ru.jaltatec.app.core.di.components.RatingPersonalScreenComponent
import ru.jaltatec.app.core.di.dependencies.RatingPersonalScreenDependencies
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentRatingPersonalBinding
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.presenter.RatingPersonalPresenter
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view.subjectsTopAdapter.RatingSubjectTopAdapter
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsFragment
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsFragmentDirections
import ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.byClass.RankingPlacesByClassAdapter
import ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.byParallel.RankingPlacesByParallelAdapter
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingSubject
import ru.jaltatec.core.networking.ratingGlobal.RatingBottomSheet
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.safeNavigate

/**
 * Because the fragment implements RatingSubjectTopAdapter.ClickListener and passes itself to that
 * adapter, a tap on a subject row comes back as onSubjectClicked.
 */
class RatingPersonalFragment :
    CoreFragment(R.layout.fragment_rating_personal),
    RatingPersonalView,
    RatingSubjectTopAdapter.ClickListener {

    override val name = "Rating"

    /**
     * Set by component.inject in onCreate. Because it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var analytics: Analytics

    // Component is kept in a view model holder so it survives configuration changes
    private val component: RatingPersonalScreenComponent by nonConfigurationInstance {
        // Built on first access, which is the inject call in onCreate. The dependencies are looked
        // up by their class type.
        DaggerRatingPersonalScreenComponent.factory()
            .create(findDependenciesByClass(RatingPersonalScreenDependencies::class.java))
    }

    @Inject
    lateinit var presenter: RatingPersonalPresenter

    /**
     * Nullable because it lives only as long as the view hierarchy. It is assigned in
     * onViewCreated and cleared in onDestroyView.
     */
    private var viewBinding: FragmentRatingPersonalBinding? = null

    /**
     * The adapters are fields, so they outlive each view instance. Recycler views get them again
     * on every show call and are detached from them in onDestroyView.
     */
    private val ratingInGroupAdapter = RankingPlacesByClassAdapter()
    private val ratingInParallelAdapter = RankingPlacesByParallelAdapter()
    private val subjectTopAdapter = RatingSubjectTopAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here so that the presenter already exists when onViewCreated
        // attaches it.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned before the presenter is attached. Any show call the presenter
        // makes right away can then render instead of hitting the null check.
        viewBinding = FragmentRatingPersonalBinding.bind(view)

        presenter.onAttachView(this, lifecycle)
        initViews()
    }

    private fun initViews() {
        if (viewBinding == null) return
        viewBinding?.apply {
            swipeToRefresh.setOnRefreshListener {
                presenter.refreshData()
            }

            // The divider is skipped when there is no context. Both insets use the same dimension,
            // and the last item is left undecorated, so no line is drawn under the final subject.
            context?.let {
                val materialDividerItemDecoration =
                    MaterialDividerItemDecoration(it, MaterialDividerItemDecoration.VERTICAL)
                materialDividerItemDecoration.dividerColor =
                    it.getColor(R.color.dk_transparent_white_const_20)
                materialDividerItemDecoration.setDividerInsetEndResource(
                    it,
                    R.dimen.rating_subject_top_divider_inset
                )
                materialDividerItemDecoration.setDividerInsetStartResource(
                    it,
                    R.dimen.rating_subject_top_divider_inset
                )
                materialDividerItemDecoration.isLastItemDecorated = false

                subjectsRecyclerView.addItemDecoration(materialDividerItemDecoration)
            }


            paidContainer.goToPaymentScreenButton.setOnClickListener {
                openPaymentScreen()

                // The tap is logged after the navigation request, with the screen's own analytics
                // key.
                analytics.logAction(this@RatingPersonalFragment, METRICS_EXTRA_IMPORTANT_BUTTON)
            }
        }
    }

    override fun setTabsScreenHeader(subtitle: String?, tabsVisibility: Boolean?) {
        (this.parentFragment as RatingTabsFragment).also {
            it.setSubtitle(subtitle)
            it.setTabsVisibility(tabsVisibility)

            // Each header update replaces the help listener, so the most recent call decides what
            // the button does.
            it.setHelpButtonListener {
                presenter.getHelp()
            }
        }
    }

    override fun openRatingBottomSheet(
        places: List<RankingPlace>,
        group: RatingBottomSheet.Group,
        isGroupSelected: Boolean,
        isCriteria: Boolean?
    ) {
        // All four arguments are wrapped in one PlacesWrapper so they can travel as a single
        // navigation argument to the bottom sheet dialog.
        findNavController().safeNavigate(
            RatingTabsFragmentDirections.actionRatingTabsFragmentToRatingBottomSheetDialog(
                RatingBottomSheetDialogFragment.PlacesWrapper(places, group, isGroupSelected, isCriteria)
            )
        )
    }

    override fun showDescriptionLabel(description: String?) {
        viewBinding?.label?.text = description
    }

    /**
     * Each call makes the container visible, reattaches the adapter and replaces its list. This
     * way, repeated calls after a refresh just update the same views.
     */
    override fun showRatingInClass(rankingPlaces: List<RankingPlace>?) {
        if (viewBinding == null) return
        viewBinding?.apply {
            ratingInClassContainer.setVisibility(true)
            ratingInClassTitleTextView.text = getString(R.string.place_in_class)
            ratingInClassRecyclerView.adapter = ratingInGroupAdapter
            ratingInGroupAdapter.submitList(rankingPlaces)

            ratingInClassContainerClickView.setOnClickListener {
                // Passes true here, while the parallel block calls openRatingBottomSheet() with
                // its default argument. The boolean is what tells the presenter which list was
                // tapped.
                presenter.openRatingBottomSheet(true)

                analytics.logAction(this@RatingPersonalFragment, METRICS_EXTRA_GROUP_RATING_LINEAR)
            }
        }
    }

    override fun showRatingInParallel(rankingPlaces: List<RankingPlace>?) {
        if (viewBinding == null) return
        viewBinding?.apply {
            ratingInParallelContainer.setVisibility(true)
            ratingInParallelTitleTextView.text = getString(R.string.place_in_parallel)
            ratingInParallelRecyclerView.adapter = ratingInParallelAdapter
            ratingInParallelAdapter.submitList(rankingPlaces)

            ratingInParallelContainerClickView.setOnClickListener {
                presenter.openRatingBottomSheet()

                analytics.logAction(
                    this@RatingPersonalFragment,
                    METRICS_EXTRA_PARALLEL_RATING_LINEAR
                )
            }
        }
    }

    /**
     * A null title is shown as an empty string, so any earlier text is cleared rather than kept.
     */
    override fun showSubjectTop(subjects: List<RatingSubject>, tittle: String?) {
        if (viewBinding == null) return
        viewBinding?.apply {
            subjectTopContainer.setVisibility(true)
            subjectTopTitleTextView.text = tittle ?: ""
            subjectsRecyclerView.adapter = subjectTopAdapter
            subjectTopAdapter.submitList(subjects)

            openAllSubjectTopButton.setOnClickListener {
                // Opening all subjects goes through the presenter. The presenter is expected to
                // call back openGradesScreen with a period.
                presenter.openGradesScreen()

                analytics.logAction(this@RatingPersonalFragment, METRICS_EXTRA_TOP_SUBJECT_OPEN_ALL)
            }
        }

    }

    override fun onSubjectClicked(subjectItem: RatingSubject, view: View) {
        presenter.onSubjectClicked(subjectItem)

        analytics.logAction(this, METRICS_EXTRA_TOP_SUBJECT_OPEN_SUBJECT)
    }

    override fun showPaidContainer(visibility: Boolean) {
        if (viewBinding == null) return
        viewBinding?.apply {
            // Both visible and hidden states come through here. The button label is reset each
            // time, whatever the visibility.
            paidContainer?.root?.setVisibility(visibility)
            paidContainer?.goToPaymentScreenButton?.text = getString(R.string.know_rating_place)
        }
    }

    override fun getHelp(url: String) {
        // Does nothing when the fragment is detached and has no context.
        context?.openUrl(url)
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.swipeToRefresh?.setRefreshing(visibility)
    }

    override fun showError(throwable: Throwable) {
        // Falls back to the unknown_error string when the throwable has no message.
        val message = throwable.message ?: getString(R.string.unknown_error)
        viewBinding?.also {
            // The snackbar is anchored to the refresh layout. If the view is already destroyed,
            // nothing is shown.
            Snackbar.make(it.swipeToRefresh, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun openPaymentScreen() {
        // The campaign argument is "rating_screen" and the entry point type is "Rating", both from
        // the companion constants.
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalPaymentScreen(
                PAYMENT_ARG_UTM_CAMPAIGN_RATING
            ).setEntryPointType(PAYMENT_ARG_ENTRY_POINT_RATING)
        )
    }

    override fun openRatingBySubjectScreen(ratingBySubjectRequest: RatingBySubjectRequest) {
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalRatingBySubjectScreen(
                ratingBySubjectRequest
            )
        )
    }

    override fun openGradesScreen(period: Period?) {
        // This destination is popped first. Then the activity opens grades with 0 and the period
        // id, and a null period becomes 0L.
        findNavController().popBackStack()
        (activity as MainActivity).openGradesScreen(0, period?.id ?: 0L)
    }

    override fun onDestroyView() {
        viewBinding?.apply {
            // Detaching the adapters stops the destroyed recycler views and the field adapters
            // from keeping references to each other.
            ratingInClassRecyclerView.adapter = null
            ratingInParallelRecyclerView.adapter = null
            subjectsRecyclerView.adapter = null
        }
        viewBinding = null
        // Cleanup runs before super, while the binding's views are still reachable.
        super.onDestroyView()
    }

    companion object {
        const val PAYMENT_ARG_UTM_CAMPAIGN_RATING = "rating_screen"
        const val PAYMENT_ARG_ENTRY_POINT_RATING = "Rating"

        /**
         * These keys are the action names passed to analytics.logAction, one per tracked tap.
         */
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_GROUP_RATING_LINEAR = "GroupRatingLinear"
        const val METRICS_EXTRA_PARALLEL_RATING_LINEAR = "ParallelRatingLinear"
        const val METRICS_EXTRA_TOP_SUBJECT_OPEN_ALL = "TopSubjectOpenAll"
        const val METRICS_EXTRA_TOP_SUBJECT_OPEN_SUBJECT = "TopSubjectOpenSubject"
    }
}
