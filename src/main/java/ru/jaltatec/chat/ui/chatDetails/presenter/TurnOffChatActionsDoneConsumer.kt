/*
 * RxJava consumer of Unit that ignores the value it receives.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object TurnOffChatActionsDoneConsumer : Consumer<Unit> {
    override fun accept(unit: Unit) {
    }
}
