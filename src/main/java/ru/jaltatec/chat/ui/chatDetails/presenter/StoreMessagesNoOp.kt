/*
 * Function object that takes no arguments and does nothing when invoked.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

internal object StoreMessagesNoOp : () -> Unit {
    override fun invoke() = Unit
}
