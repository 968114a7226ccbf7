/*
 * Holds a full-screen banner's optional button text, colours, image and show trigger, serializable
 * through both kotlinx.serialization and Java serialization.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class FullScreenBanner(
    val buttonText: String?,
    val buttonColor: String?,
    val textColor: String?,
    val image: String?,
    val triggerToShow: String?,
): java.io.Serializable {
    /**
     * Lists the known trigger names; triggerToShow stays a nullable String, so values not in this
     * list still deserialize without error.
     */
    enum class ShownTrigger {
        Authorization, FeedScreen, ChatsScreen, DayBookScreen, GradesScreen, ProfileScreen, PaymentScreen, ChildrenPositionScreen, ChildrenPositionStoryScreen
    }
}
