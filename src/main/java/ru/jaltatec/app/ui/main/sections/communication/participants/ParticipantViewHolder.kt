/*
 * Binds a ChatMessageUser to a participant row, filling the avatar, a short name and a role line.
 * Rows whose role matches Teacher show a fixed class-teacher label in blue_sky. Every other row
 * shows the user's description in tertiary_text. Null data goes through the non-teacher branch, so
 * the text fields are set to null.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.chat.data.responses.ChatMessageUser
import ru.jaltatec.chat.data.responses.Role

class ParticipantViewHolder(
    val view: View
) : FeedItemHolder<ChatMessageUser>(view)  {
    override fun applyData(data: ChatMessageUser?, paid: Boolean) {
        view.apply {
            displayAvatar(data, context)
            findViewById<TextView>(R.id.contactName).text =
                data?.getShortUserName(".")

            findViewById<TextView>(R.id.participants).text =
                if (data?.userRole == Role.Teacher.name){
                    context.getString(R.string.class_teacher)
                } else {
                    data?.description
                }

            // The colour test repeats the label test, so the teacher label and the blue colour
            // always appear together.
            findViewById<TextView>(R.id.participants).setTextColor(
                if (data?.userRole == Role.Teacher.name) {
                    ContextCompat.getColor(context, R.color.blue_sky)
                } else {
                    ContextCompat.getColor(context, R.color.tertiary_text)
                }
            )
        }
    }

    /**
     * The avatar URL is loaded circle-cropped. If that request fails, the error request draws a
     * letter avatar from the user's initials, also circle-cropped.
     */
    private fun displayAvatar(data: ChatMessageUser?, context: Context) {
        Glide.with(context)
            .load(data?.avatarUrl)
            .error(
                Glide.with(context)
                    .load(LetterAvatar.createAvatar(context, data?.getLastnameFirstnameInitials("") ?: ""))
                    .apply(RequestOptions().circleCrop())
            )
            .apply(RequestOptions().circleCrop())
            .into(itemView.findViewById<ImageView>(R.id.contactAvatar))
    }
}
