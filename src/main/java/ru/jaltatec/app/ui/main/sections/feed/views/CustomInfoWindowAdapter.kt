/*
 * Supplies Google Maps marker info windows by inflating infowindowlayout and showing the marker's
 * title in its title text view. Both callbacks build the same view from scratch on each call and
 * keep no state between markers.
 */
package ru.jaltatec.app.ui.main.sections.feed.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import ru.jaltatec.app.R

class CustomInfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View {
        // The view is inflated without a parent because the map draws the returned view itself. A
        // null marker or title leaves the text empty.
        val w = LayoutInflater.from(context).inflate(R.layout.infowindowlayout, null)
        val titleTextView: TextView = w.findViewById(R.id.title)
        titleTextView.text = marker?.title
        return w
    }

    override fun getInfoContents(marker: Marker?): View? {
        val v = LayoutInflater.from(context).inflate(R.layout.infowindowlayout, null)
        val titleTextView: TextView = v.findViewById(R.id.title)
        titleTextView.text = marker?.title
        return v
    }
}
