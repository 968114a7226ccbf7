/*
 * Shows a tracked child's position, saved zones and location history on a Google map, with a
 * collapsible app bar listing children and a bottom sheet holding a horizontal history list. The
 * presenter drives the screen through the ChildrenPositionView methods, and the fragment reports
 * taps, list scrolls and load-more requests back to it. The map handle, the child's pin, the
 * history markers and polyline, and the hourly/daily mode are shared by many methods. googleMap
 * exists only between onMapReady and onDestroyView, and viewBinding only between onViewCreated and
 * onDestroyView, so every view or map call arriving outside those windows does nothing. When the
 * history list comes to rest, visibleLocationItemSetChanged reports the centred item and, in
 * hourly mode, the items inside the background rectangle.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import javax.inject.Inject
import kotlin.math.abs
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.openUrl
import ru.jaltatec.app.core.rect
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.di.components.ChildrenPositionScreenComponent
import ru.jaltatec.app.core.di.components.DaggerChildrenPositionScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.models.FullScreenBanner
import ru.jaltatec.app.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.app.core.networking.models.Location
import ru.jaltatec.app.core.networking.models.LocationState
import ru.jaltatec.app.core.networking.models.Zone
import ru.jaltatec.app.core.utils.BatteryStateImageFactory
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.DimenUtils
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.FragmentChildrenPositionBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.data.LocationGroup
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.presenter.ChildrenPositionPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter.CenterZoomLinearLayoutManager
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter.LocationGroupViewHolder
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter.LocationGroupsAdapter
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter.LocationHistoryLayoutInteractor
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter.LocationLinearLayoutManager
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter.LocationViewHolder
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter.LocationsAdapter
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter.PaymentDependsHolder
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot.ChildPositionRootFragmentArgs
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot.ChildPositionRootFragmentDirections
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.data.PlacesArgsWrapper
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.CustomStickyHeaderDecoration
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedAdapter
import ru.jaltatec.app.ui.payments.view.PayBannerFragment

/**
 * Besides being the presenter's view, the fragment is its own map-ready callback, app bar offset
 * listener, feed click listener and the load-more callback for both history adapters.
 */
class ChildrenPositionFragment : CoreFragment(R.layout.fragment_children_position), OnMapReadyCallback,
    ChildrenPositionView, AppBarLayout.OnOffsetChangedListener, FeedItemClickListener,
    LocationsAdapter.LoadMoreCallback, LocationGroupsAdapter.LoadMoreCallback {

    /**
     * Screen identifier this fragment supplies to CoreFragment through the overridden name
     * property.
     */
    override val name = "TrackerMain"
    /**
     * The delegate's initializer builds the Dagger component from the application context. When no
     * context is attached it yields null, and onCreate then injects nothing.
     */
    private val component: ChildrenPositionScreenComponent? by nonConfigurationInstance {
        context?.applicationContext?.let { DaggerChildrenPositionScreenComponent.factory().create(it) }
    }

    /**
     * Filled by component.inject in onCreate. It has to be set before onViewCreated calls
     * onAttachView and before any click listener fires.
     */
    @Inject
    lateinit var presenter: ChildrenPositionPresenter

    /**
     * Navigation arguments of the tracker root destination. Only showTrackerProblemsDialog is read
     * here, in showFixTrackerIssueInstructionScreen.
     */
    private val args: ChildPositionRootFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated and cleared in onDestroyView. Every access goes through a safe
     * call, so a presenter callback arriving while no view exists changes nothing.
     */
    private var viewBinding: FragmentChildrenPositionBinding? = null
    /**
     * Key of the nested bundle that holds MapView state inside the fragment's saved state.
     * onSaveInstanceState writes it and onViewCreated reads it back.
     */
    private val bundleKey = "mapViewBundleKey"
    /**
     * Stays true until the first camera animation started by showChildLocation finishes. While it
     * is true, that animation also sets zoom 13; afterwards only the position changes.
     */
    var firstMapShowing = true
    /**
     * Subtracted from half the screen width to get the side padding of the history list. For
     * example, a width of 1080 gives 540 - 24 = 516 on each side, so the first and last items can
     * scroll to the middle.
     */
    private val halfSize = 24
    /**
     * Null before onMapReady and after onDestroyView. Every use is a safe call, so drawing
     * requests made before the map is ready are dropped, not queued.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Markers of the current history drawing. showLocationHistoryOnMap removes each of them before
     * drawing again, and drawLinesAndPoints appends to the list.
     */
    private val historyMarkers = arrayListOf<Marker>()
    /**
     * The line through the current history points. It is removed and rebuilt on each
     * showLocationHistoryOnMap call.
     */
    private var locationHistoryPolyline: Polyline? = null
    /**
     * Used in hourly mode. attachHourlyAdapter and attachDailyAdapter detach one helper before
     * attaching the other, because a RecyclerView accepts only one fling listener and SnapHelper
     * throws if another is already set.
     */
    private val linearSnapHelper = LinearSnapHelper()
    /**
     * Used in daily mode so that a fling moves the list by one day group at a time.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    companion object {
        const val METRICS_EXTRA_STATUS = "Status"
        const val METRICS_EXTRA_ADD_ZONE_BUTTON = "AddZoneButton"
        const val METRICS_EXTRA_PAID_PUSHES_COUNTDOWN = "PaidPushesCountdown"
        const val METRICS_EXTRA_INFO_ICON = "InfoIcon"
        const val METRICS_EXTRA_SELECT_DAILY_HOURLY = "SelectDailyHourly"
        const val METRICS_EXTRA_REFRESH = "Refresh"
        const val METRICS_EXTRA_PLUS_MAP = "PlusMap"
        const val METRICS_EXTRA_MINUS_MAP = "MinusMap"
        const val METRICS_EXTRA_CENTER_MAP = "CenterMap"
    }

    private val requestChildInfoHandler = Handler(Looper.getMainLooper())

    /**
     * The child's pin. When it is null, showChildLocation builds a new pin through an avatar load;
     * otherwise the existing pin is only moved. clearMap, clearChildLocation and onDestroyView
     * reset it.
     */
    var childMarker: Marker? = null
    /**
     * Supplies the colour tint that displayPushCounter applies to the counter text when a mood is
     * given.
     */
    @Inject
    lateinit var markMoodResourceFactory: IMarkMoodResourceFactory

    /**
     * Starts as ByHour to match initViews, which attaches the hourly adapter.
     * changeHistoryDisplayMode toggles it, and the presenter reads it through
     * getLocationHistoryDisplayMode.
     */
    private var locationHistoryDisplayMode = DisplayHistoryMode.ByHour
    /**
     * Lists the children in the app bar. A tap comes back through feedItemClick.
     */
    private val childrenAdapter = FeedAdapter(false, this)
    /**
     * The hourly and daily adapters are fields, so the same instances and their submitted lists
     * are reattached each time the display mode switches.
     */
    private val hourlyAdapter = LocationsAdapter(
        false,
        this, this, 10L
    )
    private val dailyAdapter =
        LocationGroupsAdapter(false, this, this, 5L)

    /**
     * ByHour pairs the hourly adapter with linear snapping and rectangle-based selection. ByDay
     * pairs the daily adapter with pager snapping and reports only the centred group.
     */
    enum class DisplayHistoryMode {
        ByDay,
        ByHour
    }

    /**
     * Injection runs here, after super.onCreate and before the view exists, so the presenter is
     * ready when onViewCreated attaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
    }

    /**
     * MapView keeps its own state, so it is stored in a nested bundle under bundleKey. If the view
     * is already gone, the bundle is still created but left empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An existing nested bundle is reused and a missing one is created and attached first, so
        // MapView always writes into the bundle stored under the key.
        var mapViewBundle: Bundle? = outState.getBundle(bundleKey)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(bundleKey, mapViewBundle)
        }
        viewBinding?.map?.onSaveInstanceState(mapViewBundle)
    }

    /**
     * Binds the view and attaches the presenter before the map or any listener is set up, so
     * callbacks triggered by setup find both in place. The full-screen banner check runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentChildrenPositionBinding.bind(view)
        presenter.onAttachView(this, lifecycle)
        // On a first creation there is no saved state and MapView.onCreate receives null. After
        // recreation it receives the bundle saved in onSaveInstanceState. MapView.onCreate must
        // come before the other MapView lifecycle calls.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(bundleKey)
        }
        viewBinding?.map?.onCreate(mapViewBundle)
        viewBinding?.map?.getMapAsync(this)
        initViews()
        // The presenter decides whether a banner is due for this screen. If it is, the presenter
        // answers through showFullScreenBanner.
        presenter.checkFullScreenBannerShownTrigger(FullScreenBanner.ShownTrigger.ChildrenPositionScreen)
    }

    /**
     * Besides forwarding onResume to MapView, the presenter rechecks payment state on every
     * resume, including a return from the payment screen that wantPushButton opens.
     */
    override fun onResume() {
        super.onResume()
        viewBinding?.map?.onResume()
        presenter.checkPaymentStateChanged()
    }

    /**
     * MapView needs each host lifecycle event forwarded. onStart, onResume, onPause, onStop,
     * onLowMemory and onDestroyView each do this.
     */
    override fun onStart() {
        super.onStart()
        viewBinding?.map?.onStart()
    }

    /**
     * Runs once per view creation. It wires every control, attaches the hourly list to match the
     * initial ByHour mode, and sets up the toolbar.
     */
    private fun initViews() {
        viewBinding?.run {
            personRecyclerView.adapter = childrenAdapter
            attachHourlyAdapter()
            map.getMapAsync(this@ChildrenPositionFragment)

            // Tapping anywhere on the collapsed sheet opens it fully.
            bottomSh.bottomSheet.setOnClickListener{
              expandBottomView()
            }

            // Each map control also sends a metrics event, with one METRICS_EXTRA_* name per
            // button. The events are skipped when no context is attached.
            decImageView.setOnClickListener {
                decreaseMap()
                context?.let { ctx -> Log.logViewActionNew(ctx, this@ChildrenPositionFragment, METRICS_EXTRA_MINUS_MAP) }
            }

            // Zooms in by half a level relative to the current camera zoom.
            incImageView.setOnClickListener {
                increaseMap()
                context?.let { ctx -> Log.logViewActionNew(ctx, this@ChildrenPositionFragment, METRICS_EXTRA_PLUS_MAP) }
            }

            // Centring is handled by the presenter; only the metrics event is sent from here.
            myPositionImageView.setOnClickListener {
                presenter.moveToMe()
                context?.let { ctx -> Log.logViewActionNew(ctx, this@ChildrenPositionFragment, METRICS_EXTRA_CENTER_MAP) }
            }

            addZoneButton.setOnClickListener {
                presenter.showPersonPlaces()
                context?.let { ctx -> Log.logViewActionNew(ctx, this@ChildrenPositionFragment, METRICS_EXTRA_ADD_ZONE_BUTTON) }
            }

            // This button appears only while the app bar is almost fully collapsed (see
            // onOffsetChanged). Tapping it expands the bar again with animation.
            openPersonImageView.setOnClickListener {
                appBar.setExpanded(true, true)
            }

            bottomSh.run {
                infoIcon.setOnClickListener {
                    presenter.openLinkChildrenInstruction()
                    context?.let { ctx -> Log.logViewActionNew(ctx, this@ChildrenPositionFragment, METRICS_EXTRA_INFO_ICON) }
                }
            }
            // Offset changes drive the visibility of openPersonImageView.
            appBar.addOnOffsetChangedListener(this@ChildrenPositionFragment)
            setHasOptionsMenu(true)

            bottomSh.changeLayoutButton.setOnClickListener {
                changeHistoryDisplayMode()
                context?.let { ctx -> Log.logViewActionNew(ctx, this@ChildrenPositionFragment, METRICS_EXTRA_SELECT_DAILY_HOURLY) }
            }

            // Adds the bottom system window inset to the sheet's bottom padding, so the list
            // content is not drawn under the system bar.
            bottomSh.bottomSheet.doOnApplyWindowInsets { v, insets, padding ->
                v.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom)
            }

            // Does the same for the toolbar with the top inset, so the title sits below the status
            // bar.
            childrenPositionToolbar.doOnApplyWindowInsets { v, insets, padding ->
                v.updatePadding(top = padding.top + insets.systemWindowInsetTop)
            }
            initToolbar(childrenPositionToolbar)
        }
    }

    /**
     * The menu is inflated directly into the toolbar. Refresh returns true to consume the click,
     * and any other item returns false. The back arrow delegates to the activity's back handling.
     */
    private fun initToolbar(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.children_positon_menu)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.refresh -> refreshData()
                else -> false
            }
        }

        toolbar.title = getString(R.string.where_children_is)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_wild_gray)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Child views created by the toolbar have no id (-1). The navigation ImageButton and the
        // title TextView get fixed ids so they can be found by id; views that already have an id
        // are left alone.
        toolbar.children.forEach {
            if (it.id == -1) {
                if (it is ImageButton) {
                    it.id = R.id.toolbarBackButton
                } else if (it is TextView) {
                    it.id = R.id.toolbarTitle
                }
            }
        }
    }

    /**
     * Returns true so the toolbar treats the refresh item as handled. The presenter requests fresh
     * child info and a metrics event is sent.
     */
    private fun refreshData(): Boolean {
        presenter.requestChildInfo()
        context?.let { Log.logViewActionNew(it, this, METRICS_EXTRA_REFRESH) }
        return true
    }

    /**
     * verticalOffset is negative while the bar collapses, hence abs. The icon shows only in the
     * last part of the collapse. For example, with height 330 the range is 330 / 1.1 = 300 up to
     * 330, so offsets 300 to 330 show it and anything less hides it.
     */
    override fun onOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
        val height = appbar.height
        viewBinding?.openPersonImageView?.run {
            val offSet = abs(verticalOffset)
            if (offSet in (height / 1.1).toInt()..height) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Uses a global action, so the banner opens from this screen regardless of the local graph.
     */
    override fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo) {
        val action = MainNavigationGraphDirections.actionGlobalFullScreenBanner(fullScreenBannerInfo)
        findNavController().navigate(action)
    }

    /**
     * Replaces whatever is in R.id.container with a new banner that holds the presenter.
     * commitAllowingStateLoss lets this run even after state has been saved, at the cost of the
     * change possibly being lost on restore.
     */
    override fun displayPayBanner() {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.container, PayBannerFragment(presenter), "PayBannerFragment")
            .commitAllowingStateLoss()
    }

    override fun displayAppBar(visibility: Boolean) {
        viewBinding?.run {
            appBar.setVisibility(visibility)
            openPersonImageView.setVisibility(visibility)
        }
    }

    override fun displaySelectPersonPanel(visibility: Boolean) {
        viewBinding?.run {
            personRecyclerView.setVisibility(visibility)
        }
    }

    /**
     * A null count clears the plural label. A null mood leaves the previous tint in place. The
     * description reads "left" only when isFreePushesAvailable is true, so both null and false
     * give the "missed" text. The indicator shows only for an explicit false.
     */
    override fun displayPushCounter(
        containerVisibility: Boolean,
        isFreePushesAvailable: Boolean?,
        count: Int?,
        countText: String?,
        mood: String?
    ) {
        viewBinding?.run {
            pushCounterContainer.setVisibility(containerVisibility)
            pushCountTextView.setText(countText)

            if (mood != null) {
                pushCountTextView.setBackgroundTintList(markMoodResourceFactory.getMoodColorStateList(mood))

            }

            pushTextView.setText(
                if (count != null) pushCounterContainer.context.resources?.getQuantityString(
                    R.plurals.notifications,
                    count
                ) else null
            )
            pushDescriptionTextView.setText(
                if (isFreePushesAvailable == true) {
                    pushCounterContainer.context.getString(R.string.left_in_month)
                } else {
                    pushCounterContainer.context.getString(R.string.missed_in_month)
                }
            )

            pushIndicatorImageView.setVisibility(isFreePushesAvailable == false)

            // Closing only hides views locally; the presenter is not told, so a later call to this
            // method can show the container again. Both listeners are replaced on every call.
            closeIcon.setOnClickListener {
                pushCounterContainer.setVisibility(false)
                openPersonImageView.setVisibility(false)
            }
            wantPushButton.setOnClickListener {
                showPaymentScreen()
                pushCounterContainer.context?.let { ctx ->
                    Log.logViewActionNew(
                        ctx,
                        this@ChildrenPositionFragment,
                        METRICS_EXTRA_PAID_PUSHES_COUNTDOWN
                    )
                }
            }
        }

    }

    /**
     * The list is diffed by FeedAdapter; nothing else on screen changes here.
     */
    override fun showChildrenInfo(items: List<ChildLocationInfo>) {
        childrenAdapter.submitList(items)
    }

    /**
     * Switches the history list to hourly mode. The steps are: stop any fling, swap the snap
     * helpers, install one idle-scroll listener, then set the adapter, layout manager, header
     * decoration and centring padding. It finishes by nudging the list so a selection is reported
     * at once.
     */
    @SuppressLint("SetTextI18n")
    override fun attachHourlyAdapter() {
        viewBinding?.bottomSh?.run {
            // Stopping the scroll first prevents a fling started under the previous layout from
            // continuing with the new adapter.
            locationsRecyclerView.stopScroll()

            listBackground.visibility = View.VISIBLE
            stateTextView.text = ""
            changeLayoutButton.text = getString(R.string.show_by_days)
            // The pager helper must be detached before the linear one is attached, because
            // SnapHelper throws if the RecyclerView already has a fling listener.
            pagerSnapHelper.attachToRecyclerView(null)
            linearSnapHelper.attachToRecyclerView(locationsRecyclerView)
            // Clearing first leaves exactly one listener after repeated switches.
            // attachDailyAdapter does not clear it, so the listener keeps firing in daily mode,
            // which is why visibleLocationItemSetChanged checks the mode.
            locationsRecyclerView.clearOnScrollListeners()
            locationsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Only a list at rest is reported. listBackground's rectangle marks the
                        // band whose items count as visible.
                        RecyclerView.SCROLL_STATE_IDLE -> visibleLocationItemSetChanged(
                            locationsRecyclerView,
                            listBackground.rect
                        )
                        RecyclerView.SCROLL_STATE_DRAGGING -> return
                        RecyclerView.SCROLL_STATE_SETTLING -> return
                        else -> throw Throwable("Unknown Scroll State")
                    }
                }
            })
            locationsRecyclerView.adapter = hourlyAdapter
            // visibleLocationItemSetChanged throws unless this layout manager implements
            // LocationHistoryLayoutInteractor. With no context the layout manager becomes null.
            locationsRecyclerView.layoutManager =
                context?.let { CenterZoomLinearLayoutManager(it, RecyclerView.HORIZONTAL, true) }

            // The cast requires the current adapter to implement StickyRecyclerHeadersAdapter.
            // Each call adds one more decoration; attachDailyAdapter is where decorations are
            // removed.
            CustomStickyHeaderDecoration(locationsRecyclerView.adapter as StickyRecyclerHeadersAdapter<*>).run {
                locationsRecyclerView.addItemDecoration(this)
                this.invalidateHeaders()
            }

            // Equal side padding lets any item, including the first and last, scroll to the
            // horizontal centre where the snap helper and the central-item lookup expect it.
            val unitSize = DimenUtils.getScreenWidth() / 2 - halfSize
            locationsRecyclerView.setPadding(
                unitSize,
                locationsRecyclerView.paddingTop,
                unitSize,
                locationsRecyclerView.paddingBottom
            )

            // Scrolls by one pixel with animation. The list passes through SETTLING back to IDLE,
            // which fires the listener above and reports the centred item without a user gesture.
            triggerScroll()
        }

    }

    /**
     * Switches the history list to daily mode. It shows the "by days" state, hides the background
     * band used for rectangle selection, installs the daily layout manager and pager snapping,
     * drops the hourly header decorations, attaches the daily adapter and nudges the list.
     */
    @SuppressLint("SetTextI18n")
    override fun attachDailyAdapter() {
        viewBinding?.bottomSh?.run {
            changeLayoutButton.text = getString(R.string.show_by_hours)
            stateTextView.text = getString(R.string.by_days)
            stateTextView.visibility = View.VISIBLE
            wrongStateTextView.visibility = View.GONE
            listBackground.visibility = View.GONE

            val unitSize = DimenUtils.getScreenWidth() / 2 - halfSize
            val locationLinearLayoutManager =
                context?.let { LocationLinearLayoutManager(it, RecyclerView.HORIZONTAL, true) }

            locationsRecyclerView.stopScroll()
            locationsRecyclerView.layoutManager = locationLinearLayoutManager
            locationsRecyclerView.setPadding(
                unitSize,
                locationsRecyclerView.paddingTop,
                unitSize,
                locationsRecyclerView.paddingBottom
            )
            // Both helpers are detached before the pager helper is attached, for the same
            // single-fling-listener reason as in attachHourlyAdapter.
            linearSnapHelper.attachToRecyclerView(null)
            pagerSnapHelper.attachToRecyclerView(null)
            pagerSnapHelper.attachToRecyclerView(locationsRecyclerView)

            // Failures while removing a decoration are printed and do not stop the switch.
            for (i: Int in 0 until locationsRecyclerView.itemDecorationCount) {
                try {
                    locationsRecyclerView.removeItemDecorationAt(i)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            locationsRecyclerView.adapter = dailyAdapter
            triggerScroll()
        }

    }

    /**
     * OK only closes the dialog. Details opens the help link through the activity. Tapping outside
     * also dismisses it.
     */
    override fun showAlertDialog(text: String) {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(text)
                .setPositiveButton(R.string.ok) { _, _ -> }
                .setNegativeButton(R.string.details) { _, _ ->
                    activity?.openUrl(getString(R.string.help_link))
                }
                .setCancelable(true)
                .show()
        }
    }

    /**
     * Unlinked children are not shown here; the presenter decides which link instruction to open
     * for them.
     */
    override fun displayPersonInfo(childLocationInfo: ChildLocationInfo) {
        if (childLocationInfo.isLinked) {
            displayLinkedPersonInfo(childLocationInfo)
        } else {
            presenter.openLinkChildrenInstruction(childLocationInfo)
        }
    }

    /**
     * Zones are drawn and the camera moved first. Navigation to the link screen happens only when
     * person info is present; without it, only the zones change.
     */
    override fun displayLinkInstruction(childLocationInfo: ChildLocationInfo?) {
        displayUserZones(childLocationInfo?.zones)

        childLocationInfo?.personInfo?.let {
            findNavController()
                .safeNavigate(
                    ChildPositionRootFragmentDirections.actionChildPositionFragmentToLinkChildFragment(
                        it
                    )
                )
        }
    }

    /**
     * Same flow as displayLinkInstruction, but it leads to the QR-based link screen.
     */
    override fun displayQRLinkInstruction(childLocationInfo: ChildLocationInfo?) {
        displayUserZones(childLocationInfo?.zones)

        childLocationInfo?.personInfo?.let {
            findNavController()
                .safeNavigate(
                    ChildPositionRootFragmentDirections.actionChildPositionFragmentToQrlinkChildFragment(
                        it
                    )
                )
        }
    }

    /**
     * The instruction screen opens when either the navigation argument allows it or the caller
     * forces it. showState passes true when the problem text is tapped.
     */
    override fun showFixTrackerIssueInstructionScreen(
        instructionUrl: String,
        allowScreenShown: Boolean
    ) {
        if (args.showTrackerProblemsDialog || allowScreenShown) {
            findNavController()
                .safeNavigate(
                    ChildPositionRootFragmentDirections.actionChildPositionFragmentToFixTrackerIssueFragment(
                        instructionUrl
                    )
                )
        }
    }

    /**
     * Only child entries react to a tap; any other feed item type is ignored.
     */
    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
        if (feedItem is ChildLocationInfo) {
            presenter.onPersonLocationInfoSelected(feedItem)
        }
    }

    /**
     * Battery state is shown only when the child info carries a context with a charge level. The
     * name comes from personInfo and may be null.
     */
    private fun displayLinkedPersonInfo(childLocationInfo: ChildLocationInfo) {
        displayUserZones(childLocationInfo.zones)

        childLocationInfo.context?.chargeLevel?.let(this::displayBatteryState)

        viewBinding?.let {
            it.bottomSh.infoIcon.setVisibility(true)
            it.bottomSh.nameTextView.text = childLocationInfo.personInfo?.firstName
        }
    }

    /**
     * Draws each zone with coordinates as a translucent circle of Zone.DEFAULT_RADIUS, plus a 32
     * dp icon when it has a type. It then centres the camera at zoom 13. Circles and markers add
     * up across calls until clearMap clears the map.
     */
    private fun displayUserZones(zones: List<Zone>?) {
            context?.let { ctx ->
                zones
                    ?.forEach { zone ->
                        if (zone.latitude != null && zone.longitude != null) {
                            val latLngZone = LatLng(
                                zone.latitude?.toDouble() ?: 0.0,
                                zone.longitude?.toDouble() ?: 0.0
                            )
                            googleMap?.addCircle(
                            CircleOptions()
                                .center(latLngZone)
                                .fillColor(ContextCompat.getColor(ctx, R.color.dk_bw_background_transparent_20))
                                .strokeWidth(0f)
                                .radius(Zone.DEFAULT_RADIUS)
                            )
                            zone.zoneType?.let {
                                val size = 32.toPx()
                                val zoneImage = ZoneImageFactory.getZoneImageRes(it)

                                val zoneDrawable = context?.let { zoneContext ->
                                    ContextCompat.getDrawable(zoneContext, zoneImage)
                                }
                                // The cast requires the zone image resource to be a
                                // BitmapDrawable. The icon is scaled to a square and anchored at
                                // its centre so it sits on the zone point.
                                val myIcon = Bitmap.createScaledBitmap(
                                    (zoneDrawable as BitmapDrawable).bitmap, size, size,
                                    false
                                )
                                googleMap?.addMarker(
                                    MarkerOptions()
                                        .position(latLngZone)
                                        .icon(BitmapDescriptorFactory.fromBitmap(myIcon))
                                        .anchor(0.5f, 0.5f)
                                )
                            }
                        }
                    }
            }

        // The camera goes to the zone with the smallest id among those with coordinates, where a
        // null id counts as 0. For example, zones with ids 7 and 3 put the camera on zone 3. If
        // the list is null or has no usable zone, Zone.DEFAULT_LOCATION is used.
        val zone = zones
            ?.filter { it.hasCoordinates() }
            ?.minByOrNull { it.id ?: 0L }

        val latLng =
            if (zone == null)
                Zone.DEFAULT_LOCATION
            else
                LatLng(zone.latitude!!, zone.longitude!!)

        // moveCamera jumps without animation, unlike the animated moves elsewhere.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
    }

    /**
     * Colour bands are 0 to 10 red and 11 to 20 orange; everything else, including values outside
     * 0 to 100, is green. For example, 15 gives orange. The same colour tints both the text and
     * the battery icon.
     */
    private fun displayBatteryState(chargeLevel: Int) {
        viewBinding?.bottomSh?.run {
            // Returning here prevents requireContext below from throwing once the fragment is
            // detached.
            if (context == null) return

            val colorRes = when {
                (chargeLevel in 0..10) -> {
                    R.color.dk_default_red
                }
                (chargeLevel in 11..20) -> {
                    R.color.dk_dusty_orange
                }
                else -> R.color.dk_default_green
            }
            val color = ContextCompat.getColor(requireContext(), colorRes)
            val imageRes = BatteryStateImageFactory.getImageRes(chargeLevel)
            val image = ContextCompat.getDrawable(requireContext(), imageRes)

            // fromDegrees and toDegrees are equal, so the icon is rotated by a fixed 90 degrees
            // whatever the level. It is shown to the right of the percentage text.
            val rotateDrawable = RotateDrawable()
            rotateDrawable.toDegrees = 90f
            rotateDrawable.fromDegrees = 90f
            rotateDrawable.drawable = image
            rotateDrawable.level = 15
            rotateDrawable.setTint(color)

            chargeTextView.run {
                text = "$chargeLevel%".replace("null", "?")
                setCompoundDrawablesWithIntrinsicBounds(null, null, rotateDrawable, null)
                setTextColor(color)
            }
        }
    }

    /**
     * Stores the map, which makes every guarded map call active from now on. It applies the raw
     * style and installs the info window adapter.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))

        googleMap.setInfoWindowAdapter(
            object : GoogleMap.InfoWindowAdapter {
                // Untitled markers get no custom bubble. Titled markers, which are the history
                // points whose titles are formatted times, get a bubble with that title. Returning
                // null from both methods lets the map fall back to its default window.
                override fun getInfoWindow(marker: Marker): View? {
                    if (marker.title.isNullOrEmpty()) {
                        return null
                    }
                    context?.let {
                        val view = LayoutInflater
                            .from(it)
                            .inflate(R.layout.item_map_bubble, null)

                        view.findViewById<TextView>(R.id.titleTextView).text = marker.title
                        return view
                    }
                    return null
                }

                override fun getInfoContents(marker: Marker): View? {
                    return null
                }
            }
        )
    }

    override fun collapseBottomView() {
        getBottomSheetBehavior()?.run {
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun expandBottomView() {
        getBottomSheetBehavior()?.run {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returns null once the binding is gone. BottomSheetBehavior.from throws if the sheet is not a
     * CoordinatorLayout child with a bottom sheet behaviour.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<ConstraintLayout>? {
        return if (viewBinding?.bottomSh?.bottomSheet != null)
            BottomSheetBehavior.from(viewBinding?.bottomSh?.bottomSheet!!)
        else null
    }

    /**
     * Errors are only printed; the user sees nothing.
     */
    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.progress?.setVisibility(visibility)
    }

    override fun displayHistoryLoadingProgress(status: Boolean) {
        viewBinding?.bottomSh?.loadHistoryProgress?.setVisibility(status)
    }

    /**
     * The delayed transition animates the label's appearance or disappearance inside the sheet.
     */
    override fun displayEmptyHistoryLabel(visibility: Boolean) {
        viewBinding?.bottomSh?.run {
            TransitionManager.beginDelayedTransition(bottomSheet)
            emptyHistoryTextView.setVisibility(visibility)
        }
    }

    /**
     * dx of -1 moves a horizontal list by one pixel; dy has no effect there. The purpose is the
     * idle-state callback that follows the scroll.
     */
    override fun triggerScroll() {
        viewBinding?.bottomSh?.locationsRecyclerView?.smoothScrollBy(-1, 1)
    }

    /**
     * Exceptions from the scroll request are printed and swallowed.
     */
    override fun scrollToPosition(position: Int) {
        try {
            viewBinding?.bottomSh?.locationsRecyclerView?.smoothScrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every overlay: zones, history and the child pin. childMarker is nulled so the next
     * showChildLocation builds a new pin rather than moving a removed one.
     */
    override fun clearMap() {
        googleMap?.clear()
        childMarker = null
    }

    /**
     * Each tap changes the current zoom by half a level, with animation.
     */
    private fun decreaseMap() {
        googleMap?.run {
            animateCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom - .5f))
        }
    }

    private fun increaseMap() {
        googleMap?.run {
            animateCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom + .5f))
        }
    }

    /**
     * Pans to the given location and keeps the current zoom.
     */
    override fun moveToMyPosition(lastLocation: Location) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    lastLocation.latitude,
                    lastLocation.longitude
                )
            )
        )
    }

    /**
     * Shows the code with a single OK button that only closes the dialog.
     */
    override fun showChildCode(code: String) {
        context?.let {
            val builder = MaterialAlertDialogBuilder(it)
            builder.setTitle(R.string.code)
            builder.setMessage(code)
            builder.setPositiveButton(android.R.string.ok) { _, _ -> }
            builder.create()
            builder.show()
        }
    }

    /**
     * Does nothing unless both a location and child context are present. The first completed
     * animation zooms to 13; later ones only pan. If an animation is cancelled, firstMapShowing
     * stays true and the next move zooms again.
     */
    override fun showChildLocation(
        childLocationInfo: ChildLocationInfo,
        location: Location?,
        moveCamera: Boolean
    ) {

        if (location != null && childLocationInfo.context != null) {
            val latLng = LatLng(location.latitude, location.longitude)
            val zoomLevel = if (firstMapShowing) 13f else null
            if (moveCamera) {
                googleMap?.animateCamera(
                    if (zoomLevel != null)
                        CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
                    else CameraUpdateFactory.newLatLng(latLng),
                    object : GoogleMap.CancelableCallback{
                        override fun onFinish() {
                            firstMapShowing = false
                        }

                        override fun onCancel() {}
                    }
                )
            }

            // childMarker stays null until Glide delivers the avatar, so calls made before then
            // start another load. Each delivery removes the current pin before adding its own.
            if (childMarker == null) {
                addChildMarker(latLng, childLocationInfo)
            } else {
                moveChildMarker(latLng)
            }
        }
    }

    /**
     * Removes only the child pin; zones and history stay on the map.
     */
    override fun clearChildLocation() {
        childMarker?.remove()
        childMarker = null
    }

    /**
     * A tracker problem takes precedence over locationState. Problem states show the clickable
     * wrong-state text, and normal states show the plain state text. States not listed below leave
     * both views as they were.
     */
    override fun showState(childLocationInfo: ChildLocationInfo) {
        viewBinding?.bottomSh?.run {
            val trackerProblem = childLocationInfo.trackerProblem

            if (trackerProblem != null) {
                setStateViewsVisibility(false, true)

                wrongStateTextView.text = trackerProblem.text
                // Tapping the problem text opens the instruction only when a link exists, but the
                // tap is logged either way.
                wrongStateTextView.setOnClickListener {
                    trackerProblem.link?.let {
                        showFixTrackerIssueInstructionScreen(it, true)
                    }

                    logWrongMessageClick()
                }
            } else {
                when (childLocationInfo.locationState) {
                    LocationState.PHONE_NOT_CONFIGURED -> {
                        wrongStateTextView.setOnClickListener {
                            showAlertDialog(getString(R.string.phone_not_configured_descr))

                            logWrongMessageClick()
                        }
                        setStateViewsVisibility(false, true)
                        wrongStateTextView.text = getString(R.string.phone_not_configured)
                    }
                    LocationState.NO_INFO_YET -> {
                        setStateViewsVisibility(true, false)
                        stateTextView.text = getString(R.string.no_info_yet)
                    }
                    // Unlike PHONE_NOT_CONFIGURED, tapping this text shows the explanation but
                    // sends no metrics event.
                    LocationState.LONG_TIME_OFFLINE -> {
                        wrongStateTextView.setOnClickListener {
                            showAlertDialog(getString(R.string.long_time_able_online_descr))
                        }
                        setStateViewsVisibility(false, true)
                        wrongStateTextView.text =
                            getString(R.string.long_time_able_online, "")
                    }
                    LocationState.IN_POINT -> {
                        setStateViewsVisibility(true, false)
                        stateTextView.text =
                            getString(
                                R.string.in_this_point_at,
                                DateFormat.format(childLocationInfo.lastLocation?.timestamp, "HH:mm")
                            )
                    }
                    LocationState.USER_NOT_LINKED -> {
                        setStateViewsVisibility(true, false)
                        stateTextView.text =
                            getString(
                                R.string.find_out_where_s_are_now,
                                childLocationInfo.personInfo?.firstName
                            )
                    }
                    // The text is the current zone's name and the last fix time, for example
                    // "<name>, 14:05".
                    LocationState.IN_ZONE -> {
                        val currentZone = childLocationInfo.lastLocation?.timestamp
                        val timestamp = DateFormat.format(currentZone, "HH:mm")

                        val zone = childLocationInfo.currentZone()?.name
                        setStateViewsVisibility(true, false)
                        stateTextView.text = "$zone, $timestamp"
                    }
                    LocationState.KID_TRACKER_VALUE_EXP -> {
                        val time = DateFormat.format(childLocationInfo.lastLocation?.timestamp, "HH:mm")
                        setStateViewsVisibility(true, false)
                        stateTextView.text = getString(R.string.last_update_at_s, time)
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Sends the status-tap metrics event when a context is attached.
     */
    private fun logWrongMessageClick() {
        context?.let {
            Log.logViewActionNew(it, this, METRICS_EXTRA_STATUS)
        }
    }

    /**
     * Moves the existing pin instantly, without animation and without reloading the avatar.
     */
    private fun moveChildMarker(latLng: LatLng) {
        childMarker?.position = latLng
    }

    override fun getContext(): Context? {
        return super.getContext()
    }

    /**
     * Builds the child pin asynchronously: the avatar is loaded, merged into the pin shape, and
     * the marker is added when the drawable arrives. Without a context nothing starts.
     */
    private fun addChildMarker(latLng: LatLng, childLocationInfo: ChildLocationInfo) {
        context ?: return

        val target: CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                val pinIcon = combineAvatarAndPin(resource, requireContext())
                childMarker?.remove()
                // Anchor (0.5, 1) puts the pin's bottom-centre on the location. zIndex 0.1 draws
                // it above zone and history markers, which keep the default of 0.
                childMarker = googleMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .anchor(0.5f, 1f)
                        .icon(pinIcon)
                        .zIndex(0.1f)
                )
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        requireContext().let {
            loadAvatar(it, target, childLocationInfo)
        }
    }

    /**
     * Loads the avatar URL into the target, with a letter avatar built from the initials on a
     * transparent background as the fallback. Both requests are 150 by 150 pixels and
     * circle-cropped.
     */
    private fun loadAvatar(
        context: Context,
        target: CustomTarget<Drawable>,
        childLocationInfo: ChildLocationInfo
    ) {
        val personInfo = childLocationInfo.personInfo

        val initials = personInfo?.initials.orEmpty()
        val backgroundColor = ContextCompat.getColor(context, android.R.color.transparent)
        val letterAvatar = LetterAvatar.createAvatar(
            context,
            initials,
            backgroundColor = backgroundColor
        )

        val requestOptions = RequestOptions().override(150, 150).circleCrop()

        // Inside apply, this is the letter-avatar builder, which is never started on its own. It
        // is passed to error(), so Glide runs it only if the URL request fails.
        Glide.with(this)
            .load(letterAvatar)
            .apply(requestOptions)
            .apply {
                Glide.with(this@ChildrenPositionFragment)
                    .load(childLocationInfo.personInfo?.avatarUrl)
                    .apply(requestOptions)
                    .error(this)
                    .into(target)
            }
    }

    /**
     * showState controls the normal state text and showWrongState the problem text. Hidden views
     * become INVISIBLE, so the sheet layout keeps its height.
     */
    private fun setStateViewsVisibility(showState: Boolean, showWrongState: Boolean) {
        viewBinding?.bottomSh?.run {
            stateTextView.setVisibility(showState, View.INVISIBLE)
            wrongStateTextView.setVisibility(showWrongState, View.INVISIBLE)
        }
    }

    /**
     * @param locations - список локаций. Гарантируется, что первый элемент в списке самый последний
     */
    override fun showLocationHistoryOnMap(
        locations: List<Location>,
        moveToLastLocation: Boolean,
        paid: Boolean,
    ) {
        // Removes the previous drawing first, so each call replaces the history on the map instead
        // of adding to it.
        locationHistoryPolyline?.remove()
        historyMarkers.forEach {
            it.remove()
        }

        drawLinesAndPoints(locations, paid)

        // An empty list still clears the previous drawing but leaves the camera where it is.
        if (moveToLastLocation && locations.isNotEmpty()) {
            val latLng = locations.first().run { LatLng(latitude, longitude) }
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLng(latLng)
            )
        }

    }

    override fun addToLocationHistory(locations: ArrayList<Location>) {

    }

    /**
     * Adds one marker per location in list order and joins them with a 6-pixel blue line. Each
     * marker's title is the formatted timestamp, which the info window adapter shows as a bubble.
     */
    private fun drawLinesAndPoints(locations: List<Location>, paid: Boolean) {
        val polylineOptions = PolylineOptions()
            .width(6f)
        val color = context?.let { ctx -> ContextCompat.getColor(ctx, R.color.dk_default_blue) }
        color?.let { polylineOptions.color(it) }
        locations.forEachIndexed {index, location ->
            val resId = if (paid.not() && index >= 3)
                R.drawable.combined_zone_19
            else
                ZoneImageFactory.getZoneBackgroundRes(location.zone?.zoneType.orEmpty())
            val zoneDrawable = context?.let { ContextCompat.getDrawable(it, resId) }
            val zoneImage = (zoneDrawable as BitmapDrawable).bitmap

            val transparentMarkerDelta = 0.6f
            // For unpaid history, opacity drops by 0.6 per step past index 3. For example, index 4
            // gives 0.6 and index 5 gives 0. Paid points stay fully opaque.
            val markerAlpha =
                if (paid.not() && index >= 3) {
                    (5 - index) * transparentMarkerDelta
                } else {
                    1f
                }

            // Size depends only on the index: points 0 to 2 are 18 dp and later points are 24 dp,
            // paid or not.
            val size = if (index >= 3)
                24.toPx()
            else
                18.toPx()
            val timeFormat = getString(R.string.HUMAN_FORMAT_8)
            val iconBitmap = Bitmap.createScaledBitmap(zoneImage, size, size, false)
            val addMarker = googleMap?.addMarker(
                MarkerOptions()
                            .position(LatLng(location.latitude, location.longitude))
                            .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                            .title(DateFormat.format(location.timestamp, timeFormat))
                            .alpha(markerAlpha)
                            .anchor(0.5f, 0.5f)
            )
            addMarker?.let {
                historyMarkers.add(it)
            }
            polylineOptions.add(LatLng(location.latitude, location.longitude))
        }
        locationHistoryPolyline = googleMap?.addPolyline(polylineOptions)
    }

    /**
     * The person id goes in a wrapper so it can travel as a navigation argument.
     */
    override fun showPlaces(personId: Long) {
        findNavController().safeNavigate(
            ChildPositionRootFragmentDirections.actionChildPositionFragmentToPlacesFragment().setPlacesArgs(
                PlacesArgsWrapper(
                    personId
                )
            )
        )
    }

    /**
     * Scales the pin to the avatar's width, shrinks the avatar to 70%, centres it horizontally and
     * lifts it 3 pixels. For example, avatar width 150 with scaled pin 150 by 180 gives avatar
     * 105, horizontal insets 22, top 19 and bottom 55. Any failure yields null, which leaves the
     * marker with the default icon.
     */
    private fun combineAvatarAndPin(resource: Drawable, context: Context): BitmapDescriptor? {
        val pin = ContextCompat.getDrawable(context, R.drawable.oval)!!

        val scaleFactor = resource.intrinsicWidth / pin.intrinsicWidth.toDouble()

        val r = resources
        val scaledPinBitmap = Bitmap.createScaledBitmap(
            (pin as BitmapDrawable).bitmap,
            (pin.intrinsicWidth * scaleFactor).toInt(),
            (pin.intrinsicHeight * scaleFactor).toInt(),
            true
        )
        val scaledPin = BitmapDrawable(r, scaledPinBitmap)

        val scaledAvatarBitmap = Bitmap.createScaledBitmap(
            (resource as BitmapDrawable).bitmap,
            (resource.intrinsicWidth * 0.70).toInt(),
            (resource.intrinsicHeight * 0.70).toInt(),
            true
        )
        val scaledAvatar = BitmapDrawable(r, scaledAvatarBitmap)

        val layerDrawable = LayerDrawable(arrayOf(scaledPin, scaledAvatar))
        val inset = (scaledPin.intrinsicWidth - scaledAvatar.intrinsicWidth) / 2
        layerDrawable.setLayerInset(
            1,
            inset,
            inset - 3,
            inset,
            (scaledPin.intrinsicHeight - scaledAvatar.intrinsicHeight) / 2 * 2 - inset + 3
        )

        return try {
            BitmapDescriptorFactory.fromBitmap(drawableToBitmap(layerDrawable))
        } catch (_: Exception) {
            null
        }

    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap. A zero or negative
     * intrinsic size makes createBitmap throw, and combineAvatarAndPin's try block catches it.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val b = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val c = Canvas(b)
        drawable.setBounds(0, 0, c.width, c.height)
        drawable.draw(c)
        return b
    }

    /**
     * Opens the global payment screen with this screen's fixed source and entry point values.
     */
    private fun showPaymentScreen() {
        val action =
            MainNavigationGraphDirections.actionGlobalPaymentScreen("kid_tracker")
                .setEntryPointType("KidTracker")
        findNavController().navigate(action)
    }

    /**
     * The paid flag is set on the adapter before the list is submitted. The map drawing follows
     * later, from the scroll callbacks.
     */
    override fun showLocationHistoryByDay(locationGroups: List<LocationGroup>, paid: Boolean) {
        dailyAdapter.setPaid(paid)
        dailyAdapter.submitList(locationGroups)
    }

    override fun showLocationHistoryByHour(locations: List<Location>, paid: Boolean) {
        hourlyAdapter.setPaid(paid)
        hourlyAdapter.submitList(locations)
    }

    /**
     * If the centred history item is locked, the pay banner is shown and the list scrolls back to
     * position 0.
     */
    private fun locationHistoryScrolled(recyclerView: RecyclerView) {
        val layoutInteractor = recyclerView.layoutManager as? LocationHistoryLayoutInteractor
        val centralItem = layoutInteractor?.centralItem

        val centralHolder =
            if (centralItem != null) recyclerView.getChildViewHolder(centralItem) else null
        if (centralHolder is PaymentDependsHolder && centralHolder.locked()) {
            displayPayBanner()
            recyclerView.smoothScrollToPosition(0)
        }

    }

    /**
     * Called when the list comes to rest. It reports the centred item, shows the pay banner if
     * that item is locked, and in hourly mode reports all unlocked items inside rect. It throws if
     * the layout manager lacks LocationHistoryLayoutInteractor.
     */
    fun visibleLocationItemSetChanged(recyclerView: RecyclerView, rect: Rect) {
        val layoutInteractor = recyclerView.layoutManager as? LocationHistoryLayoutInteractor
            ?: throw Throwable("Layout manager must implements " + LocationHistoryLayoutInteractor::class.java.toString())

        findAndHandleCentralItem(layoutInteractor, recyclerView)
        locationHistoryScrolled(recyclerView)

        if (locationHistoryDisplayMode == DisplayHistoryMode.ByHour)
            findRectItems(layoutInteractor, rect, recyclerView)
    }

    /**
     * Dispatches on the centred holder's type. Any other holder type, or no central item, reports
     * nothing.
     */
    private fun findAndHandleCentralItem(
        layoutInteractor: LocationHistoryLayoutInteractor,
        recyclerView: RecyclerView
    ) {
        layoutInteractor.centralItem?.let { centralItem ->
            val centralHolder = recyclerView.getChildViewHolder(centralItem)
            when (centralHolder) {
                is LocationViewHolder -> {
                    handleHourlyHolder(centralHolder)
                }
                is LocationGroupViewHolder -> {
                    handleDailyHolder(centralHolder)
                }
            }
        }
    }

    /**
     * A group without locations is reported as an empty list, together with the holder's locked
     * flag.
     */
    private fun handleDailyHolder(centralHolder: LocationGroupViewHolder) {
        val locations = centralHolder.locationGroup?.locations.orEmpty()
        presenter.onDailyLocationsSelected(locations, centralHolder.locked)
    }

    /**
     * The location may be null; the presenter receives it together with the locked flag.
     */
    private fun handleHourlyHolder(centralHolder: LocationViewHolder) {
        val location = centralHolder.location
        presenter.onHourlyLocationSelected(location, centralHolder.locked)
    }

    private fun findRectItems(
        layoutInteractor: LocationHistoryLayoutInteractor,
        rect: Rect,
        recyclerView: RecyclerView
    ) {
        // Найдем все попавшие в линию ViewHolder'ы
        val locations = arrayListOf<Location>()
        // Locked holders and holders without a location are skipped. An empty result is still
        // sent, so the presenter learns that nothing is visible.
        layoutInteractor.getItemsInRect(rect).forEach { view ->
            val holder = recyclerView.getChildViewHolder(view)
            if (holder is LocationViewHolder) {
                val location = holder.location
                if (location != null && !holder.locked) {
                    locations.add(location)
                }
            }
        }
        presenter.onVisibleItemsSetChanged(locations)
    }

    /**
     * Both history adapters request more data through this single method.
     */
    override fun loadMore() {
        presenter.loadMore()
    }

    /**
     * Each branch attaches the new adapter before asking the presenter for data, and returns the
     * mode that becomes current.
     */
    private fun changeHistoryDisplayMode() {
        locationHistoryDisplayMode = when (locationHistoryDisplayMode) {
            DisplayHistoryMode.ByDay -> setHourlyDisplayMode()
            DisplayHistoryMode.ByHour -> setDailyDisplayMode()
        }
    }

    private fun setHourlyDisplayMode(): DisplayHistoryMode {
        attachHourlyAdapter()
        presenter.displayHistoryByHour()
        return DisplayHistoryMode.ByHour
    }

    private fun setDailyDisplayMode(): DisplayHistoryMode {
        attachDailyAdapter()
        presenter.displayHistoryByDay()
        return DisplayHistoryMode.ByDay
    }

    /**
     * Lets the presenter decide which history list to fill.
     */
    override fun getLocationHistoryDisplayMode(): DisplayHistoryMode {
        return locationHistoryDisplayMode
    }

    /**
     * Toggles the group of views shown when data has to be fetched again.
     */
    override fun displayRetryStatus(visibility: Boolean) {
        viewBinding?.bottomSh?.updateDataGroup?.setVisibility(visibility)
    }

    override fun onStop() {
        super.onStop()
        viewBinding?.map?.onStop()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.map?.onPause()
    }

    /**
     * Clears the map and drops the handle before MapView.onDestroy. childMarker is reset so a
     * recreated view builds a fresh pin. The binding is released last, before super.
     */
    override fun onDestroyView() {
        googleMap?.clear()
        childMarker = null
        googleMap = null
        viewBinding?.map?.onDestroy()
        viewBinding = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        viewBinding?.map?.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        requestChildInfoHandler.removeCallbacksAndMessages("")
        super.onDestroy()
    }
}
