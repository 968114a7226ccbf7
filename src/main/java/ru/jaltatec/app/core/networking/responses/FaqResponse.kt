package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.TopicFAQ

/**
 * Ответ с темами и вопросами-ответами.
 *
 * @property topics Список тем [TopicFAQ]
 */
data class FaqResponse(
        val topics: List<TopicFAQ>?
) : BaseResponse()
