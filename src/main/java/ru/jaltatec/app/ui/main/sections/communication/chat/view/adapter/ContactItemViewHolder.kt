/*
 * Binds a contact row in full on every call, ignoring the diff payload, and sends taps to
 * contactClick with the bound contact. The avatar is loaded circle-cropped and falls back to a
 * letter avatar built from the contact's initials.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemContactBinding
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.core_ui.LetterAvatar

/**
 * A contact row: avatar, name and, for a class teacher, the class-teacher label.
 */
class ContactItemViewHolder(
    val viewBinding: ItemContactBinding,
    private val clickListener: ChatInfoItemClickListener
) : ChatInfoItemViewHolder<Contact>(viewBinding.root) {

    override fun bindTo(chatInfoItem: Contact, diff: List<Any>?) {
        // The listener is re-set on each bind, so a recycled row reports its current contact.
        viewBinding.root.setOnClickListener { clickListener.contactClick(it, chatInfoItem) }
        viewBinding.contactNameTextView.text = chatInfoItem.name
        // The label text is set on every bind, and only its visibility depends on isClassTeacher.
        viewBinding.classTeacherTextView.text = viewBinding.root.context.getString(R.string.class_teacher)
        viewBinding.classTeacherTextView.setVisibility(chatInfoItem.isClassTeacher)

        val context = viewBinding.root.context
        val options = RequestOptions().circleCrop()
        Glide.with(context)
            .load(chatInfoItem.avatar)
            .apply(options)
            .error(Glide.with(viewBinding.contactAvatar).load(LetterAvatar.createAvatar(context, chatInfoItem.initials)).apply(options))
            .into(viewBinding.contactAvatar)
    }
}
