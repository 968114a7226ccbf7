/*
 * Zero-argument callback that, when invoked, passes the stored survey URL to takeSurveyAction.
 */
package ru.jaltatec.high_five.renewal.rating.view

internal class HighFiveRenewalRatingFragmentSurveyWidget1_1_1(
    val takeSurveyAction: (String) -> Unit,
    val surveyUrl: String,
) : () -> Unit {
    override fun invoke() {
        takeSurveyAction.invoke(surveyUrl)
    }
}
