package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter

import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceAddressView
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.DefaultZoneProvider

/**
 * Picks the place's point: by typing an address (Google Places suggestions) or by moving the map,
 * whose center is turned back into an address with the Geocoder.
 */
class AddPlaceAddressPresenter(
    val placesClient: PlacesClient,
    val settingsRepository: SettingsRepository,
    val geocoder: Geocoder,
    val defaultZoneProvider: DefaultZoneProvider
) : BasePresenter<AddPlaceAddressView>() {

    /**
     * The chosen point; the map starts at the default zone until the user picks another one.
     */
    var selectedLocation: LatLng = defaultZoneProvider.defaultZone
        private set
    var selectedAddress: String? = null
        private set

    fun findAddress(query: String) {
        if (query.isBlank()) {
            view?.showAddressSuggestions(emptyList())
            return
        }
        placesClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.newInstance(query))
            .addOnSuccessListener { response ->
                view?.showAddressSuggestions(
                    response.autocompletePredictions.map { it.placeId to it.getFullText(null).toString() }
                )
            }
            .addOnFailureListener { view?.showError(it) }
    }

    fun selectSuggestion(placeId: String, text: String) {
        val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS))
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                response.place.location?.let { location ->
                    selectedLocation = location
                    selectedAddress = response.place.formattedAddress ?: text
                    view?.moveMapTo(location)
                    view?.showAddress(selectedAddress)
                }
            }
            .addOnFailureListener { view?.showError(it) }
    }

    /**
     * Called when the map stops at a new center: that point becomes the place, and its address is
     * looked up in the background.
     */
    fun onMapCenterChanged(center: LatLng) {
        selectedLocation = center
        selectedAddress = null
        compositeDisposable.add(
            Single.fromCallable {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(center.latitude, center.longitude, 1)
                    ?.firstOrNull()?.getAddressLine(0).orEmpty()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ address ->
                    if (center == selectedLocation) {
                        selectedAddress = address.ifEmpty { null }
                        view?.showAddress(selectedAddress)
                    }
                }, { if (center == selectedLocation) view?.showAddress(null) })
        )
    }
}
