/*
 * Glide target that, once an image loads, uses it as the icon of a Google Maps marker.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

class MarkerTarget<T>(private val marker: Marker) : SimpleTarget<T>() {
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        // Only Bitmap resources change the icon; any other loaded type is ignored.
        if (resource is Bitmap) marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
    }
}
