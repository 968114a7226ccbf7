package ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.data

import ru.jaltatec.chat.data.ContactWithPresence

/**
 * A row of the members list.
 */
sealed class MemberItem {
    /**
     * A member; isMe marks the user's own entry.
     */
    data class MemberItemImpl(val member: ContactWithPresence, val isMe: Boolean) : MemberItem()

    /**
     * The row that expands a truncated list; count is the number of members not shown.
     */
    data class ShowAllItem(val count: Int) : MemberItem()

    /**
     * The placeholder of an empty list.
     */
    object NoMembersItem : MemberItem()
}
