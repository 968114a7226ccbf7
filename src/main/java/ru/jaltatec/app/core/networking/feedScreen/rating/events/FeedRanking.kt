package ru.jaltatec.app.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * Модель для обозначения рейтинга в позиции
 */
@Serializable
data class FeedRanking(
  val place: Int? = null,
  override val metadata: MetaData? = null,
) : RestrictableDataModel
