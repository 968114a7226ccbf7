/*
 * Lists the remote places repository, retry, address, analytics, settings, default-zone and
 * subscription objects an implementer must expose for the places screen.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.DefaultZoneProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface PlacesScreenDependencies : ComponentDependencies {
    val placesRepository: RemotePlacesRepository
    val retryManager: RetryManager
    val addressProvider: IAddressProvider
    val analytics: Analytics
    val settingsRepository: SettingsRepository
    /**
     * defaultZoneProvider also appears, with the same name and type, in the add-place-address and
     * feed interfaces.
     */
    val defaultZoneProvider: DefaultZoneProvider
    val subscriptionStateProvider: ISubscriptionStateProvider
}
