/*
 * Success handler for the post-authentication init Single; the Unit result needs no handling.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

import kotlin.Unit

internal object AuthenticatedSuccessConsumer: Consumer<Unit> {

    override fun accept(ignore: Unit) {
        /* do nothing */
    }
}
