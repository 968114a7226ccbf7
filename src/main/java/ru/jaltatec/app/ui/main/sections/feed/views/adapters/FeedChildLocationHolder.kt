/*
 * Binds a ChildLocationInfo feed item to a row that contains a MapView and forwards taps on the
 * row's foreground overlay to the shared FeedItemClickListener. The map is created, resumed and
 * asked for its GoogleMap once, in the constructor, so that work happens before any data arrives.
 * applyData only stores the current item and rewires the tap handler, so a recycled holder reports
 * whichever item was bound to it last.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.ui.main.sections.feed.views.CustomInfoWindowAdapter
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedChildLocationHolder(val view: View, val feedItemClickListener: FeedItemClickListener): FeedItemHolder<ChildLocationInfo>(view), OnMapReadyCallback {
    /**
     * Holds the item from the latest applyData call; it is null until the first bind, or after a
     * bind with null data.
     */
    private var childLocationInfo :ChildLocationInfo? = null

    /**
     * MapView must receive onCreate before onResume and getMapAsync; passing null means no saved
     * map state is restored, and getMapAsync(this) delivers the map to this holder's onMapReady.
     */
    init {
        view.findViewById<MapView>(R.id.map).onCreate(null)
        view.findViewById<MapView>(R.id.map).onResume()
        view.findViewById<MapView>(R.id.map).getMapAsync(this)
    }

    override fun applyData(data: ChildLocationInfo?, paid: Boolean) {
        childLocationInfo = data
        // The handler reads the field when the tap happens, so it always reports the item from the
        // most recent bind together with the row view.
        view.findViewById<FrameLayout>(R.id.foreground1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               feedItemClickListener.feedItemClick(childLocationInfo, view)
            }
        })

    }

    private fun tuneMap(map: GoogleMap, context: Context) {
        map.uiSettings.setAllGesturesEnabled(false)
        map.setInfoWindowAdapter(CustomInfoWindowAdapter(context))
    }

    private fun drawChildPosition(context: Context, map: GoogleMap, data: ChildLocationInfo, moveCamera: Boolean = false) {

    }

    private fun drawSchoolPosition(map: GoogleMap, data: ChildLocationInfo, context: Context, moveCamera: Boolean = false) {

    }

 private fun displayUserAvatar(view: ImageView, childLocationInfo: ChildLocationInfo) {

    }

    override fun onMapReady(map: GoogleMap) {

    }

    private fun showInfo(
        view: View,
        data: ChildLocationInfo
    ) {



    }
}
