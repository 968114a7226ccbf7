/*
 * Holds a nullable list of regions that kotlinx.serialization decodes from a response.
 */
package ru.jaltatec.core.networking.regions

import kotlinx.serialization.Serializable

@Serializable
data class EsiaRegionsResponse(
    val regions: List<EsiaRegion>?
)
