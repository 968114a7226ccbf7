/*
 * Decodes a day book reply into an optional list of weeks and an optional paywall button, each
 * defaulting to null when the key is missing.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.gradesBySubjectScreen.GoToPaywallButton
import ru.jaltatec.core.networking.models.Week

@Serializable
data class DayBookResponse(
    val weeks: List<Week>? = null,
    val goToPaywallButton: GoToPaywallButton? = null
) : BaseResponse()
