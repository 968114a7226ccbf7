/*
 * Binds one User row: the full name, the school name and a circle-cropped avatar loaded with
 * Glide. A tap on the row is reported to the listener.
 */
package ru.jaltatec.esiaauthorizator.view.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.esiaauthorizator.LetterAvatar
import ru.jaltatec.esiaauthorizator.data.User
import ru.jaltatec.esiaauthorizator.databinding.ItemLinkedUserBinding

class LinkedUserItemHolder(
        private val viewBinding: ItemLinkedUserBinding,
        private val listener: BaseItemClickListener): BaseItemViewHolder<User>(viewBinding.root) {

    override fun bindTo(data: User) {
        // The same circle-crop options apply to both the URL request and the letter-avatar
        // fallback, so either image gets the same shape.
        val options = RequestOptions.circleCropTransform()
        viewBinding.apply {
            // The root view is passed as the view, whichever view in the row received the tap.
            root.setOnClickListener { listener.baseItemClick(data, viewBinding.root) }
            userName.text = data.getFullName(" ")
            // A user without a school gets null as the text, which leaves the field empty.
            schoolInfo.text = data.school?.name
            // Falls back to a letter avatar built from the initials when the image fails to load
            Glide.with(viewBinding.linkedUserAvatar).load(data.avatarUrl).apply(options).error(Glide.with(root.context).load(LetterAvatar.createAvatar(root.context, data.getInitials(""))).apply(options)).into(linkedUserAvatar)
        }
    }

}
