/*
 * Lists the inputs the selected-region screen receives: refresh, reselect the region, and
 * ActionInvoked, none of which carries data.
 */
package ru.jaltatec.esia.esiaSelectedRegion.view

sealed class EsiaSelectedRegionScreenEvent {
    data object Refresh : EsiaSelectedRegionScreenEvent()
    data object ReselectRegion : EsiaSelectedRegionScreenEvent()
    data object ActionInvoked : EsiaSelectedRegionScreenEvent()
}
