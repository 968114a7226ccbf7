/*
 * Feed achievement model that kotlinx.serialization can encode and decode, supplying Achievement's
 * widget, screen and metadata.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData

/**
 * All three fields default to null, so decoding accepts input that lacks any of them.
 */
@Serializable
data class FeedAchievementSevenTopGradesInARow(
    override val widget: FeedAchievementWidget? = null,
    override val screen: FeedAchievementScreen? = null,
    override val metadata: MetaData? = null
) : Achievement()
