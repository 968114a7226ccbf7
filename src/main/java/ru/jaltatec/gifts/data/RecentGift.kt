/*
 * Holds one recent gift: every field is nullable with a null default, so partial data can still be
 * decoded.
 */
package ru.jaltatec.gifts.data

import kotlinx.serialization.Serializable

@Serializable
data class RecentGift (
    val isNew: Boolean? = null,
    val person: Person? = null,
    val date: String? = null,
    val comment: String? = null,
    val imageUrl: String? = null,
    val messengerEntryPoint: MessengerEntryPoint? = null
) : java.io.Serializable
