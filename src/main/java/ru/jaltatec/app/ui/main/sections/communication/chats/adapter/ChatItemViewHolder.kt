/*
 * Binds one ChatInfo to a chat list row: the avatar, the name, the subtitle, the last-message time
 * and text, and an unread marker. applyData sets each of these on every call, and it writes both
 * branches wherever visibility or color varies, so a rebound row keeps nothing from its earlier
 * data. displayAvatar and formatTime are helpers called from applyData. A click passes the bound
 * data to the FeedItemClickListener.
 */
package ru.jaltatec.app.ui.main.sections.communication.chats.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.ChatInfo
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.networking.models.Role
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class ChatItemViewHolder(val view: View, val feedItemClickListener: FeedItemClickListener) :
    FeedItemHolder<ChatInfo>(view) {
    override fun applyData(data: ChatInfo?, paid: Boolean) {

        val requestOptions = RequestOptions().circleCrop()

        // The initials feed the fallback letter avatar. A missing user gives an empty string, not
        // null.
        val initials = data?.contactUser?.getLastnameFirstnameInitials("") ?: ""
        displayAvatar(view, data, requestOptions, initials)

        view.findViewById<TextView>(R.id.contactName).text =
            if (data?.type == ChatInfo.Type.Group.name) {
                data.title
            } else {
                if (data?.contactUser?.userRole == Role.Student.name) {
                    data.contactUser?.lastFirstName
                } else {
                    data?.contactUser?.getShortUserName(".")
                }
            }

        // The subtitle is hidden for groups, but its text is still set from the contact below.
        view.findViewById<TextView>(R.id.participantsCount).visibility =
            if (data?.type == ChatInfo.Type.Group.name) {
                View.GONE
            } else {
                View.VISIBLE
            }
        view.findViewById<TextView>(R.id.participantsCount).text = data?.contactUser?.description
        // A teacher gets a fixed label and a highlight color in place of the description. The else
        // branch resets the color, so a reused row does not keep the blue.
        if (data?.contactUser?.userRole == Role.Teacher.name) {
            view.findViewById<TextView>(R.id.participantsCount).text = view.context.getString(R.string.class_teacher)
            view.findViewById<TextView>(R.id.participantsCount).setTextColor(ContextCompat.getColor(view.context, R.color.blue_sky))
        } else {
            view.findViewById<TextView>(R.id.participantsCount).setTextColor(ContextCompat.getColor(view.context, R.color.tertiary_text))
        }

        // A missing timestamp becomes an empty string through formatTime.
        view.findViewById<TextView>(R.id.time).text = formatTime(data?.lastMessage?.createdDateTime, view.context)

        // A text that is exactly "null" is shown as empty.
        view.findViewById<TextView>(R.id.lastMessage).text = data?.lastMessage?.text?.takeUnless { it == "null" }
        // A missing message or a missing isViewed flag counts as viewed and hides the marker.
        // INVISIBLE keeps the marker's space in the layout.
        view.findViewById<ImageView>(R.id.isViewedMarker).visibility =
            if (data?.lastMessage?.isViewed ?: true) View.INVISIBLE else View.VISIBLE

        // The listener captures this bind's data, so a rebound row reports its new chat.
        view.setOnClickListener {
            feedItemClickListener.feedItemClick(data, it)
        }
    }

    private fun displayAvatar(
        view: View,
        data: ChatInfo?,
        requestOptions: RequestOptions,
        initials: String
    ) {
        // Loads avatarUrl with a circle crop. If that load fails, Glide shows the generated letter
        // avatar, cropped the same way.
        Glide.with(view.context)
            .load(data?.avatarUrl)
            .apply(requestOptions)
            .error(Glide.with(view).load(LetterAvatar.createAvatar(view.context, initials)).apply(requestOptions))
            .into(view.findViewById<ImageView>(R.id.contactAvatar))
    }

    /**
     * A time from today shows hours and minutes, and yesterday shows a localized word. Older times
     * show the day and short month. A null time gives an empty string.
     */
    private fun formatTime(time: Long?, context: Context): CharSequence {
        return time?.let {
            when {
                DateFormat.isToday(time) -> DateFormat.dateFromTimestamp(time, "HH:mm")
                DateFormat.isYesterday(time) -> context.getString(R.string.yesterday)
                else -> DateFormat.dateFromTimestamp(time, "d MMM")
            }
        } ?: ""
    }
}
