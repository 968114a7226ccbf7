/*
 * Shows one offline-movement track fragment as a holder: time range, elapsed time, message, a
 * "from–to" address line and a small map with the track polyline and zone markers. The MapView is
 * created in init and delivers its GoogleMap asynchronously, so bindTo stores the item and draws
 * on the map only once it exists, and onMapReady replays bindTo with the stored item. Whichever of
 * the two calls comes last does the drawing. Addresses for both zone centers are resolved by an Rx
 * zip off the main thread, and that subscription is cancelled on rebind and on recycle.
 */
package ru.jaltatec.app.ui.main.sections.feed.trackerNew.view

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
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.networking.trackerScreens.BoundaryZone
import ru.jaltatec.app.core.networking.trackerScreens.Location
import ru.jaltatec.app.core.networking.trackerScreens.TrackFragment
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemOfflineMoveTrackFragmentBinding

class OfflineMoveTrackFragmentHolder(
    val viewBinding: ItemOfflineMoveTrackFragmentBinding,
    private val addressProvider: IAddressProvider,
    private val clickListener: TrackFragmentsAdapter.LocationFragmentClickListener
) : TrackFragmentHolder<OfflineMoveTrackFragmentItem>(viewBinding.root),
    OnMapReadyCallback,
    RecyclableHolder {

    /**
     * Kept so onMapReady can redraw the map when the map arrives after binding.
     */
    private var data: OfflineMoveTrackFragmentItem? = null
    /**
     * Null until onMapReady; while null, bindTo fills the text views but skips all map drawing.
     */
    private var googleMap: GoogleMap? = null

    /**
     * The pending address lookup, disposed before a new lookup and on recycle so an old result
     * cannot overwrite the text of a rebound row.
     */
    private var addressDisposable: Disposable? = null

    /**
     * The polyline and markers are held so the next bind can remove them instead of stacking new
     * ones on top.
     */
    private var trackPolyline: Polyline? = null
    private val trackMarkers = mutableSetOf<Marker>()

    /**
     * MapView needs onCreate before getMapAsync. The null bundle means no saved map state is
     * restored.
     */
    init {
        viewBinding.mapView.run {
            onCreate(null)
            getMapAsync(this@OfflineMoveTrackFragmentHolder)
        }
    }

    /**
     * Groups by the fragment's day of year (1–366), and is null before the first bind.
     */
    override fun getGroupId(): Int? {
        return data?.fragmentDateTime?.dayOfYear
    }

    override fun bindTo(data: OfflineMoveTrackFragmentItem) {
        this.data = data
        with(viewBinding) {
            root.setOnClickListener {
                clickListener.onFragmentClick()
            }
            timeRangeTextView.text = data.trackFragment.timeInfo?.range
            // Wraps the elapsed text in parentheses, e.g. "15 min" becomes "(15 min)". A null
            // elapsed value clears the view.
            elapsedTimeTextView.text = data.trackFragment.timeInfo?.elapsed?.let { "($it)" }
            messageTextView.text = data.trackFragment.message
            fetchLocationAddresses(
                data.trackFragment.boundaryZonesInfo?.from,
                data.trackFragment.boundaryZonesInfo?.to
            )
            // Skipped while the map is not ready; onMapReady calls bindTo again with the same
            // item.
            googleMap?.apply {
                mapType = GoogleMap.MAP_TYPE_NORMAL

                // showTrack moves the camera to the track's points, so showTrackBounds only moves
                // it when the track is null or empty.
                showTrack(data.trackFragment.track, data.trackFragment.hasOfflineMovement())
                // Focus on the zone markers only when there is no track to focus on
                showTrackBounds(
                    mapTrackFragmentArrivalInfo(data.trackFragment),
                    mapTrackFragmentDestinationInfo(data.trackFragment),
                    data.trackFragment.track.isNullOrEmpty()
                )
            }
        }
    }

    private fun fetchLocationAddresses(from: BoundaryZone?, to: BoundaryZone?) {
        // Cancels any earlier lookup so only the latest bind can set the address text.
        addressDisposable?.let { if (!it.isDisposed) it.dispose() }
        // Without both zones no lookup starts, and the address text is cleared.
        if (from == null || to == null) { viewBinding.addressTextView.text = null; return }
        val locations = listOf(
            from.center,
            to.center
        )
        val addressNotDefined = viewBinding.getContext().getString(R.string.address_not_defined)
        // A missing center becomes an already-resolved placeholder, so the zip always has exactly
        // two sources in from/to order.
        val addressesSingle = locations.map { center ->
            center?.let { addressProvider.getAddress(it) } ?: Single.just(addressNotDefined)
        }
        // If either lookup fails, the zip fails as a whole and onFetchAddressError shows the
        // placeholder for both sides.
        Single.zip(addressesSingle) { addresses ->
            listOf(addresses.getOrNull(0) as String, addresses.getOrNull(1) as String)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onAddressesFetched, ::onFetchAddressError)
            .also { addressDisposable = it }
    }

    /**
     * Fills the two arguments of the fromTo string: the first is the origin and the second is the
     * destination.
     */
    private fun onAddressesFetched(addresses: List<String>) {
        viewBinding.addressTextView.text = viewBinding.getContext().getString(
            R.string.fromTo, addresses.getOrNull(0), addresses.getOrNull(1)
        )
    }

    private fun onFetchAddressError(throwable: Throwable) {
        throwable.printStackTrace()
        with(viewBinding) {
            val addressNotDefined = getContext().getString(R.string.address_not_defined)
            addressTextView.text = getContext().getString(R.string.fromTo, addressNotDefined, addressNotDefined)
        }
    }

    /**
     * Returns null when the destination zone or its center is missing, and then no destination
     * marker is drawn. A missing time label becomes an empty string.
     */
    private fun mapTrackFragmentDestinationInfo(trackFragment: TrackFragment): ChildPositionFragment.BoundaryZoneWithActionItem? {
        return trackFragment.destinationZone?.center?.let { center ->
            ChildPositionFragment.BoundaryZoneWithActionItem(
                isOnlineTrack = trackFragment.isOnlineTrack,
                location = center,
                actionTime = trackFragment.destinationTimeLabel ?: "",
                nodeName = trackFragment.destinationZone?.knownZoneInfo?.name,
                pointType = trackFragment.destinationZone?.knownZoneInfo?.zoneType
            )
        }
    }

    /**
     * Mirrors the destination mapping, except isOnlineTrack is always false here.
     */
    private fun mapTrackFragmentArrivalInfo(trackFragment: TrackFragment): ChildPositionFragment.BoundaryZoneWithActionItem? {
        return trackFragment.arrivalZone?.center?.let { center ->
            ChildPositionFragment.BoundaryZoneWithActionItem(
                isOnlineTrack = false,
                location = center,
                actionTime = trackFragment.arrivalTimeLabel ?: "",
                nodeName = trackFragment.arrivalZone?.knownZoneInfo?.name,
                pointType = trackFragment.arrivalZone?.knownZoneInfo?.zoneType
            )
        }
    }

    /**
     * Replaces all zone markers on each bind. The origin uses the gray default icon and the
     * destination the blue one.
     */
    private fun showTrackBounds(
        from: ChildPositionFragment.BoundaryZoneWithActionItem?,
        to: ChildPositionFragment.BoundaryZoneWithActionItem?,
        focusBounds: Boolean
    ) {
        removeExistsMarkers()
        from?.let {
            buildMarkerOptions(it, false)
                .apply { googleMap?.addMarker(this)?.run(trackMarkers::add) }
        }
        to?.let {
            buildMarkerOptions(it, true)
                .apply { googleMap?.addMarker(this)?.run(trackMarkers::add) }
        }
        if (focusBounds) {
            // For example, with only an origin zone the list holds one point and the camera zooms
            // to it at level 13. With no zones it does not move.
            focusTrackBounds(listOf(from, to).mapNotNull { it?.location })
        }
    }

    /**
     * Takes each marker off the map and empties the set, so the set only ever holds markers
     * currently shown.
     */
    private fun removeExistsMarkers() {
        trackMarkers.forEach { it.remove() }
        trackMarkers.clear()
    }

    private fun buildMarkerOptions(
        boundaryZone: ChildPositionFragment.BoundaryZoneWithActionItem,
        isDestinationPoint: Boolean
    ): MarkerOptions {
        // Converted with toPx so the icon bitmap gets a fixed size.
        val iconSize = 32.toPx()
        with(MarkerOptions()) {
            // Centers the icon on the zone center instead of pinning its bottom edge there.
            anchor(.5f, .5f)
            position(
                boundaryZone.location.run { LatLng(latitude, longitude) }
            )
            val zoneImageRes = getZoneImageRes(boundaryZone.pointType?.name, isDestinationPoint)
            // If the drawable cannot be loaded, no icon is set and the marker keeps its default
            // look.
            ContextCompat.getDrawable(viewBinding.getContext(), zoneImageRes)
                ?.toBitmap(iconSize, iconSize)
                ?.run(BitmapDescriptorFactory::fromBitmap)
                ?.let { icon(it) }

            return this
        }
    }

    /**
     * Null sizes fall back to the drawable's intrinsic size. Setting bounds to the whole canvas
     * makes the drawable scale to fill the requested size.
     */
    private fun Drawable.toBitmap(
        newWidth: Int? = null,
        newHeight: Int? = null
    ): Bitmap {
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

    /**
     * A null or empty zone type uses the role default: blue for the destination and gray for the
     * origin. Any other type is looked up through ZoneImageFactory.
     */
    private fun getZoneImageRes(zoneType: String?, isDestinationZone: Boolean): Int {
        val defaultImage = if (isDestinationZone) {
            R.drawable.unknown_zone_blue
        } else {
            R.drawable.unknown_zone_gray
        }
        return zoneType
            ?.takeIf(String::isNotEmpty)
            ?.let(ZoneImageFactory::getZoneImageRes)
            ?: defaultImage
    }

    private fun showTrack(trackLocations: List<Location>?, hasOfflineMovement: Boolean?) {
        // A null list returns before touching the polyline or camera.
        if (trackLocations == null) return
        // The track is red only when hasOfflineMovement is true. False or null gives blue.
        val trackColorRes = if (hasOfflineMovement == true) {
            R.color.dk_default_red
        } else {
            R.color.dk_default_blue
        }
        val trackColor = ContextCompat.getColor(viewBinding.getContext(), trackColorRes)
        val polylineOptions = PolylineOptions()
            .width(6f)
            .color(trackColor)
        for (location in trackLocations) {
            polylineOptions.add(LatLng(location.latitude, location.longitude))
        }
        // Removes the previous fragment's line before adding this one.
        trackPolyline?.remove()
        trackPolyline = googleMap?.addPolyline(polylineOptions)
        focusTrackBounds(trackLocations)
    }

    private fun focusTrackBounds(locations: List<Location>) {
        // Bounds cannot be built without points
        if (locations.isEmpty()) return
        val locationsForBounds = locations.map { LatLng(it.latitude, it.longitude) }
        // A single point cannot form useful bounds, so it uses a fixed zoom of 13. Two or more
        // points fit into bounds with 16 padding converted by toPx.
        val mapMove = if (locationsForBounds.size == 1) {
            CameraUpdateFactory.newLatLngZoom(locationsForBounds.first(), 13f)
        } else {
            LatLngBounds.builder()
                .apply {
                    for (latLng in locationsForBounds) {
                        include(latLng)
                    }
                }
                .build()
                .run { CameraUpdateFactory.newLatLngBounds(this, 16.toPx()) }
        }
        googleMap?.moveCamera(mapMove)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Initializes the Maps SDK with the application context before the style is loaded.
        MapsInitializer.initialize(viewBinding.getContext().applicationContext)
        this.googleMap = googleMap
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(viewBinding.getContext(), R.raw.map_style)
        )
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.setOnMapClickListener { }

        // Draws any item bound before the map was ready.
        data?.let(::bindTo)
    }

    /**
     * clear() removes every polyline and marker from the map, and MAP_TYPE_NONE stops tile
     * drawing. bindTo restores MAP_TYPE_NORMAL.
     */
    override fun onRecycleHolder() {
        googleMap?.run {
            clear()
            mapType = GoogleMap.MAP_TYPE_NONE
        }
        // Stops a pending lookup so it cannot write into a recycled row.
        addressDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }
}
