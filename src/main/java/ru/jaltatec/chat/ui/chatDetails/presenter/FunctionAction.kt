/*
 * Adapts a Kotlin lambda to an RxJava Action by invoking it on run.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Action

internal class FunctionAction(private val function: () -> Unit) : Action {

    override fun run() {
        function()
    }
}
