/*
 * Suspend effect body that reports the InstructionShown event through pushEvent each time it runs.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import kotlinx.coroutines.CoroutineScope

internal class InstructionShownEffect(
    private val pushEvent: (HighFiveRenewalScreenEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        pushEvent(HighFiveRenewalScreenEvent.InstructionShown)
    }
}
