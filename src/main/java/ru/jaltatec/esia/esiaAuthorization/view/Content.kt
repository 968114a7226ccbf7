/*
 * Holds screen state: an ESIA region paired with a flag for whether the foreground is visible.
 */
package ru.jaltatec.esia.esiaAuthorization.view

import ru.jaltatec.core.networking.regions.EsiaRegion

data class Content(
    val region: EsiaRegion,
    val foregroundVisible: Boolean,
)
