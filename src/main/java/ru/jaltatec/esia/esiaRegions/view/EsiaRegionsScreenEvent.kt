/*
 * Inputs the regions screen can report: search text changes, a clear-search click, a picked
 * region, a refresh request, and ActionInvoked.
 */
package ru.jaltatec.esia.esiaRegions.view

import ru.jaltatec.core.networking.regions.EsiaRegion

sealed class EsiaRegionsScreenEvent {
    data class SearchTextChanged(val text: String) : EsiaRegionsScreenEvent()
    data object ClearSearchClick : EsiaRegionsScreenEvent()
    data class RegionSelected(val region: EsiaRegion) : EsiaRegionsScreenEvent()
    data object Refresh : EsiaRegionsScreenEvent()
    data object ActionInvoked : EsiaRegionsScreenEvent()
}
