/*
 * Carries an optional charge level and two device flags, usable with kotlinx.serialization and
 * Java serialization.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Context(
    val chargeLevel: Int? = null,
    val isGeolocationEnabled: Boolean = false,
    val isBackgroundRefreshEnabled: Boolean = false
) : java.io.Serializable {
    /**
     * True only when both flags are true.
     */
    fun hasFullGeoAccess(): Boolean = isGeolocationEnabled && isBackgroundRefreshEnabled
}
