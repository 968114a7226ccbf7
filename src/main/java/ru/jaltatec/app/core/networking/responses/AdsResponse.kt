/*
 * Holds the unread count and the Ads list, which Gson reads from the JSON key notifications.
 */
package ru.jaltatec.app.core.networking.responses

import com.google.gson.annotations.SerializedName

data class AdsResponse(
    val unreadCount: Int,
    @SerializedName("notifications") val adsList: List<Ads>
)
