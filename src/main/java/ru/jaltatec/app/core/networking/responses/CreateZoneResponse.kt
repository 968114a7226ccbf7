package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Zone

/**
 * Ответ на запрос о создании зоны.
 *
 * @property zone Созданная зона [Zone].
 */
data class CreateZoneResponse (
        val zone : Zone
) : BaseResponse()
