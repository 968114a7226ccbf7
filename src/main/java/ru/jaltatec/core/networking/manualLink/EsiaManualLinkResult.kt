/*
 * Carries an optional link status and support link, both null by default, so a decoded payload may
 * leave out either.
 */
package ru.jaltatec.core.networking.manualLink

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.regions.EsiaLinkStatus

@Serializable
data class EsiaManualLinkResult(
    val esiaLinkStatus: EsiaLinkStatus? = null,
    val supportLink: String? = null
): java.io.Serializable
