/*
 * Holds one family member's subscription details, with every field nullable and defaulted so
 * partial payloads still decode; expirationDate uses a custom serializer.
 */
package ru.jaltatec.core.networking

import java.time.OffsetDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class FamilyInfo(
    var userId: Long? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var status: String? = null,
    @Serializable(OffsetDateTimeSerializer::class)
    val expirationDate: OffsetDateTime? = null,
    var subscriptionType: String? = null,
    var subscriptionState: SubscriptionState? = null
) {
    fun hasActiveSubscription(): Boolean {
        // Exact, case-sensitive match, so a null status or any other casing counts as inactive.
        return status == "Active"
    }
}
