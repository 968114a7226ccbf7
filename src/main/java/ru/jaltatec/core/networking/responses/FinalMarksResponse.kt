/*
 * Serializable response pairing final marks with an optional paywall button.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.gradesBySubjectScreen.GoToPaywallButton

/**
 * finalMarks is a var, so the list can be reassigned after decoding.
 */
@Serializable
class FinalMarksResponse(
    var finalMarks: List<FinalMark>,
    val goToPaywallButton: GoToPaywallButton?
) : BaseResponse()
