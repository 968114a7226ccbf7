/*
 * Completion action for processing a system message; its run body is empty.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Action

internal object ProcessSystemMessageAction : Action {
    override fun run() {}
}
