/*
 * Serializable screen targets for internal links, each encoded by its constant name.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
enum class InternalLinkDirections {
    PaymentScreen,
    ChatsScreen,
    DayBookScreen,
    GradesScreen,
    ProfileScreen,
    ChildrenPositionScreen,
    RatingDetailsScreen,
    SettingsScreen,
    FeedScreen
}
