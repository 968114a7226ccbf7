/*
 * Orders items newest first by ChatMessage.createdDateTime, swapping the arguments passed to
 * compareValues.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.jaltatec.chat.db.entity.ChatMessage

internal class CreatedDateTimeDescendingComparator<T>: Comparator<T> {

    override fun compare(o1: T?, o2: T?): Int {
        // Non-ChatMessage items throw ClassCastException; nulls compare lowest, so after the swap
        // they sort last.
        return compareValues((o2 as ChatMessage).createdDateTime, (o1 as ChatMessage).createdDateTime)
    }
}
