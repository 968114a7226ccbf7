/*
 * Logs the survey analytics action, then opens the given URL. Without a fragment context, only the
 * log happens.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.core_ui.openUrl

internal class OpenSurveyAction(private val fragment: HighFiveRatingFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.analytics.logAction(
            fragment,
            "HighFiveSurvey"
        )
        fragment.context?.openUrl(url)
    }
}
