/*
 * Carries the serializable subscription payload for a user and their family, and derives from it
 * the blocked flag, whether any subscription is active, and the latest expiry among active ones.
 */
package ru.jaltatec.core.networking

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionInfoResponse(
    var userInfo: UserInfo? = null,
    var familyInfo: FamilyInfo? = null,
    @SerialName("availableGoogleProducts")
    var availableProducts: AvailableProducts? = null,
    var isSimpleLabels: Boolean? = null,
    val slides: List<Slides?>? = null
) {
    enum class Slides {
        ProPush,
        ProRating,
        RatingPlace,
        Push,
        Subject,
        Rating,
        MarksAndHomeworks,
        KidTracker
    }

    /**
     * A null anywhere in the chain gives false.
     */
    fun isBlocked(): Boolean =
        userInfo?.subscriptionState?.isBlocked == true

    fun hasActiveSubscription(): Boolean =
        userInfo?.hasActiveSubscription() == true || familyInfo?.hasActiveSubscription() == true

    // Latest expiration date among the active personal and family subscriptions
    fun getExpireDate(): OffsetDateTime? {
        val dates = mutableListOf<OffsetDateTime?>()

        userInfo?.run {
            if (hasActiveSubscription())
                dates.add(expirationDate)
        }

        familyInfo?.run {
            if (hasActiveSubscription())
                dates.add(expirationDate)
        }

        // compareBy uses compareValues, which orders null below any date, so a null expiration
        // wins only when no active entry has a date; an empty list returns null.
        return dates.maxWithOrNull(compareBy { it })
    }
}
