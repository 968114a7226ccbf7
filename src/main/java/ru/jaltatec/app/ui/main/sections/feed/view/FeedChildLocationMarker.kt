/*
 * Draws a child's last known position on the fragment's map once a marker image is ready, then
 * moves the camera there. It is a function object that takes a Drawable, so it can serve as the
 * callback that receives a loaded image, as PersonAvatarTarget below calls. It adds a translucent
 * accuracy circle and a marker with an optional title, and opens the marker's info window. It then
 * focuses the camera at zoom 13. Nothing happens at all when the location info has no last
 * location.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.models.ChildLocationInfo

internal class FeedChildLocationMarker(
    private val locationInfo: ChildLocationInfo,
    private val fragment: FeedFragment,
    private val animateCamera: Boolean,
) : (Drawable) -> Unit {
    /**
     * The drawable must be a BitmapDrawable, because the cast below throws for any other kind of
     * drawable.
     */
    override fun invoke(markerDrawable: Drawable) {
        val lastLocation = locationInfo.lastLocation
        if (lastLocation != null) {
            val latLng = LatLng(lastLocation.latitude, lastLocation.longitude)
            val circleOptions: CircleOptions =
                CircleOptions().center(latLng).fillColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.dk_bw_background_transparent_20,
                    ),
                ).strokeWidth(0.0f)
            val horizontalAccuracy = lastLocation.horizontalAccuracy
            // The accuracy becomes the circle radius in meters. A null accuracy gives radius 0,
            // and abs turns a value such as -15 into 15.
            val circleWithRadius = circleOptions.radius(
                Math.abs(
                    horizontalAccuracy?.toDouble() ?: 0.0,
                ),
            )
            // zIndex 1 draws the marker above the circle. The anchor at 1.1, 1.1 lies just past
            // the bitmap's bottom-right corner, so the icon sits up and to the left of the point.
            val markerOptions: MarkerOptions =
                MarkerOptions().position(latLng).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        (markerDrawable as BitmapDrawable).bitmap,
                    ),
                ).zIndex(1.0f).anchor(1.1f, 1.1f)
            // The title, which the info window shows, is set only when both the message imitation
            // and its message are non-null.
            val messageImitation = locationInfo.messageImitation
            if (messageImitation != null) {
                val message = messageImitation.message
                if (message != null) {
                    markerOptions.title(
                        message,
                    )
                }
            }
            // When the map is null, nothing is drawn, but the camera is still focused below.
            val map = fragment.map
            if (map != null) {
                map.addCircle(circleWithRadius)
                val marker = map.addMarker(markerOptions)
                if (marker != null) {
                    marker.showInfoWindow()
                }
            }
            // The camera is centered on the point at zoom 13, and animateCamera from the
            // constructor is passed along unchanged.
            fragment.focusCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    13.0f,
                ),
                animateCamera,
            )
        }
    }
}
