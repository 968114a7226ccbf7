/*
 * Shows one tracked person on a Google map, with a card below it that describes their latest
 * movement. The fragment is the view for ChildPositionPresenter: after
 * presenter.onAttachView(this, lifecycle), the ChildPositionView methods it implements receive the
 * data and turn it into markers, a polyline, texts and navigation. The MapView in the binding is
 * driven by hand, so each fragment lifecycle callback is forwarded to it. onMapReady stores the
 * GoogleMap and only then calls presenter.readyToShowOnMap. Map objects live in nullable fields
 * that clearMap resets together, and address lookups are tracked in a CompositeDisposable that
 * onDestroyView disposes.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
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

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.time.LocalDateTime

import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.isSameYear
import ru.jaltatec.app.core.middle
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.di.components.DaggerChildPositionScreenComponent
import ru.jaltatec.app.core.di.dependencies.ChildPositionScreenDependencies
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core.networking.models.FullScreenBanner
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.networking.models.TrackerProblem
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.trackerScreens.Location
import ru.jaltatec.core.networking.trackerScreens.TrackerOnBoarding
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsThirdFragment
import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.TrackerOnBoardingFragment
import androidx.core.os.bundleOf
import ru.jaltatec.app.core.utils.BatteryStateImageFactory
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.FragmentChildPositionBinding
import ru.jaltatec.app.databinding.ItemChildInfoBubbleBinding
import ru.jaltatec.app.databinding.ItemMapBubbleBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter.ChildPositionPresenter
import javax.inject.Inject

/**
 * The fragment passes itself to getMapAsync, so the map arrives through its own onMapReady.
 */
class ChildPositionFragment :
    CoreFragment(R.layout.fragment_child_position),
    ChildPositionView,
    OnMapReadyCallback {

    /**
     * The three lateinit fields below are filled by component?.inject(this) in onCreate. None may
     * be read before that, and reading one that is still unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: ChildPositionPresenter

    @Inject
    lateinit var addressProvider: IAddressProvider

    /**
     * The binding is non-null only from onViewCreated until onDestroyView. View updates reach it
     * through safe calls, so presenter calls outside that window change nothing on screen.
     */
    private var viewBinding: FragmentChildPositionBinding? = null
    /**
     * A new container is created in each onViewCreated and disposed in onDestroyView.
     * fetchLocationAddress subscribes only while this field is non-null.
     */
    private var compositeDisposable: CompositeDisposable? = null
    override val name get() = "TrackerMainMTS"
    /**
     * Key under which the MapView's own state is nested inside the fragment's saved Bundle.
     * onViewCreated reads it back from the same key.
     */
    private val bundleKey = "mapViewBundleKey"

    /**
     * Null until onMapReady and again after onDestroyView. Map calls use safe calls, so drawing
     * requested before the map is ready is dropped, and canDisplayOnMap reports this state.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The single avatar pin for the person. addChildMarker creates it, and later positions only
     * move it.
     */
    private var childMarker: Marker? = null
    /**
     * Data that infoWindowAdapter renders into the bubble. It is set before the marker is added or
     * moved, so showInfoWindow always draws the newest item.
     */
    private var childMarkerInfoWindowData: BoundaryZoneWithActionItem? = null
    private var trackPolyline: Polyline? = null
    /**
     * Start and end zone markers added by showTrackBounds. clearMap empties the set.
     */
    private val trackMarkers = mutableSetOf<Marker>()
    private var durationMarker: Marker? = null
    /**
     * Limits the automatic opening of the fix instructions to one time per fragment instance.
     * onDestroyView does not reset it, so it still holds when the user comes back from that
     * screen.
     */
    private var fixTrackerIssueShown = false

    /**
     * The component is built only when a context is available. Otherwise it is null, and the
     * injection in onCreate is skipped.
     */
    private val component by nonConfigurationInstance {
        context?.applicationContext?.let { DaggerChildPositionScreenComponent.factory().create(findDependenciesByClass(ChildPositionScreenDependencies::class.java)) }
    }

    /**
     * Supplies showTrackerProblemsDialog, which showFixTrackerIssueInstructionScreen checks.
     */
    private val args by navArgs<ChildPositionFragmentArgs>()

    /**
     * One point of the movement shown on the map and the card. A null pointName makes the display
     * methods look the address up, pointType picks the icon by its enum name, and isOnline drives
     * the online and "now" labels.
     */
    data class BoundaryZoneWithActionItem(
        val isOnline: Boolean,
        val location: Location,
        val timeLabel: String,
        val pointName: String?,
        val pointType: Zone.Type?
    )

    /**
     * Injection runs here, before onViewCreated uses presenter and addressProvider.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
    }

    /**
     * An existing nested bundle is reused, otherwise a new one is put into outState before it is
     * filled. Because it is the same object, what MapView writes into it ends up in the saved
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle(bundleKey)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle().also { outState.putBundle(bundleKey, it) }
        }
        viewBinding?.map?.onSaveInstanceState(mapViewBundle)
    }

    /**
     * The disposable and the binding are created before presenter.onAttachView, so view calls and
     * address lookups that start after attaching find both in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        compositeDisposable = CompositeDisposable()
        viewBinding = FragmentChildPositionBinding.bind(view)
        presenter.onAttachView(this, lifecycle)
        // back from linking a phone (LinkChildInstructionsThirdFragment): the tracker state is loaded again
        if (findNavController().currentBackStackEntry?.savedStateHandle
                ?.remove<Boolean>(LinkChildInstructionsThirdFragment.RELOAD) == true) presenter.refreshData()

        // MapView.onCreate gets the nested bundle written in onSaveInstanceState. getMapAsync
        // delivers the map later, so the first presenter calls may run while googleMap is still
        // null.
        viewBinding?.map?.apply {
            val bundle = savedInstanceState?.getBundle(bundleKey)
            onCreate(bundle)
            getMapAsync(this@ChildPositionFragment)
        }
        initViews()

        presenter.checkFullScreenBannerShownTrigger(FullScreenBanner.ShownTrigger.ChildrenPositionStoryScreen)

        // Shimmer placeholders are shown at the start. Each display method hides its own shimmers
        // when data arrives, and onPause hides all of them.
        viewBinding?.let { applySkeletons() }
    }

    /**
     * MapView needs each lifecycle event forwarded by hand, here and in onStart, onPause, onStop,
     * onDestroyView and onLowMemory.
     */
    override fun onResume() {
        super.onResume()
        viewBinding?.map?.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewBinding?.map?.onStart()
    }

    /**
     * Wires the map buttons, the toolbar and the card. Each click handler acts first and then logs
     * a metric action, and context?.let skips the log when the fragment is detached.
     */
    private fun initViews() {
        viewBinding?.apply {
            decImageView.setOnClickListener {
                decreaseMap()
                context?.let { Log.logViewActionNew(it, this@ChildPositionFragment, METRICS_EXTRA_MINUS_MAP) }
            }
            incImageView.setOnClickListener {
                increaseMap()
                context?.let { Log.logViewActionNew(it, this@ChildPositionFragment, METRICS_EXTRA_PLUS_MAP) }
            }
            myPositionImageView.setOnClickListener {
                presenter.moveToMe()
                context?.let { Log.logViewActionNew(it, this@ChildPositionFragment, METRICS_EXTRA_CENTER_MAP) }
            }
            // Pads the toolbar top by the status bar or display cutout inset, whichever is taller,
            // so its content stays below them.
            childrenPositionToolbar.doOnApplyWindowInsets { toolbar, insets, initialState ->
                val systemBarInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.displayCutout()
                )
                toolbar.updatePadding(top = systemBarInsets.top)
            }
            // The bottom padding of the card is the system bar inset plus spacing_white. For
            // example, a 48 px navigation bar and a 16 px spacing give 64 px.
            storyCardView.doOnApplyWindowInsets { view, insets, initialState, _ ->
                view.updatePadding(
                    bottom = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars(),
                    ).bottom + view.resources.getDimensionPixelSize(R.dimen.spacing_white)
                )
            }
            initToolbar(childrenPositionToolbar)
            infoImageView.setOnClickListener {
                presenter.showLinkChildrenInstruction()
                context?.let { Log.logViewActionNew(it, this@ChildPositionFragment, METRICS_EXTRA_INFO_ICON) }
            }
            allHistoryButton.setOnClickListener {
                Log.logViewActionNew(requireContext(), this@ChildPositionFragment, METRICS_EXTRA_STORY_BUTTON)
                openHistoryFeedScreen()
            }
        }
    }

    /**
     * applySkeletons and dismissSkeletons toggle the same nine shimmer views. The list is empty
     * when the binding is null, so both then do nothing.
     */
    private fun applySkeletons() {
        getSkeletonDependentViews().forEach { it.setVisibility(true) }
    }

    private fun dismissSkeletons() {
        getSkeletonDependentViews().forEach { it.setVisibility(false) }
    }

    private fun getSkeletonDependentViews() = viewBinding?.run {
        listOf(
            nameTextViewShimmer,
            avatarImageViewShimmer,
            fromAddressShimmer,
            fromAddressActionShimmer,
            fromAddressImageShimmer,
            nowShimmer,
            toAddressShimmer,
            toAddressActionShimmer,
            toAddressImageShimmer,
        )
    }.orEmpty()

    private fun openHistoryFeedScreen() {
        findNavController().safeNavigate(
            ChildPositionFragmentDirections.actionChildPositionFragmentToChildPositionFeedFragment()
        )
    }

    /**
     * Fades the card back to full opacity in 300 ms. onMapReady calls it whenever the camera comes
     * to rest.
     */
    private fun showCard() {
        ObjectAnimator.ofFloat(viewBinding?.storyCardView, View.ALPHA, 1f).apply {
            duration = 300
        }.start()
    }

    /**
     * Dims the card to 30% opacity in 300 ms. onMapReady calls it only for camera moves started by
     * a user gesture.
     */
    private fun hideCard() {
        ObjectAnimator.ofFloat(viewBinding?.storyCardView, View.ALPHA, 0.3f).apply {
            duration = 300
        }.start()
    }

    /**
     * Sets up the menu, title and back arrow. Toolbar children without an id then get toolbarTitle
     * or toolbarBackButton, chosen by their type, so these views can be found by id. Children that
     * already have an id keep it.
     */
    @Suppress("RestrictedApi")
    private fun initToolbar(toolbar: Toolbar) {
        toolbar.apply {
            inflateMenu(R.menu.children_positon_menu)

            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Only the refresh item is handled. Every other item returns false, so the
                    // click is passed on.
                    R.id.refresh -> refreshData()
                    else -> false
                }
            }

            title = getString(R.string.where_children_is)
            setNavigationIcon(R.drawable.ic_arrow_back_wild_gray)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            children.forEach { child ->
                if (child.id == View.NO_ID) {
                    when (child) {
                        is TextView -> child.id = R.id.toolbarTitle
                        is ImageButton -> child.id = R.id.toolbarBackButton
                    }
                }
            }
        }
    }

    /**
     * Returns true so the toolbar treats the refresh click as consumed.
     */
    private fun refreshData(): Boolean {
        presenter.refreshData()
        context?.let { Log.logViewActionNew(it, this, METRICS_EXTRA_REFRESH) }
        return true
    }

    /**
     * Uses a global action of the main graph through plain navigate, unlike the other screens
     * here, which go through safeNavigate.
     */
    override fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo) {
        findNavController().navigate(
            MainNavigationGraphDirections.actionGlobalFullScreenBanner(fullScreenBannerInfo)
        )
    }

    override fun showTrackerOnBoarding(onBoarding: TrackerOnBoarding) {
        findNavController().safeNavigate(
            R.id.action_childPositionFragment_to_trackerOnBoardingFragment,
            bundleOf(TrackerOnBoardingFragment.ARG_TRACKER_ON_BOARDING to onBoarding)
        )
    }

    override fun showPayBanner() {
        findNavController().safeNavigate(
            ChildPositionFragmentDirections.actionChildPositionFragmentToProDialog()
        )
    }

    /**
     * Fills the avatar and first name and hides the name shimmer. It also reveals the info icon,
     * which opens the linking instructions.
     */
    override fun showPersonInfo(contextPerson: ContextPerson) {
        bindAvatar(contextPerson)
        viewBinding?.let {
            it.infoImageView.setVisibility(true)
            it.nameTextView.text = contextPerson.firstName
            it.nameTextViewShimmer.setVisibility(false)
        }
    }

    /**
     * A null item clears the whole map, including any track and zone markers. A null or empty
     * pointName is first replaced by a looked-up address. For example, an item with pointName ""
     * reaches showOnMap as a copy that carries the address, or carries "" if the lookup failed.
     */
    override fun showPersonOnMap(item: BoundaryZoneWithActionItem?, person: ContextPerson) {
        if (item == null) {
            clearMap()
        } else {
            if (item.pointName.isNullOrEmpty()) {
                fetchAddressAndShowOnMap(item, person)
            } else {
                showOnMap(item, person)
            }
        }
    }

    /**
     * The address callback already runs on the main thread. Posting again only moves showOnMap to
     * a later message on the main looper. If compositeDisposable is null, no lookup starts and the
     * marker is not updated.
     */
    private fun fetchAddressAndShowOnMap(item: BoundaryZoneWithActionItem, person: ContextPerson) {
        fetchLocationAddress(item.location) { address ->
            Handler(Looper.getMainLooper()).post {
                showOnMap(item.copy(pointName = address), person)
            }
        }
    }

    /**
     * The info-window data is stored first, because the adapter reads it when the marker shows its
     * bubble. Creating the marker is asynchronous, so two quick calls can both see a null
     * childMarker and both call addChildMarker.
     */
    private fun showOnMap(item: BoundaryZoneWithActionItem, person: ContextPerson) {
        childMarkerInfoWindowData = item

        val latLng = LatLng(item.location.latitude, item.location.longitude)
        val childMarker = childMarker
        if (childMarker == null) {
            addChildMarker(latLng, person)
        } else {
            moveChildMarker(latLng)
        }
    }

    override fun displayLinkInstruction(contextPerson: ContextPerson) {
        val action =
            ChildPositionFragmentDirections.actionChildPositionFragmentToLinkChildFragment(contextPerson)
        findNavController().safeNavigate(action)
    }

    override fun displayQRLinkInstruction(contextPerson: ContextPerson) {
        val action =
            ChildPositionFragmentDirections.actionChildPositionFragmentToQrlinkChildFragment(contextPerson)
        findNavController().safeNavigate(action)
    }

    /**
     * Navigates only when the navigation argument allows it or the caller passes allowScreenShown.
     * The URL is handed on as the destination's argument.
     */
    private fun showFixTrackerIssueInstructionScreen(instructionUrl: String, allowScreenShown: Boolean) {
        if (args.showTrackerProblemsDialog || allowScreenShown) {
            val action =
                ChildPositionFragmentDirections.actionChildPositionFragmentToFixTrackerIssueFragment(
                    instructionUrl
                )
            findNavController().safeNavigate(action)
        }
    }

    /**
     * Returns early without a binding or a context, since the icon and the tint need
     * requireContext. A null level hides the label. For example, 15 shows "15%" with the orange
     * tint and icon.
     */
    override fun displayBatteryState(chargeLevelPercent: Int?) {
        val viewBinding = this.viewBinding ?: return
        this.context ?: return
        if (chargeLevelPercent != null) {
            val tint = getChargeTint(chargeLevelPercent)
            val image = getChargeImage(chargeLevelPercent)
            viewBinding.chargeTextView.apply {
                setVisibility(true)
                text = "$chargeLevelPercent%"
                setCompoundDrawablesWithIntrinsicBounds(null, null, image, null)
                setTextColor(tint)
            }
        } else {
            viewBinding.chargeTextView.setVisibility(false)
        }
    }

    /**
     * The battery icon is wrapped in a RotateDrawable whose start and end angles are both 90
     * degrees. Any level therefore turns it a quarter turn, and the level of 15 does not change
     * the angle. It is tinted the same colour as the text.
     */
    private fun getChargeImage(chargeLevelPercent: Int): Drawable {
        val tint = getChargeTint(chargeLevelPercent)
        val imageRes =
            BatteryStateImageFactory.getImageRes(chargeLevelPercent)
        val drawable = ContextCompat.getDrawable(requireContext(), imageRes)
        return RotateDrawable().apply {
            toDegrees = 90f
            fromDegrees = 90f
            setDrawable(drawable)
            setLevel(15)
            setTint(tint)
        }
    }

    /**
     * 0 to 10 gives red and 11 to 20 gives orange. Every other value, negatives and values above
     * 100 included, falls to green.
     */
    private fun getChargeTint(chargeLevelPercent: Int) = ContextCompat.getColor(
        requireContext(), when (chargeLevelPercent) {
            in 0..10 -> R.color.dk_default_red
            in 11..20 -> R.color.dk_dusty_orange
            else -> R.color.dk_default_green
        }
    )

    /**
     * The map is fully configured before it is stored and before the presenter is told, so the
     * presenter's first drawing uses the style, padding and info window adapter.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        googleMap.setInfoWindowAdapter(infoWindowAdapter)
        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                hideCard()
            }
        }
        googleMap.setOnCameraIdleListener {
            showCard()
        }
        // Map padding of 24 dp at the sides, 150 dp at the top and 240 dp at the bottom shrinks
        // the area that camera centring and bounds fitting use.
        googleMap.setPadding(24.toPx(), 150.toPx(), 24.toPx(), 240.toPx())
        this.googleMap = googleMap
        presenter.readyToShowOnMap()
    }

    override fun canDisplayOnMap() = googleMap != null

    /**
     * Errors are only printed as a stack trace. fetchLocationAddress also reports failed lookups
     * here.
     */
    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun displayEmptyDataContainer(visibility: Boolean) {
        viewBinding?.emptyDataContainer?.setVisibility(visibility)
    }

    override fun displayErrorContainer(visibility: Boolean) {
        viewBinding?.loadingErrorContainer?.setVisibility(visibility)
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.progress?.setVisibility(visibility)
    }

    /**
     * The retry group and the problem text are shown in turn: when one is visible, the other is
     * hidden.
     */
    override fun displayRetryStatus(visibility: Boolean) {
        viewBinding?.run {
            wrongStateTextView.setVisibility(!visibility)
            updateDataGroup.setVisibility(visibility)
        }
    }

    /**
     * GoogleMap.clear removes every marker and polyline. The references are nulled even when there
     * is no map, so the next showOnMap creates a new marker instead of moving one that has been
     * removed.
     */
    private fun clearMap() {
        googleMap?.clear()
        trackMarkers.clear()
        childMarker = null
        trackPolyline = null
        childMarkerInfoWindowData = null
        durationMarker = null
    }

    /**
     * Zooms out by half a level from the current camera, animated. For example, 14 becomes 13.5.
     * increaseMap does the same in the other direction.
     */
    private fun decreaseMap() {
        googleMap?.apply {
            animateCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom - 0.5f))
        }
    }

    private fun increaseMap() {
        googleMap?.apply {
            animateCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom + 0.5f))
        }
    }

    private fun logWrongMessageClick() {
        context?.let { Log.logViewActionNew(it, this, METRICS_EXTRA_STATUS) }
    }

    /**
     * Hiding and then showing the bubble makes the map ask infoWindowAdapter for a new view. The
     * bubble therefore reflects the childMarkerInfoWindowData that showOnMap has just stored.
     */
    private fun moveChildMarker(latLng: LatLng) {
        childMarker?.apply {
            position = latLng
            if (isInfoWindowShown) {
                hideInfoWindow()
            }
            showInfoWindow()
        }
    }

    /**
     * Does nothing without a context. Otherwise it loads the avatar, or the letter fallback,
     * through Glide and builds the pin in the callback. Any earlier childMarker is removed there,
     * so overlapping loads leave one pin.
     */
    private fun addChildMarker(latLng: LatLng, person: ContextPerson) {
        if (context == null) {
            return
        }

        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                val pin = combineAvatarAndPin(resource, requireContext())
                childMarker?.remove()
                // The y anchor of 1.11 lies below the icon's bottom edge, so the pin sits slightly
                // above the point. The title " " is not empty, which makes the adapter draw the
                // bubble for this marker.
                childMarker = googleMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .anchor(0.5f, 1.11f)
                        .icon(pin)
                        .title(" ")
                        .zIndex(0f)
                )
                childMarker?.showInfoWindow()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }

        loadAvatar(requireContext(), target, person)
    }

    /**
     * When getInfoWindow returns null, the map asks getInfoContents. That also returns null here,
     * so the map falls back to its default window.
     */
    private val infoWindowAdapter = object : GoogleMap.InfoWindowAdapter {

        override fun getInfoContents(marker: Marker) = null

        // A new bubble is inflated for each request from childMarkerInfoWindowData, not from the
        // marker itself. A marker with an empty title or no stored data gets no custom bubble.
        override fun getInfoWindow(marker: Marker): View? {
            val isTitleEmpty = marker.title.isNullOrEmpty()

            if (isTitleEmpty || childMarkerInfoWindowData == null) {
                return null
            }

            val context = this@ChildPositionFragment.context ?: return null
            val item = childMarkerInfoWindowData
            val infoViewBinding = ItemChildInfoBubbleBinding.inflate(LayoutInflater.from(context))
            infoViewBinding.apply {
                isOnlineTextView.setVisibility(item?.isOnline == true)
                addressTextView.text = item?.pointName
                arrivalTextView.text = item?.timeLabel
            }
            return infoViewBinding.root
        }
    }

    /**
     * Requests a 150 by 150 circle crop of the avatar URL. If that fails, a letter avatar on a
     * transparent background is loaded with the same options, so combineAvatarAndPin always
     * receives a drawable of similar size.
     */
    private fun loadAvatar(context: Context, target: CustomTarget<Drawable>, person: ContextPerson) {
        val color = ContextCompat.getColor(context, android.R.color.transparent)
        val avatar = LetterAvatar.createAvatar(context, person.initials, color = color)
        val options = RequestOptions().override(150, 150).circleCrop()
        Glide.with(this)
            .load(person.avatarUrl)
            .apply(options)
            .error(Glide.with(this).load(avatar).apply(options))
            .into(target)
    }

    /**
     * An empty list leaves the camera unchanged, and one point is centred at zoom 13. Several
     * points are fitted inside their bounds with a 16 dp margin on top of the map padding. The
     * camera jumps there without animation.
     */
    override fun focusTrackBounds(locations: List<Location>) {
        if (locations.isEmpty()) return

        val geopoints = locations.map { LatLng(it.latitude, it.longitude) }
        val cameraUpdate = if (geopoints.size == 1) {
            CameraUpdateFactory.newLatLngZoom(geopoints.first(), 13f)
        } else {
            val bounds = LatLngBounds.builder().apply {
                geopoints.forEach {
                    include(it)
                }
            }.build()
            CameraUpdateFactory.newLatLngBounds(bounds, 16.toPx())
        }
        googleMap?.moveCamera(cameraUpdate)
    }

    /**
     * The pin is scaled to the avatar's width and the avatar is shrunk to 70%. For example, a 150
     * px avatar on a square oval gives a 150 px pin and a 105 px avatar. Then insetH = 45 / 2 =
     * 22, so the insets are 22 px left and right, 19 px on top and 25 px at the bottom, which
     * lifts the avatar 3 px above the centre.
     */
    private fun combineAvatarAndPin(resource: Drawable, context: Context): BitmapDescriptor? {
        val backPin = ContextCompat.getDrawable(context, R.drawable.oval)!!
        val resizeRatio = resource.intrinsicWidth.toDouble() / backPin.intrinsicWidth

        val width = (backPin.intrinsicWidth * resizeRatio).toInt()
        val height = (backPin.intrinsicHeight * resizeRatio).toInt()
        val backPinBitmap = (backPin as BitmapDrawable).bitmap
        val bPin = BitmapDrawable(resources, Bitmap.createScaledBitmap(backPinBitmap, width, height, true))

        // The avatar is shrunk so that it fits inside the pin
        val resourceBitmap = (resource as BitmapDrawable).bitmap
        val resourceWidth = (resource.intrinsicWidth * 0.7).toInt()
        val resourceHeight = (resource.intrinsicHeight * 0.7).toInt()
        val bResource = BitmapDrawable(
            resources,
            Bitmap.createScaledBitmap(resourceBitmap, resourceWidth, resourceHeight, true)
        )

        val layerDrawable = LayerDrawable(arrayOf<Drawable>(bPin, bResource))

        val insetH = (bPin.intrinsicWidth - bResource.intrinsicWidth) / 2
        layerDrawable.setLayerInset(
            1,
            insetH,
            insetH - 3,
            insetH,
            (bPin.intrinsicHeight - bResource.intrinsicHeight) / 2 * 2 - insetH + 3
        )
        // If the bitmap conversion throws, null is returned as the icon.
        return  try {
            BitmapDescriptorFactory.fromBitmap(drawableToBitmap(layerDrawable))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Without an explicit size, the intrinsic size is used. ARGB_8888 keeps transparency, and the
     * drawable is stretched over the whole canvas. buildMarkerOptions passes a 32 dp square.
     */
    private fun drawableToBitmap(drawable: Drawable, newWidth: Int? = null, newHeight: Int? = null): Bitmap {
        val bitmap = Bitmap.createBitmap(
            newWidth ?: drawable.intrinsicWidth,
            newHeight ?: drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Hides the avatar shimmer and loads the avatar URL with a circle crop. On failure it shows a
     * letter avatar, using "" as the initials when the person is null.
     */
    private fun bindAvatar(personInfo: ContextPerson?) {
        viewBinding?.avatarImageViewShimmer?.setVisibility(false)
        viewBinding?.let {
                val options = RequestOptions()
                    .circleCrop()

                Glide
                    .with(requireContext())
                    .load(personInfo?.avatarUrl)
                    .error(
                        Glide.with(requireContext())
                            .load(LetterAvatar.createAvatar(requireContext(), personInfo?.initials ?: ""))
                            .apply(options)
                    )
                    .apply(options)
                    .into(it.avatarImageView)
        }
    }

    /**
     * The instruction button appears only for a problem with a link. Its click opens the
     * instructions and logs the Status metric, and the problem text is shown whenever a problem is
     * present.
     */
    override fun displayTrackerProblems(trackerProblem: TrackerProblem?) {
        viewBinding?.apply {
            instructionButton.setVisibility(trackerProblem?.link != null)
            wrongStateTextView.setVisibility(trackerProblem != null, View.INVISIBLE)
            trackerProblem?.run {
                wrongStateTextView.text = text
                instructionButton.setOnClickListener {
                    link?.run { showFixTrackerIssueInstructionScreen(this, true) }
                    logWrongMessageClick()
                }
            }
            // A problem with a link opens the instruction screen straight away, not only on a button
            // click, once: back from it shows this screen (with its replayed response) again.
            trackerProblem?.link?.takeUnless { fixTrackerIssueShown }?.let {
                fixTrackerIssueShown = true
                showFixTrackerIssueInstructionScreen(it, allowScreenShown = true)
            }
        }
    }

    /**
     * A time in the current year is formatted as "d MMMM". Any other year, or a null time, uses "d
     * MMMM yyyy". The direction arrow needs both ends, and it is red when offline movement was
     * reported and blue otherwise.
     */
    override fun showTrackFragment(
        time: LocalDateTime?,
        beginZone: BoundaryZoneWithActionItem?,
        endZone: BoundaryZoneWithActionItem?,
        hasOfflineMovement: Boolean?,
    ) {
        viewBinding?.let {
            val isSameYear = time?.isSameYear(LocalDateTime.now())
            val pattern = if (isSameYear == true) "d MMMM" else "d MMMM yyyy"
            it.dateTextView.text = DateFormat.format(time, pattern)
            it.directionImageView.setVisibility(beginZone != null && endZone != null)
            val colorRes = if (hasOfflineMovement == true) R.color.dk_default_red else R.color.dk_default_blue
            val color = ContextCompat.getColor(it.directionImageView.context, colorRes)
            it.directionImageView.setColorFilter(color)
        }

        displayArrivalPoint(beginZone)
        displayDestinationPoint(endZone)
    }

    /**
     * A null zone hides all start-point views and their shimmers. A null pointName starts a lookup
     * whose result later fills and shows the text. Until then, the block below clears and hides
     * it, and an empty pointName is hidden without a lookup.
     */
    private fun displayArrivalPoint(boundaryZone: BoundaryZoneWithActionItem?) {
        if (boundaryZone == null) {
            viewBinding?.let {
                it.fromAddressTextView.setVisibility(false)
                it.fromAddressShimmer.setVisibility(false)

                it.fromAddressActionTextView.setVisibility(false)
                it.fromAddressActionShimmer.setVisibility(false)

                it.fromAddressImageView.setVisibility(false)
                it.fromAddressImageShimmer.setVisibility(false)
            }
            return
        }
        val zoneName = boundaryZone.pointName
        val actionTime = boundaryZone.timeLabel
        val zoneType = boundaryZone.pointType?.name
        val zoneImageRes = getZoneImageRes(zoneType, isDestinationZone = false)

        if (zoneName == null) {
            fetchLocationAddress(boundaryZone.location) {
                viewBinding?.fromAddressTextView?.let { textView ->
                    textView.text = it
                    textView.setVisibility(it.isNotEmpty())
                }
                viewBinding?.fromAddressShimmer?.setVisibility(false)
            }
        }

        viewBinding?.let {
            it.fromAddressTextView.setVisibility(!zoneName.isNullOrEmpty())
            it.fromAddressTextView.text = zoneName.orEmpty()
            it.fromAddressShimmer.setVisibility(false)

            it.fromAddressActionTextView.setVisibility(actionTime.isNotEmpty())
            it.fromAddressActionTextView.text = actionTime
            it.fromAddressActionShimmer.setVisibility(false)

            it.fromAddressImageView.setVisibility(true)
            it.fromAddressImageView.setImageResource(zoneImageRes)
            it.fromAddressImageShimmer.setVisibility(false)
        }
    }

    /**
     * A null zone still updates the card: blue default icon, no texts, and the add-zone button
     * shown. The address text's visibility is changed only by the lookup callback. The location
     * check excludes only a null zone.
     */
    private fun displayDestinationPoint(boundaryZone: BoundaryZoneWithActionItem?) {
        val zoneName = boundaryZone?.pointName
        val actionTime = boundaryZone?.timeLabel.orEmpty()
        val zoneType = boundaryZone?.pointType?.name
        val zoneImageRes = getZoneImageRes(zoneType, isDestinationZone = true)

        if (zoneName == null && boundaryZone?.location != null) {
            fetchLocationAddress(boundaryZone.location) {
                viewBinding?.toAddressTextView?.let { textView ->
                    textView.text = it
                    textView.setVisibility(it.isNotEmpty())
                }
                viewBinding?.toAddressShimmer?.setVisibility(false)
            }
        }

        viewBinding?.let {
            it.toAddressTextView.text = zoneName.orEmpty()
            it.toAddressShimmer.setVisibility(false)
            it.toAddressImageView.setImageResource(zoneImageRes)
            it.toAddressImageShimmer.setVisibility(false)

            it.toAddressActionTextView.setVisibility(actionTime.isNotEmpty())
            it.toAddressActionTextView.text = actionTime
            it.toAddressActionShimmer.setVisibility(false)

            // The add-zone button is offered only when the end point has no name. Its click
            // listener is set again on each call.
            it.addPersonZoneButton.setVisibility(boundaryZone?.pointName == null)
            it.addPersonZoneButton.setOnClickListener {
                presenter.addZone()
                Log.logViewActionNew(requireContext(), this, METRICS_EXTRA_ADD_ZONE_BUTTON)
            }

            it.nowTextView.setVisibility(boundaryZone?.isOnline == true)
            it.nowShimmer.setVisibility(false)
        }
    }

    /**
     * A null or empty type gives the grey default for a start point and the blue one for an end
     * point. Any other type name goes to ZoneImageFactory.
     */
    @DrawableRes
    private fun getZoneImageRes(zoneType: String?, isDestinationZone: Boolean): Int {
        val defaultRes = if (isDestinationZone) R.drawable.unknown_zone_blue else R.drawable.unknown_zone_gray

        return if (zoneType.isNullOrEmpty()) {
            defaultRes
        } else {
            ZoneImageFactory.getZoneImageRes(zoneType)
        }
    }

    /**
     * The lookup runs on the IO scheduler, and its result arrives on the main thread. A failure
     * goes to showError, and the callback then gets "", which makes callers hide the text. After
     * onDestroyView the container is disposed, and RxJava disposes anything added to it at once,
     * so late results are dropped.
     */
    private fun fetchLocationAddress(location: Location, onAddressReceive: (String) -> Unit) {
        compositeDisposable?.apply {
            addressProvider.getAddress(location).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onAddressReceive(it)
                }, {
                    showError(it)
                    onAddressReceive("")
                }).also { add(it) }
        }
    }

    /**
     * Does nothing without a context. The previous polyline and duration bubble are removed before
     * the new ones are added. A null track still adds an empty polyline but leaves the camera
     * where it is.
     */
    override fun showTrack(
        trackLocations: List<Location>?,
        duration: String?,
        hasOfflineMovement: Boolean?,
    ) {
        if (context == null) return

        val trackColorRes = if (hasOfflineMovement == true) R.color.dk_default_red else R.color.dk_default_blue
        val trackColor = ContextCompat.getColor(requireContext(), trackColorRes)
        val polylineOptions = PolylineOptions()
            .width(6f)
            .color(trackColor)
        trackLocations?.forEach {
            polylineOptions.add(LatLng(it.latitude, it.longitude))
        }
        trackPolyline?.remove()
        durationMarker?.remove()
        trackPolyline = googleMap?.addPolyline(polylineOptions)
        if (duration != null && trackLocations != null) {
            val durationMarkerLocation = trackLocations.middle()
            if (durationMarkerLocation != null) {
                val generator = IconGenerator(requireContext())
                val markerViewBinding = ItemMapBubbleBinding.inflate(LayoutInflater.from(requireContext()))
                markerViewBinding.apply {
                    titleTextView.text = duration
                    arrowView.background.setTint(trackColor)
                    titleTextView.background.setTint(trackColor)
                }
                // IconGenerator renders the inflated bubble to a bitmap. setBackground(null) drops
                // its own frame, so only the tinted layout backgrounds show. Anchor (0, 1) puts
                // the bubble's bottom-left corner on the point.
                generator.setContentView(markerViewBinding.root)
                generator.setBackground(null)

                googleMap?.addMarker(
                    MarkerOptions().apply {
                        icon(BitmapDescriptorFactory.fromBitmap(generator.makeIcon()))
                        position(LatLng(durationMarkerLocation.latitude, durationMarkerLocation.longitude))
                        anchor(0f, 1f)
                    }
                )?.let { durationMarker = it }
            }
        }
        trackLocations?.let { focusTrackBounds(it) }
    }

    /**
     * Earlier zone markers are removed first. The new ones have no title, so the adapter draws no
     * bubble for them. When focusBounds is set, the camera fits the locations of whichever ends
     * exist, and with neither end it stays put.
     */
    override fun showTrackBounds(
        from: BoundaryZoneWithActionItem?,
        to: BoundaryZoneWithActionItem?,
        contextPerson: ContextPerson,
        focusBounds: Boolean,
    ) {
        removeExistsMarkers()
        from?.let { zone ->
            val options = buildMarkerOptions(zone, isDestinationPoint = false)
            googleMap?.addMarker(options)?.also { trackMarkers.add(it) }
        }

        to?.let { zone ->
            val options = buildMarkerOptions(zone, isDestinationPoint = true)
            googleMap?.addMarker(options)?.also { trackMarkers.add(it) }
        }
        if (focusBounds) {
            listOf(from, to).mapNotNull { it?.location }.also { focusTrackBounds(it) }
        }
    }

    private fun removeExistsMarkers() {
        trackMarkers.forEach {
            it.remove()
        }
    }

    /**
     * Builds a 32 dp square zone icon centred on the location. If the drawable cannot be loaded,
     * no icon is set and the map uses its default marker.
     */
    private fun buildMarkerOptions(
        boundaryZone: BoundaryZoneWithActionItem,
        isDestinationPoint: Boolean
    ): MarkerOptions {
        val size = 32.toPx()
        val options = MarkerOptions()
            .anchor(0.5f, 0.5f)

        options.position(LatLng(boundaryZone.location.latitude, boundaryZone.location.longitude))
        val zoneImageRes = getZoneImageRes(boundaryZone.pointType?.name, isDestinationPoint)
        val zoneDrawable = ContextCompat.getDrawable(requireContext(), zoneImageRes)
        zoneDrawable?.let {
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(drawableToBitmap(zoneDrawable, size, size))
            options.icon(bitmapDescriptor)
        }
        return options
    }

    override fun showPlaces(personId: Long) {
        val action = ChildPositionFragmentDirections.actionChildPositionFragmentToPlacesFragment(personId)
        findNavController().safeNavigate(action)
    }

    override fun onStop() {
        super.onStop()
        viewBinding?.map?.onStop()
    }

    /**
     * Besides pausing the map, hides every shimmer, so they do not appear again when the user
     * returns to the screen.
     */
    override fun onPause() {
        super.onPause()
        viewBinding?.map?.onPause()
        viewBinding?.let { dismissSkeletons() }
    }

    /**
     * Subscriptions are disposed first, so no lookup callback reaches the views being torn down.
     * The map objects and googleMap are cleared before MapView.onDestroy, and the binding is
     * nulled before super.
     */
    override fun onDestroyView() {
        compositeDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        clearMap()
        googleMap = null
        viewBinding?.map?.onDestroy()
        viewBinding = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        viewBinding?.map?.onLowMemory()
        super.onLowMemory()
    }

    /**
     * Action names passed to Log.logViewActionNew for the clicks in this screen.
     */
    companion object {
        const val METRICS_EXTRA_STATUS = "Status"
        const val METRICS_EXTRA_INFO_ICON = "InfoIcon"
        const val METRICS_EXTRA_PLUS_MAP = "PlusMap"
        const val METRICS_EXTRA_MINUS_MAP = "MinusMap"
        const val METRICS_EXTRA_CENTER_MAP = "CenterMap"
        const val METRICS_EXTRA_REFRESH = "Refresh"
        const val METRICS_EXTRA_ADD_ZONE_BUTTON = "AddZoneButton"
        const val METRICS_EXTRA_STORY_BUTTON = "StoryButton"
    }
}
