/*
 * Both fields default to null when absent, and java.io.Serializable also allows Java
 * serialization.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.Zone

@Serializable
data class KnownZoneInfo(
    val name: String? = null,
    val zoneType: Zone.Type? = null
) : java.io.Serializable
