/*
 * Orders ContextPerson values by ascending userId; compareValues puts a null userId before any
 * non-null one.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import java.util.Comparator

import ru.jaltatec.app.core.networking.responses.ContextPerson

class UserIdComparator : Comparator<ContextPerson> {
    override fun compare(o1: ContextPerson, o2: ContextPerson): Int = compareValues(o1.userId, o2.userId)

}
