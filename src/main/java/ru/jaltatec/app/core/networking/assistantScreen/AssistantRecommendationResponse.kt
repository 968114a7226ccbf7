/*
 * Serializable response model pairing an optional survey link and assistant events with nullable
 * metadata required by RestrictableDataModel.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.responses.BaseResponse

/**
 * Only surveyLink has a default; with default Json settings, events and metadata must both be
 * present, metadata possibly as null.
 */
@Serializable
data class AssistantRecommendationResponse(val surveyLink: String? = null,
                                           val events: List<AssistantEvents>,
                                           override val metadata: MetaData?
) : BaseResponse(), RestrictableDataModel
