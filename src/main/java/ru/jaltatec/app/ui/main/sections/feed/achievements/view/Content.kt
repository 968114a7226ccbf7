/*
 * Plain data for an achievement screen: a title, the text to share and a nullable type.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.view

import ru.jaltatec.app.core.networking.achievementScreen.AchievementScreen

data class Content(
    val title: String,
    val sharingText: String,
    val type: AchievementScreen.Type?
)
