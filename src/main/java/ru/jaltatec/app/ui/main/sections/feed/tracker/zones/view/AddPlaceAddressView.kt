package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import com.google.android.gms.maps.model.LatLng
import ru.jaltatec.app.core.fragments.CoreView

interface AddPlaceAddressView : CoreView {
    /**
     * Found addresses matching the typed text, as (place id, full text) pairs.
     */
    fun showAddressSuggestions(suggestions: List<Pair<String, String>>)
    fun showAddress(address: String?)
    fun moveMapTo(location: LatLng)
}
