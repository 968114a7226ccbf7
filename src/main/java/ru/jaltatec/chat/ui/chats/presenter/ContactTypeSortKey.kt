/*
 * Sort key for contacts by type; a null type becomes an empty string, so the key is never null.
 */
package ru.jaltatec.chat.ui.chats.presenter

import ru.jaltatec.chat.db.entity.Contact

internal object ContactTypeSortKey : (Contact) -> Comparable<*> {
    override fun invoke(contact: Contact): Comparable<*> {
        return contact.type ?: ""
    }
}
