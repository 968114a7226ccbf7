/*
 * Binds a chat-list group header to its title view, turning the raw Personal and Group type names
 * into localized captions.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.adapter

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.ui.chats.GroupHeader
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemViewHolder

class GroupHeaderViewHolder(val view: View) :
    ChatInfoItemViewHolder<GroupHeader>(view) {

    /**
     * The diff payload is ignored, so a partial update rebinds the whole title.
     */
    override fun bindTo(chatInfoItem: GroupHeader, diff: List<Any>) {
        bindTo(chatInfoItem)
    }

    fun bindTo(chatInfoItem: GroupHeader) {
        // Text equal to a ChatInfo.Type name, such as "Group", becomes the groups string; any
        // other text is shown unchanged.
        view.findViewById<TextView>(R.id.title).text = when (chatInfoItem.text) {
            ChatInfo.Type.Personal.name -> view.context.getString(R.string.dialogs)
            ChatInfo.Type.Group.name -> view.context.getString(R.string.groups)
            else -> chatInfoItem.text
        }
    }

}
