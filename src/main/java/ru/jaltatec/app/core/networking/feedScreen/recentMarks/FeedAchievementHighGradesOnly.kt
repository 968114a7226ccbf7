/*
 * Achievement variant decoded from serialized data, where widget, screen and metadata all default
 * to null when missing, keeping the inherited feed view type and id.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData

@Serializable
data class FeedAchievementHighGradesOnly(
    override val widget: FeedAchievementWidget? = null,
    override val screen: FeedAchievementScreen? = null,
    override val metadata: MetaData? = null
) : Achievement()
