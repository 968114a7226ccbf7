/*
 * Sort key for contacts: the name lowercased with Locale.ROOT, so "Bob" and "bob" give equal keys;
 * a null name gives a null key.
 */
package ru.jaltatec.chat.ui.chats.presenter

import java.util.Locale

import ru.jaltatec.chat.db.entity.Contact

internal object ContactNameSortKey : (Contact) -> Comparable<*>? {
    override fun invoke(contact: Contact): Comparable<*>? {
        return contact.name?.lowercase(Locale.ROOT)
    }
}
