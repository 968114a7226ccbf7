/*
 * Immutable view state that pairs the current search query with a list of regions.
 */
package ru.jaltatec.esia.esiaRegions.view

import ru.jaltatec.core.networking.regions.EsiaRegion

data class Content(
    val searchQuery: String,
    val regions: List<EsiaRegion>
)
