/*
 * Serializable achievement model whose widget, screen and metadata override the properties
 * declared by Achievement, each optional and null unless supplied.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData

@Serializable
data class FeedAchievementTop10SubjectRankingInParallel(
    override val widget: FeedAchievementWidget? = null,
    override val screen: FeedAchievementScreen? = null,
    override val metadata: MetaData? = null,
) : Achievement()
