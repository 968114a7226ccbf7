/*
 * Binds a one-to-one chat row in the feed. The avatar image gets the chat's avatar, or a generated
 * letter avatar if that fails. The name field gets the chat name, and taps go to the shared click
 * listener. Every bind sets all three again, so a recycled row keeps nothing from earlier data.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.ui.main.sections.feed.data.FeedChatsWrapperF2fChat
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.responses.Role

class FeedChatsWrapperF2fHolder(
    val view: View,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedChatsWrapperF2fChat>(view) {

    override fun applyData(data: FeedChatsWrapperF2fChat?, paid: Boolean) {
        // Both the main and the fallback request use these options, so each is cropped to a circle
        // and ends at the plain circle drawable if it fails.
        val options = RequestOptions()
            .error(R.drawable.circle)
            .circleCrop()

        // Falls back to a letter avatar built from the first two characters of the chat name
        val name = data?.chatInfo?.name?.take(2) ?: ""
        // Glide's into() drops any earlier request on this ImageView, so a quick rebind cannot
        // show a stale avatar.
        Glide.with(view.context)
            .load(data?.chatInfo?.avatar)
            .apply(options)
            .error(Glide.with(view.context).load(LetterAvatar.createAvatar(view.context, name)).apply(options))
            .into(view.findViewById<ImageView>(R.id.contactAvatar))

        view.findViewById<TextView>(R.id.contactName).text =
            if (data?.chatInfo?.type == ChatInfo.Type.Group.name)
                data?.chatInfo?.name
            else
                if (data?.chatInfo?.type == Role.Student.name)
                    data?.chatInfo?.name else data?.chatInfo?.name

        // This is set again on each bind, so a tap reports this bind's data, which may be null,
        // together with the tapped row view.
        view.setOnClickListener {
            feedItemClickListener.feedItemClick(data, it)
        }

    }
}
