/*
 * Carries a region's id, esiaUrl, name and logo; it is decodable by kotlinx and can be passed as
 * java.io.Serializable.
 */
package ru.jaltatec.core.networking.regions

import kotlinx.serialization.Serializable

@Serializable
data class EsiaRegion(
    val regionId: Int? = null,
    val esiaUrl: String? = null,
    val name: String? = null,
    val logoUrl: String? = null
) : java.io.Serializable {
    companion object {
        /**
         * A const val, so its value is inlined where it is used.
         */
        const val SERIALIZABLE_NAME = "EsiaRegion"
    }
}
