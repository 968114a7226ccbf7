/*
 * Fills one list row for an offline-movement track fragment: time, message and distance text, a
 * from/to address line, and a map with the route line and markers for the arrival and destination
 * zones. The embedded map view is created and its map requested once in init. bindTo stores the
 * item and draws the map at once if the map is ready; otherwise onMapReady calls bindTo again with
 * the stored item, so the map is drawn whichever happens first. The address lookup runs on the io
 * scheduler and writes its text on the main thread, and its subscription is kept so a rebind or
 * recycle can cancel it. The polyline and markers are kept in fields so each redraw removes the
 * previous ones.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemOfflineMoveTrackFragmentBinding
import ru.jaltatec.core.networking.trackerScreens.BoundaryZone
import ru.jaltatec.core.networking.trackerScreens.Location
import ru.jaltatec.core.networking.trackerScreens.TrackFragment
import ru.jaltatec.core_ui.toPx

class OfflineMoveTrackFragmentHolder(
    val viewBinding: ItemOfflineMoveTrackFragmentBinding,
    private val addressProvider: IAddressProvider,
    private val clickListener: TrackFragmentsAdapter.LocationFragmentClickListener
) : TrackFragmentHolder<OfflineMoveTrackFragmentItem>(viewBinding.root), OnMapReadyCallback, RecyclableHolder {

    /**
     * Last bound item, kept so onMapReady can draw it when the map arrives after binding.
     */
    private var data: OfflineMoveTrackFragmentItem? = null
    private var googleMap: GoogleMap? = null
    /**
     * Pending address lookup; it is disposed before a new lookup and on recycle, so a late result
     * cannot overwrite the text of a row that now shows another item.
     */
    private var addressDisposable: Disposable? = null
    /**
     * Handles to the drawn route and markers, kept so the next bind can remove them from the map
     * before drawing again.
     */
    private var trackPolyline: Polyline? = null
    private val trackMarkers: MutableSet<Marker> = mutableSetOf()

    /**
     * Null until an item is bound.
     */
    override val groupId: Int?
        get() = data?.fragmentDateTime?.dayOfYear

    init {
        viewBinding.mapView.let {
            // The map view must get onCreate before getMapAsync; there is no saved state to
            // restore, so null is passed.
            it.onCreate(null)
            it.getMapAsync(this)
        }
    }

    override fun bindTo(data: OfflineMoveTrackFragmentItem) {
        this.data = data

        viewBinding.clickableArea.setOnClickListener {
            clickListener.onFragmentClick()
        }

        viewBinding.apply {
            timeRangeTextView.text = data.trackFragment.timeInfo?.range
            elapsedTimeTextView.text = data.trackFragment.timeInfo?.elapsed?.let { "($it)" }
            messageTextView.text = data.trackFragment.message
            distanceTextView.text = data.trackFragment.distance
        }

        // Runs whether or not the map is ready, so the address text does not depend on the map.
        fetchLocationAddresses(data.trackFragment.boundaryZonesInfo?.from, data.trackFragment.boundaryZonesInfo?.to)

        // With no map yet, the map part is skipped; the later onMapReady calls bindTo again, which
        // also repeats the text and address steps.
        googleMap?.let { googleMap ->
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            showTrack(data.trackFragment.track, data.trackFragment.hasOfflineMovement())
            // The camera is moved to the zones only when there is no track; otherwise showTrack
            // has already fitted the camera to the track.
            showTrackBounds(
                mapTrackFragmentArrivalInfo(data.trackFragment),
                mapTrackFragmentDestinationInfo(data.trackFragment),
                data.trackFragment.track.isNullOrEmpty()
            )
        }
    }

    /**
     * Both zones are required. With either one missing, no lookup starts and the address text is
     * cleared.
     */
    private fun fetchLocationAddresses(from: BoundaryZone?, to: BoundaryZone?) {
        addressDisposable?.let { if (!it.isDisposed) it.dispose() }
        if (from == null || to == null) { viewBinding.addressTextView.text = null; return }
        // Either center may be null; this two-element list keeps the from/to positions for the
        // combiner below.
        val centers = listOf(from.center, to.center)
        val unknownAddress = viewBinding.context.getString(R.string.address_not_defined)
        // Looks up only the non-null centers. Example: from.center null and to.center present
        // gives one lookup, and the combiner yields [address_not_defined, that address].
        addressDisposable = Single.zip(
            centers.filterNotNull().map { addressProvider.getAddress(it) }
        ) { addresses ->
            val found = addresses.iterator()
            // zip passes results as untyped objects in source order, so the iterator hands them
            // out in the same order as the non-null centers.
            centers.map { if (it != null) found.next() as String else unknownAddress }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ addresses ->
                onAddressesFetched(addresses, from, to)
            }, { throwable ->
                onFetchAddressError(throwable, from, to)
            })
    }

    /**
     * On failure both sides fall back to the known zone name, or to the address_not_defined text
     * when there is none.
     */
    private fun onFetchAddressError(throwable: Throwable, from: BoundaryZone?, to: BoundaryZone?) {
        throwable.printStackTrace()
        val unknownAddress = viewBinding.context.getString(R.string.address_not_defined)
        val fromAddress = from?.knownZoneInfo?.name ?: unknownAddress
        val toAddress = to?.knownZoneInfo?.name ?: unknownAddress
        viewBinding.addressTextView.text = viewBinding.context.getString(R.string.fromTo, fromAddress, toAddress)
    }

    private fun onAddressesFetched(addresses: List<String>, from: BoundaryZone?, to: BoundaryZone?) {
        // A known zone name takes precedence over the looked-up address; index 0 is from and index
        // 1 is to, matching the centers list.
        val fromAddress = from?.knownZoneInfo?.name ?: addresses.getOrNull(0)
        val toAddress = to?.knownZoneInfo?.name ?: addresses.getOrNull(1)
        viewBinding.addressTextView.text = viewBinding.context.getString(R.string.fromTo, fromAddress, toAddress)
    }

    /**
     * Returns null when the zone or its center is missing, so no marker is drawn for it; a missing
     * time label becomes empty text.
     */
    private fun mapTrackFragmentDestinationInfo(trackFragment: TrackFragment): ChildPositionFragment.BoundaryZoneWithActionItem? {
        val boundaryZone = trackFragment.destinationZone ?: return null
        val location = boundaryZone.center ?: return null
        return ChildPositionFragment.BoundaryZoneWithActionItem(
            isOnline = trackFragment.isOnlineTrack,
            location = location,
            timeLabel = trackFragment.destinationTimeLabel ?: "",
            pointName = trackFragment.destinationZone?.knownZoneInfo?.name,
            pointType = trackFragment.destinationZone?.knownZoneInfo?.zoneType
        )
    }

    /**
     * Same mapping for the arrival zone, except that it is always marked as not online.
     */
    private fun mapTrackFragmentArrivalInfo(trackFragment: TrackFragment): ChildPositionFragment.BoundaryZoneWithActionItem? {
        val boundaryZone = trackFragment.arrivalZone ?: return null
        val location = boundaryZone.center ?: return null
        return ChildPositionFragment.BoundaryZoneWithActionItem(
            isOnline = false,
            location = location,
            timeLabel = trackFragment.arrivalTimeLabel ?: "",
            pointName = trackFragment.arrivalZone?.knownZoneInfo?.name,
            pointType = trackFragment.arrivalZone?.knownZoneInfo?.zoneType
        )
    }

    private fun showTrackBounds(
        from: ChildPositionFragment.BoundaryZoneWithActionItem?,
        to: ChildPositionFragment.BoundaryZoneWithActionItem?,
        focusBounds: Boolean
    ) {
        // Old markers are removed first, so rebinding a reused row does not stack markers from
        // earlier items.
        removeExistsMarkers()

        from?.let { googleMap?.addMarker(buildMarkerOptions(it, isDestinationPoint = false))?.let(trackMarkers::add) }
        to?.let { googleMap?.addMarker(buildMarkerOptions(it, isDestinationPoint = true))?.let(trackMarkers::add) }

        if (focusBounds) {
            // Only zones that produced an item are used; with one zone, focusTrackBounds zooms in
            // on that single point.
            focusTrackBounds(listOf(from, to).mapNotNull { it?.location })
        }
    }

    private fun removeExistsMarkers() {
        trackMarkers.forEach { it.remove() }
        trackMarkers.clear()
    }

    private fun buildMarkerOptions(
        boundaryZone: ChildPositionFragment.BoundaryZoneWithActionItem,
        isDestinationPoint: Boolean
    ): MarkerOptions {
        // 32 dp in pixels, used as both width and height of the marker icon.
        val size = 32.toPx()
        // Anchor at the center, so the icon is centered on the zone location rather than standing
        // on it.
        return MarkerOptions().anchor(0.5f, 0.5f).apply {
            position(boundaryZone.location.let { LatLng(it.latitude, it.longitude) })
            // When the drawable cannot be loaded, no icon is set and the marker keeps the map's
            // default icon.
            ContextCompat.getDrawable(viewBinding.context, getZoneImageRes(boundaryZone.pointType?.name, isDestinationPoint))?.let {
                icon(BitmapDescriptorFactory.fromBitmap(it.toBitmap(size, size)))
            }
        }
    }

    /**
     * A null size falls back to the drawable's own size; setting bounds to the whole canvas scales
     * the drawable to fill the bitmap.
     */
    private fun Drawable.toBitmap(newWidth: Int? = null, newHeight: Int? = null): Bitmap {
        val bitmap = Bitmap.createBitmap(
            newWidth ?: intrinsicWidth,
            newHeight ?: intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    private fun getZoneImageRes(zoneType: String?, isDestinationZone: Boolean): Int {
        val unknownZoneImageRes =
            if (isDestinationZone) R.drawable.unknown_zone_blue
            else R.drawable.unknown_zone_gray
        // A null or empty type uses the unknown-zone icon, blue for the destination and gray for
        // the arrival.
        return if (zoneType != null && zoneType != "") ZoneImageFactory.getZoneImageRes(zoneType)
        else unknownZoneImageRes
    }

    private fun showTrack(trackLocations: List<Location>?, hasOfflineMovement: Boolean?) {
        // A null track returns before the map is touched.
        trackLocations ?: return
        val lineColor = ContextCompat.getColor(
            viewBinding.context,
            if (hasOfflineMovement == true) R.color.dk_default_red
            else R.color.dk_default_blue
        )
        val options = PolylineOptions().width(6f).color(lineColor)
        trackLocations.forEach { options.add(it.run { LatLng(latitude, longitude) }) }
        // The previous route is removed before the new one is added, so only one route stays on
        // the map.
        trackPolyline?.remove()
        trackPolyline = googleMap?.addPolyline(options)
        focusTrackBounds(trackLocations)
    }

    private fun focusTrackBounds(locations: List<Location>) {
        val track = locations.map { LatLng(it.latitude, it.longitude) }
        // Bounds cannot be built without at least one point
        if (track.isEmpty()) return
        val boundsUpdate =
            if (track.size == 1) {
                CameraUpdateFactory.newLatLngZoom(track.first(), 13f)
            } else {
                val bounds = LatLngBounds.Builder().also { track.forEach(it::include) }.build()
                CameraUpdateFactory.newLatLngBounds(bounds, 16.toPx())
            }
        googleMap?.moveCamera(boundsUpdate)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Initializes the maps library with the application context before styles and bitmap icons
        // are created.
        MapsInitializer.initialize(viewBinding.context.applicationContext)
        this.googleMap = googleMap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(viewBinding.context, R.raw.map_style))
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.setOnMapClickListener {  }
        // Draws an item that was bound before the map was ready.
        data?.let(::bindTo)
    }

    override fun onRecycleHolder() {
        googleMap?.apply {
            // clear removes everything drawn on the map, and MAP_TYPE_NONE stops it from drawing
            // base map tiles while the row is not in use.
            clear()
            mapType = GoogleMap.MAP_TYPE_NONE
        }
        // Cancels a pending lookup so its result cannot land on the recycled row.
        addressDisposable?.let { if (!it.isDisposed) it.dispose() }
    }
}
