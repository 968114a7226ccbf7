/*
 * Binds one chat participant to a list row: a circular avatar, a short name and a role line.
 * Teachers are matched by comparing userRole with the Role.Teacher name and get a fixed
 * class-teacher label in the blue_sky colour; everyone else shows their description in the
 * tertiary_text colour.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.ChatMessageUser
import ru.jaltatec.app.core.networking.models.Role
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class ParticipantViewHolder(val view: View) : FeedItemHolder<ChatMessageUser>(view) {
    override fun applyData(data: ChatMessageUser?, paid: Boolean) {
        val context = view.context

        displayAvatar(data, context)


        view.findViewById<TextView>(R.id.contactName).text = data?.getShortUserName(".")

        // Null data also fails the teacher test, so this line shows a null description and, below,
        // gets the tertiary_text colour.
        view.findViewById<TextView>(R.id.participants).text = if (data?.userRole == Role.Teacher.name) context.getString(R.string.class_teacher) else data?.description

        view.findViewById<TextView>(R.id.participants).setTextColor(
            if (data?.userRole == Role.Teacher.name) ContextCompat.getColor(view.context, R.color.blue_sky) else ContextCompat.getColor(view.context, R.color.tertiary_text)
        )
    }

    private fun displayAvatar(data: ChatMessageUser?, context: Context) {
        // When the avatarUrl load fails, Glide starts the error request: a circle-cropped letter
        // avatar built from the user's initials, where null data or null initials give an empty
        // string.
        Glide.with(context)
            .load(data?.avatarUrl)
            .error(
                Glide
                    .with(context)
                    .load(LetterAvatar.createAvatar(context, data?.getLastnameFirstnameInitials("") ?: ""))
                    .apply(RequestOptions().circleCrop())
            )
            .apply(RequestOptions().circleCrop())
            .into(itemView.findViewById<ImageView>(R.id.contactAvatar))
    }
}
