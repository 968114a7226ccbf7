/*
 * Runs chat initialization for the presenter's current chat when the Single subscribes.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import java.util.concurrent.Callable

internal class AuthenticatedInitCallable(
    private val listener: PresenterConnectionListener
): Callable<Unit> {

    override fun call() {
        listener.presenter.run {
            // The !! throws if currentChatInfo is null by now; the listener checks it only before
            // scheduling.
            val chatInfo = currentChatInfo!!
            initChat(chatInfo)
        }
    }
}
