/*
 * Holds a user's profile and subscription data, deserializable with every field optional, and
 * answers two subscription questions from its status strings.
 */
package ru.jaltatec.core.networking

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class UserInfo(
    var userId: Long? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var status: String? = null,
    @Serializable(OffsetDateTimeSerializer::class)
    val expirationDate: OffsetDateTime? = null,
    var subscriptionType: String? = null,
    var subscriptionState: SubscriptionState? = null,
    val googleSubscriptionState: String? = null
) {
    fun hasActiveSubscription(): Boolean {
        // The match is exact and case-sensitive, so a null status or "active" gives false.
        return status == "Active"
    }

    fun accountHold(): Boolean {
        // The match ignores case; a null googleSubscriptionState gives false.
        return googleSubscriptionState.equals("SUBSCRIPTION_ON_HOLD", true)
    }
}
