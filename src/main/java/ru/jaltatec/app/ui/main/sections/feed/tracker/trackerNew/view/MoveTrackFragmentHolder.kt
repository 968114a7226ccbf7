/*
 * Shows one moving track fragment as a list item: the time range, elapsed time and distance as
 * text, the start and end addresses fetched asynchronously, and a map with the track line and
 * boundary zone markers. The map arrives later through getMapAsync, so bindTo stores the item and
 * draws on the map only once it exists, and onMapReady replays bindTo with the stored item. The
 * address lookup runs on the io scheduler and updates the text on the main thread. Each new bind
 * and each recycle cancels the pending lookup, and each bind removes the previous line and markers
 * before drawing new ones.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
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
import ru.jaltatec.core.networking.trackerScreens.BoundaryZone
import ru.jaltatec.core.networking.trackerScreens.Location
import ru.jaltatec.core.networking.trackerScreens.TrackFragment
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemMoveTrackFragmentBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment.BoundaryZoneWithActionItem

/**
 * Implements OnMapReadyCallback so that map drawing can wait for the asynchronous map, and
 * RecyclableHolder so that the owner can clear the map and cancel the address request when the
 * view is reused.
 */
class MoveTrackFragmentHolder(
    private val viewBinding: ItemMoveTrackFragmentBinding,
    private val addressProvider: IAddressProvider,
    private val clickListener: TrackFragmentsAdapter.LocationFragmentClickListener,
) : TrackFragmentHolder<MoveTrackFragmentItem>(viewBinding.root), OnMapReadyCallback,
    RecyclableHolder {

    init {
        with(viewBinding.mapView) {
            // The MapView needs onCreate before getMapAsync; null means there is no saved state to
            // restore. The callback may come after the first bindTo.
            onCreate(null)
            getMapAsync(this@MoveTrackFragmentHolder)
        }
    }

    /**
     * The last bound item, kept so that onMapReady can redraw it and groupId can read it.
     */
    private var data: MoveTrackFragmentItem? = null

    /**
     * Stays null until onMapReady, and until then bindTo skips every map step.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Kept so the next bind can remove the previous item's line from the reused map.
     */
    private var trackPolyline: Polyline? = null
    /**
     * Every marker added by showTrackBounds, so the next bind can remove them all before adding
     * new ones.
     */
    private val trackMarkers = mutableSetOf<Marker>()

    /**
     * The pending address lookup. It is disposed before a new one starts, so a late result for an
     * earlier item cannot overwrite the text of the current one.
     */
    private var addressDisposable: Disposable? = null

    /**
     * Groups items by the day of the year of the fragment, so 1 February gives 32. It is null
     * while nothing is bound.
     */
    override val groupId: Int? get() = data?.fragmentDateTime?.dayOfYear

    override fun bindTo(data: MoveTrackFragmentItem) {
        this.data = data
        itemView.setOnClickListener {
            clickListener.onFragmentClick()
        }
        with(viewBinding) {
            timeRangeTextView.text = data.trackFragment.timeInfo?.range
            // Wraps the elapsed time in parentheses, so "12 min" becomes "(12 min)"; a null value
            // clears the text.
            elapsedTimeTextView.text = data.trackFragment.timeInfo?.elapsed?.let { "($it)" }
            distanceTimeTextView.text = data.trackFragment.distance
            fetchLocationAddresses(
                fromLocation = data.trackFragment.boundaryZonesInfo?.from,
                toLocation = data.trackFragment.boundaryZonesInfo?.to
            )
        }
        // All map steps run only after onMapReady has set googleMap. Otherwise onMapReady draws
        // them later by calling bindTo again.
        googleMap?.let {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL

            // Runs before the markers are added. When the track has points, this call also moves
            // the camera to fit them.
            showTrack(
                track = data.trackFragment.track,
                hasOfflineMovement = data.trackFragment.hasOfflineMovement()
            )

            // Without a track the camera is focused on the boundary zones instead
            showTrackBounds(
                from = data.trackFragment.mapTrackFragmentArrivalInfo(),
                to = data.trackFragment.mapTrackFragmentDestinationInfo(),
                focusBounds = data.trackFragment.track.isNullOrEmpty()
            )
        }
    }

    /**
     * Returns null when there is no destination zone or it has no center. Unlike the arrival zone,
     * it takes its online flag from the track, and a missing time label becomes an empty label.
     */
    private fun TrackFragment.mapTrackFragmentDestinationInfo(): BoundaryZoneWithActionItem? {
        return destinationZone?.center?.let {
            BoundaryZoneWithActionItem(
                isOnline = isOnlineTrack,
                location = destinationZone?.center!!,
                timeLabel = destinationTimeLabel ?: "",
                pointName = destinationZone?.knownZoneInfo?.let { it.name },
                pointType = destinationZone?.knownZoneInfo?.let { it.zoneType }
            )
        }
    }

    private fun TrackFragment.mapTrackFragmentArrivalInfo(): BoundaryZoneWithActionItem? {
        // Builds the start marker data; it is always marked as offline and is null when the
        // arrival zone has no center.
        return arrivalZone?.center?.let {
            BoundaryZoneWithActionItem(
                isOnline = false,
                location = arrivalZone?.center!!,
                timeLabel = arrivalTimeLabel ?: "",
                pointName = arrivalZone?.knownZoneInfo?.let { it.name },
                pointType = arrivalZone?.knownZoneInfo?.let { it.zoneType }
            )
        }
    }

    private fun showTrackBounds(
        from: BoundaryZoneWithActionItem?,
        to: BoundaryZoneWithActionItem?,
        focusBounds: Boolean
    ) {
        // Clears the old markers first, so that rebinding the same holder does not stack markers.
        removeExistsMarkers()
        from?.let {
            // false selects the gray default icon for a start zone; the destination below uses
            // true for the blue one.
            val markerOptions = buildMarkerOptions(it, false)
            googleMap?.addMarker(markerOptions)?.let { trackMarkers.add(it) }
        }
        to?.let {
            val markerOptions = buildMarkerOptions(it, true)
            googleMap?.addMarker(markerOptions)?.let { trackMarkers.add(it) }
        }
        if (focusBounds) {
            // With both zones present the camera fits both; with one it zooms in on it; with none
            // it does not move.
            focusTrackBounds(
                listOf(from, to).mapNotNull { location -> location?.location }
            )
        }
    }

    private fun removeExistsMarkers() {
        trackMarkers.forEach { it.remove() }
        trackMarkers.clear()
    }

    private fun buildMarkerOptions(zone: BoundaryZoneWithActionItem, isDestinationZone: Boolean): MarkerOptions {
        val zoneImageSize = 32.toPx()

        // Centers the icon on the zone point. If the drawable cannot be loaded, the marker keeps
        // the map's default icon.
        return MarkerOptions().anchor(0.5f, 0.5f)
            .position(LatLng(zone.location.latitude, zone.location.longitude))
            .apply {
                ContextCompat.getDrawable(
                    viewBinding.getContext(),
                    getZoneImageRes(zone.pointType?.name, isDestinationZone)
                )?.let { zoneDrawable ->
                    icon(
                        BitmapDescriptorFactory.fromBitmap(
                            drawableToBitmap(
                                zoneDrawable,
                                zoneImageSize,
                                zoneImageSize
                            )
                        )
                    )
                }
            }
    }

    private fun drawableToBitmap(
        drawable: Drawable,
        newWidth: Int? = null,
        newHeight: Int? = null
    ): Bitmap {
        // Uses the drawable's intrinsic size when no size is given. Here it is always drawn at
        // 32dp by 32dp, converted to pixels.
        val bitmap = Bitmap.createBitmap(newWidth ?: drawable.intrinsicWidth, newHeight ?: drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Setting the bounds to the whole canvas scales the drawable to fill the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @DrawableRes
    private fun getZoneImageRes(zoneType: String?, isDestinationZone: Boolean): Int {
        val defRes = if (isDestinationZone) {
            R.drawable.unknown_zone_blue
        } else {
            R.drawable.unknown_zone_gray
        }
        // A null or empty zone type falls back to the direction-specific unknown icon. Any other
        // type is resolved by ZoneImageFactory, with the same icon for both directions.
        return if (zoneType.isNullOrEmpty()) defRes else ZoneImageFactory.getZoneImageRes(zoneType)
    }

    private fun showTrack(
        track: List<Location>?,
        hasOfflineMovement: Boolean?
    ) {
        // Only an explicit true selects red; false and null both give blue.
        val lineColorId = if (hasOfflineMovement == true) {
            R.color.dk_default_red
        } else {
            R.color.dk_default_blue
        }
        val polylineOptions = PolylineOptions().width(6f).color(ContextCompat.getColor(viewBinding.getContext(), lineColorId)).apply {
            // A null track still produces an empty polyline and leaves the camera where it is.
            track?.forEach {
                add(LatLng(it.latitude, it.longitude))
            }
        }
        // Removes the previous item's line before adding the new one.
        trackPolyline?.remove()
        trackPolyline = googleMap?.addPolyline(polylineOptions)
        track?.let { focusTrackBounds(it) }
    }

    private fun focusTrackBounds(track: List<Location>) {
        val trackLatLngs = track.map { LatLng(it.latitude, it.longitude) }
        if (trackLatLngs.isEmpty()) return
        // A single point has no area to fit, so the camera zooms to level 13 on it. Two or more
        // points are fitted inside bounds with a 16dp padding.
        val cameraUpdate = if (trackLatLngs.size == 1) {
            CameraUpdateFactory.newLatLngZoom(trackLatLngs.first(), 13f)
        } else {
            val bounds = with(LatLngBounds.Builder()) {
                trackLatLngs.forEach { this.include(it) }
                build()
            }
            val cameraPadding = 16.toPx()
            CameraUpdateFactory.newLatLngBounds(bounds, cameraPadding)
        }
        googleMap?.moveCamera(cameraUpdate)
    }


    private fun fetchLocationAddresses(
        fromLocation: BoundaryZone?,
        toLocation: BoundaryZone?
    ) {
        addressDisposable?.dispose()
        // Both zones are required. If either is null, no request is made and the address text
        // is cleared.
        val fromBoundary = fromLocation ?: run { viewBinding.addressTextView.text = null; return }
        val toBoundary = toLocation ?: run { viewBinding.addressTextView.text = null; return }

        val locations = listOf(
            fromBoundary.center,
            toBoundary.center
        )
        val unknownAddress = viewBinding.getContext().getString(R.string.address_not_defined)
        // A zone without a center gets the "not defined" text instead of a lookup.
        val singles = locations.map { location ->
            location?.let { addressProvider.getAddress(it) } ?: Single.just(unknownAddress)
        }

        // zip waits for both lookups and keeps their order, so index 0 is the start address and
        // index 1 the end address. An error in either lookup goes to onFetchAddressError.
        addressDisposable = Single.zip(singles) { addresses ->
            listOf(addresses.getOrNull(0) as String, addresses.getOrNull(1) as String)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onAddressesFetched, ::onFetchAddressError)
    }

    /**
     * Any lookup error shows the "not defined" text for both ends, even if one of them resolved.
     */
    private fun onFetchAddressError(throwable: Throwable) {
        throwable.printStackTrace()
        val unknownAddress = viewBinding.getContext().getString(R.string.address_not_defined)
        viewBinding.addressTextView.text = viewBinding.getContext().getString(
            R.string.fromTo,
            unknownAddress,
            unknownAddress
        )
    }

    private fun onAddressesFetched(addresses: List<String>) {
        // Fills the fromTo string with the start address followed by the end address.
        viewBinding.addressTextView.text = viewBinding.getContext().getString(
            R.string.fromTo,
            addresses.getOrNull(0),
            addresses.getOrNull(1)
        )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Applies the raw map style resource, sets the normal map type and installs an empty click
        // listener before the map is stored.
        MapsInitializer.initialize(viewBinding.getContext().applicationContext)

        this.googleMap = googleMap.apply {
            setMapStyle(MapStyleOptions.loadRawResourceStyle(viewBinding.getContext(), R.raw.map_style))
            mapType = GoogleMap.MAP_TYPE_NORMAL
            setOnMapClickListener {  }
        }
        // Draws the item that was bound before the map was ready. This also restarts its address
        // lookup, which disposes the first one.
        data?.let { bindTo(it) }
    }

    override fun onRecycleHolder() {
        googleMap?.run {
            // clear removes the line and markers from the map, but trackPolyline and trackMarkers
            // keep their references until the next bind replaces them. MAP_TYPE_NONE stops the
            // tiles from drawing, and bindTo sets the normal type again.
            clear()
            mapType = GoogleMap.MAP_TYPE_NONE
        }
        addressDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
