/*
 * Holds the single ESIA region that the Success state shows.
 */
package ru.jaltatec.esia.esiaSelectedRegion.view

import ru.jaltatec.core.networking.regions.EsiaRegion

data class Content(
    val region: EsiaRegion,
)
