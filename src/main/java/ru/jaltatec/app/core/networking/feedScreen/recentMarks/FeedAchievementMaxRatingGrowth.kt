/*
 * Serializable achievement that fills the Achievement overrides; widget, screen and metadata each
 * default to null, so input lacking them still decodes.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData

@Serializable
data class FeedAchievementMaxRatingGrowth(
    override val widget: FeedAchievementWidget? = null,
    override val screen: FeedAchievementScreen? = null,
    override val metadata: MetaData? = null
) : Achievement()
