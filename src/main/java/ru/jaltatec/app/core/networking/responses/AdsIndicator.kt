/*
 * Identifies one Ads item by its id, read event key and notification type.
 */
package ru.jaltatec.app.core.networking.responses

import java.io.Serializable

data class AdsIndicator(
    val id: Long,
    val eventKey: String,
    val type: Ads.NotificationType,
) : Serializable {

    /**
     * Throws NullPointerException when the Ads has no id or no eventKeyForRead.
     */
    constructor(ads: Ads) : this(
        id = ads.id!!,
        eventKey = ads.eventKeyForRead!!,
        type = ads.type
    )
}
