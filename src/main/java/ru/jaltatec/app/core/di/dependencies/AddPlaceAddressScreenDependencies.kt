/*
 * Lists what an implementer must expose for the add-place-address screen: the address-lookup
 * clients Geocoder and PlacesClient, plus the settings, default-zone and analytics objects.
 */
package ru.jaltatec.app.core.di.dependencies

import android.location.Geocoder

import com.google.android.libraries.places.api.net.PlacesClient

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.DefaultZoneProvider

interface AddPlaceAddressScreenDependencies : ComponentDependencies {
    val geocoder: Geocoder
    val placesClient: PlacesClient
    val settingsRepository: SettingsRepository
    val defaultZoneProvider: DefaultZoneProvider
    val analytics: Analytics
}
