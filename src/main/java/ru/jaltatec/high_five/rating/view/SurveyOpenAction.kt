package ru.jaltatec.high_five.rating.view

private class SurveyOpenAction(
    private val takeSurveyAction: (String) -> Unit,
    private val surveyUrl: String
) : () -> Unit {
    /**
     * Always passes the URL captured at construction, not a later value.
     */
    override fun invoke() {
        takeSurveyAction(surveyUrl)
    }
}
