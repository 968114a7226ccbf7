/*
 * Shows a child's position history as a feed in a RecyclerView, driven by a presenter that calls
 * back through the view interface methods. Dependencies are injected in onCreate from a component
 * that survives configuration changes. onViewCreated then creates the binding and adapter before
 * attaching the presenter, so early callbacks find them ready. The list's adapter and decorations
 * are set up once per view, on the first list delivery. Loading and error callbacks pick a
 * full-screen container or a small progress bar depending on whether the adapter already holds
 * items, and clicks log analytics labels before refreshing or navigating.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.di.components.ChildPositionFeedScreenComponent
import ru.jaltatec.app.core.di.components.DaggerChildPositionFeedScreenComponent
import ru.jaltatec.app.core.di.dependencies.ChildPositionFeedScreenDependencies
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.databinding.FragmentChildPositionFeedBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter.ChildPositionFeedPresenter
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.CustomStickyHeaderDecoration
import javax.inject.Inject

class ChildPositionFeedFragment :
    CoreFragment(R.layout.fragment_child_position_feed),
    ChildPositionFeedView,
    TrackFragmentsAdapter.LocationFragmentClickListener {

    /**
     * Labels passed to Log.logViewActionNew, one for each tracked click.
     */
    companion object {
        const val METRICS_EXTRA_REFRESH_BUTTON = "Refresh"
        const val METRICS_EXTRA_CLOSE_BUTTON = "Close"
        const val METRICS_EXTRA_KNOW_MORE_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_ADD_ZONE_BUTTON = "AddZoneButton"
        const val METRICS_EXTRA_FRAGMENT_CLICK = "ViewMap"
    }

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: ChildPositionFeedPresenter

    @Inject
    lateinit var addressProvider: IAddressProvider

    /**
     * Set in onViewCreated and cleared in onDestroyView, so view callbacks that arrive outside
     * that window do nothing through the safe calls.
     */
    private var viewBinding: FragmentChildPositionFeedBinding? = null

    /**
     * Read by displayFeedProgress, showFeedLoadingError and showTrackFragments, so these must not
     * run before onViewCreated has assigned it.
     */
    private lateinit var historyAdapter: TrackFragmentsAdapter

    override val name = "TrackerStoryFeed"

    private val component: ChildPositionFeedScreenComponent? by nonConfigurationInstance {
        context?.applicationContext?.let {
            DaggerChildPositionFeedScreenComponent.factory().create(findDependenciesByClass(ChildPositionFeedScreenDependencies::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads addressProvider and presenter.
        component?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentChildPositionFeedBinding.bind(view)

        historyAdapter = TrackFragmentsAdapter(addressProvider, this)

        // The adapter is created first because the presenter may call showTrackFragments or the
        // progress methods as soon as it is attached.
        presenter.onAttachView(this, lifecycle)

        initViews()
    }

    private fun initViews() {
        viewBinding?.run {
            // Adds the system-bar top inset to the padding recorded at setup, e.g. a 24px bar plus
            // 8px original padding gives 32px, and repeated inset passes do not keep adding up.
            childrenPositionToolbar.doOnApplyWindowInsets { view, insets, initialPadding ->
                val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialPadding.top
                view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
                insets
            }

            trackFeedRecyclerView.doOnApplyWindowInsets { view, insets, initialPadding ->
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + initialPadding.bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInset)
                insets
            }

            // Sets the top margin to the status-bar top inset plus the initial bottom padding.
            knowMoreButton.doOnApplyWindowInsets { view, insets, _, initialPadding ->
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + initialPadding.bottom

                view.layoutParams = params
                insets
            }

            initToolbar(childrenPositionToolbar)

            knowMoreButton.setOnClickListener {
                Log.logViewActionNew(
                    requireContext(),
                    this@ChildPositionFeedFragment,
                    METRICS_EXTRA_KNOW_MORE_BUTTON
                )

                showPaymentScreen()
            }
        }
    }

    private fun showPaymentScreen() {
        val direction = MainNavigationGraphDirections.actionGlobalPaymentScreen(name)
        findNavController().safeNavigate(direction)
    }

    private fun initToolbar(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.children_positon_menu)
        toolbar.setOnMenuItemClickListener {
            // Returns true only for refresh, so other menu items are reported as unhandled.
            if (it.itemId == R.id.refresh) {
                Log.logViewActionNew(requireContext(), this, METRICS_EXTRA_REFRESH_BUTTON)
                presenter.refreshData()
                true
            } else {
                false
            }
        }
        toolbar.title = getString(R.string.where_child_is)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_wild_gray)
        toolbar.setNavigationOnClickListener {
            Log.logViewActionNew(requireContext(), this, METRICS_EXTRA_CLOSE_BUTTON)
            activity?.onBackPressed()
        }

        // Runs after the navigation icon and title are set, since Toolbar creates those child
        // views then; unnamed ImageButton and TextView children get fixed ids, and other views are
        // left alone.
        toolbar.children.forEach {
            if (it.id == View.NO_ID) {
                when (it) {
                    is ImageButton -> {
                        it.id = R.id.toolbarBackButton
                    }
                    is TextView -> {
                        it.id = R.id.toolbarTitle
                    }
                }
            }
        }
    }

    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.progressBar?.setVisibility(visibility)
    }

    /**
     * While showing, a non-empty feed gets only the small progress bar and an empty feed gets the
     * full loading container; hiding clears both.
     */
    override fun displayFeedProgress(visibility: Boolean) {
        if (visibility) {
            if (historyAdapter.itemCount > 0) {
                displayProgress(visibility)
            } else {
                viewBinding?.loadingContainer?.setVisibility(visibility)
            }
        } else {
            viewBinding?.loadingContainer?.setVisibility(visibility)
            displayProgress(visibility)
        }
    }

    /**
     * With items already shown the error is only printed, so the list stays visible; an empty feed
     * shows the error container instead.
     */
    override fun showFeedLoadingError(throwable: Throwable) {
        if (historyAdapter.itemCount > 0) {
            showError(throwable)
        } else {
            displayFeedLoadingError(true)
        }
    }

    private fun displayFeedLoadingError(visibility: Boolean) {
        viewBinding?.loadingErrorContainer?.setVisibility(visibility)
    }

    override fun showTrackFragments(trackFragmentItems: List<TrackFragmentItem>?) {
        // Any delivered list, even null, hides the error container first.
        displayFeedLoadingError(false)

        // A new view after onDestroyView has a RecyclerView with no adapter, so decorations and
        // the listener are added once per view and not stacked.
        if (viewBinding?.trackFeedRecyclerView?.adapter == null) {
            initAdapter()
        }

        historyAdapter.submitList(trackFragmentItems)
    }

    private fun initAdapter() {
        viewBinding?.trackFeedRecyclerView?.run {
            addItemDecoration(LocationFragmentsDecorator())
            // Gives holders that implement RecyclableHolder a chance to release their state when
            // the RecyclerView recycles them.
            addRecyclerListener {
                if (it is RecyclableHolder) {
                    it.onRecycleHolder()
                }
            }

            // The sticky header decoration reads headers from the same adapter that is attached
            // below.
            val decoration = CustomStickyHeaderDecoration(historyAdapter)
            addItemDecoration(decoration)

            decoration.invalidateHeaders()

            adapter = historyAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onAddZoneClicked() {
        Log.logViewActionNew(requireContext(), this, METRICS_EXTRA_ADD_ZONE_BUTTON)

        presenter.addZone()
    }

    override fun onFragmentClick() {
        Log.logViewActionNew(requireContext(), this, METRICS_EXTRA_FRAGMENT_CLICK)
    }

    override fun showPlacesScreen(personId: Long) {
        val action = ChildPositionFeedFragmentDirections.actionChildPositionFeedFragmentToPlacesFragment(personId)
        findNavController().safeNavigate(action)
    }

    /**
     * The "know more" button, which leads to the payment screen, is shown only while paid is
     * false.
     */
    override fun onPaymentStateChanged(paid: Boolean) {
        viewBinding?.knowMoreButton?.setVisibility(!paid)
    }
}
