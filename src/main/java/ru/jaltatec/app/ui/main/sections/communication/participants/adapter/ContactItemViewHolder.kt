/*
 * Binds one Contact into a contact row. bindTo loads the avatar, sets the class-teacher label and
 * the name, then wires the row click to the shared listener. The avatar comes from the contact's
 * avatar source, with a letter avatar built from its initials as the fallback.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemClickListener
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemViewHolder

class ContactItemViewHolder(
        val view: View,
        private val clickListener: ChatInfoItemClickListener
) : ChatInfoItemViewHolder<Contact>(view) {

    override fun bindTo(chatInfoItem: Contact, diff: List<Any>?) {
        displayAvatar(view, chatInfoItem)

        // The label's visibility comes from isClassTeacher through the setVisibility extension.
        view.findViewById<TextView>(R.id.classTeacher).setVisibility(chatInfoItem.isClassTeacher)
        // Strips literal "null" fragments from the composed name
        view.findViewById<TextView>(R.id.contactName).text = chatInfoItem.name?.replace("null", "")

        // This is set on every bind, so a recycled row reports the contact it shows now rather
        // than an earlier one.
        view.setOnClickListener { clickListener.contactClick(view, chatInfoItem) }
    }

    private fun displayAvatar(avatarView: View, data: ChatInfo?) {
        // If the avatar load fails, a letter avatar from the initials is shown instead, using an
        // empty string when data or initials is null. Both requests are circle-cropped.
        Glide.with(avatarView.context)
                .load(data?.avatar)
                .error(
                    Glide.with(view)
                            .load(
                                LetterAvatar.createAvatar(
                                    avatarView.context,
                                    data?.initials ?: ""
                                )
                            )
                            .apply(RequestOptions().circleCrop())
                )
                .apply(RequestOptions().circleCrop())
                .into(itemView.findViewById<ImageView>(R.id.contactAvatar))
    }
}
