/*
 * Logs the survey tap and opens the given URL.
 */
package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.core_ui.openUrl

class HighFiveSurveyAction(
    private val fragment: HighFiveRenewalRatingFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.analytics.logAction(
            screen = fragment,
            controlName = "HighFiveSurvey"
        )
        // With no fragment context the URL is not opened, but the tap has already been logged.
        fragment.context?.let { it.openUrl(url) }
    }
}
