/*
 * Orders contacts by the name of their first group; compareValues puts missing groups or names
 * first.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.presenter

import ru.jaltatec.app.core.networking.responses.ChatInfo

class GroupNameComparator : Comparator<ChatInfo> {

  override fun compare(
    o1: ChatInfo,
    o2: ChatInfo
  ) =
    compareValues(o1.groups?.firstOrNull()?.name, o2.groups?.firstOrNull()?.name)
}
