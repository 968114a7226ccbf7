/*
 * Wraps the given prompt text in a ShowPrompt event and sends it to the event handler.
 */
package ru.jaltatec.high_five.renewal.rating.view

// Compose actions
internal class ShowPromptAction(
    private val pushEvent: (HighFiveRenewalRatingScreenEvent) -> Unit,
    private val prompt: String,
) : () -> Unit {

    override fun invoke() {
        pushEvent(HighFiveRenewalRatingScreenEvent.ShowPrompt(prompt))
    }
}
