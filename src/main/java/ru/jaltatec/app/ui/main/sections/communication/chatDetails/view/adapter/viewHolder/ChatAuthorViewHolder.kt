/*
 * Shows the author's name for a caption row, or empty text when the author or name is null. When
 * the author is flagged as class teacher, the short class-teacher label is appended in brackets.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemChatAuthorBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatAuthorItem

/**
 * The author caption of a run of incoming group messages; a class teacher is marked.
 */
class ChatAuthorViewHolder(val viewBinding: ItemChatAuthorBinding) : ChatItemViewHolder<ChatAuthorItem>(viewBinding.root) {
    override fun bindTo(chatItem: ChatAuthorItem) {
        val author = chatItem.author
        val name = author?.name ?: ""
        // The flag is compared with true, so a null author or a null flag shows the plain name.
        viewBinding.authorName.text = if (author?.isClassTeacher == true) {
            "$name (${viewBinding.root.context.getString(R.string.class_teacher_short)})"
        } else {
            name
        }
    }
}
