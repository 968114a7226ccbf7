/*
 * Has the same three-field achievement shape, and the null defaults let kotlinx.serialization
 * decode input that omits widget, screen or metadata.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData

@Serializable
data class FeedAchievementTop3Subject(
    override val widget: FeedAchievementWidget? = null,
    override val screen: FeedAchievementScreen? = null,
    override val metadata: MetaData? = null,
) : Achievement()
