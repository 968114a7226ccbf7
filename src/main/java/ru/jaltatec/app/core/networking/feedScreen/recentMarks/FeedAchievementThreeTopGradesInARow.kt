/*
 * Serializable Achievement subtype with the same optional widget, screen and metadata shape as the
 * seven-in-a-row model.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData

/**
 * The null defaults let decoding succeed when a field is absent.
 */
@Serializable
data class FeedAchievementThreeTopGradesInARow(
    override val widget: FeedAchievementWidget? = null,
    override val screen: FeedAchievementScreen? = null,
    override val metadata: MetaData? = null
) : Achievement()
