package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Context
import ru.jaltatec.app.core.networking.models.Location

/**
 * Ответ с историей местоположения ребенка.
 *
 * @property locations Список местоположений ребенка
 * @property context Контекст [Context]
 */
data class ChildrenLocationHistoryResponse (
        val locations: List<Location>?,
        val context: Context?
) : BaseResponse()
