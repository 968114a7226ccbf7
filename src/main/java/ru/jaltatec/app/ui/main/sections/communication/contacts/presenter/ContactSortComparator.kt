/*
 * Orders contacts by fullUserName with teachers mapped to an empty string, so teachers sort ahead
 * of any non-empty name; compareValues places null names before both.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.presenter

import ru.jaltatec.app.core.networking.models.Role
import ru.jaltatec.app.core.networking.responses.ChatInfo

class ContactSortComparator : Comparator<ChatInfo> {

  override fun compare(
    o1: ChatInfo,
    o2: ChatInfo
  ) = compareValues(
      if (o1.contactUser?.userRole == Role.Teacher.name) {
        ""
      } else {
        o1.contactUser?.fullUserName
      },
      if (o2.contactUser?.userRole == Role.Teacher.name) {
        ""
      } else {
        o2.contactUser?.fullUserName
      }
  )
}
