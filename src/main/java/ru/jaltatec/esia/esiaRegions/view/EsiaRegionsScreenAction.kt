/*
 * One-off commands for the regions screen: show the selected region, report a throwable, or open
 * authorization for a chosen region.
 */
package ru.jaltatec.esia.esiaRegions.view

import ru.jaltatec.core.networking.regions.EsiaRegion

sealed class EsiaRegionsScreenAction {
    data object ShowSelectedRegion : EsiaRegionsScreenAction()
    data class ShowError(val throwable: Throwable) : EsiaRegionsScreenAction()
    data class ShowEsiaAuthorizationScreen(val region: EsiaRegion) : EsiaRegionsScreenAction()
}
