package ru.jaltatec.app.core.networking.responses

/**
 * Ответ на запрос о привязке ребенка.
 *
 * @property code Код операции.
 */
data class BindChildResponse(
        val code: String?
) : BaseResponse()
