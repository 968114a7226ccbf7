/*
 * Stores the given contact ids through the presenter's localRepository when called, returning the
 * repository's result list.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import java.util.concurrent.Callable

internal class StoreContactsCallable(
    private val contacts: List<Long>,
    private val presenter: ChatDetailsPresenter
): Callable<List<Long>> {

    override fun call(): List<Long> {
        return presenter.localRepository.storeContacts(contacts)
    }
}
