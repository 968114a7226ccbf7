package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.ChildLocationInfo

/**
 * Ответ на запрос о гео-локации ребенка.
 *
 * @property locationsInfo Список [ChildLocationInfo] с информацией о местоположении ребенка.
 */
data class ChildInfoResponse (
        val locationsInfo: List<ChildLocationInfo>
) : BaseResponse()
