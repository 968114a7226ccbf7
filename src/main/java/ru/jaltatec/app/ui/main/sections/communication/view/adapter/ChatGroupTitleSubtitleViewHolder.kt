/*
 * Fills a title-and-subtitle header row from a ChatGroupTitleSubtitle. The paid flag is not used.
 */
package ru.jaltatec.app.ui.main.sections.communication.view.adapter

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class ChatGroupTitleSubtitleViewHolder(val view: View) : FeedItemHolder<ChatGroupTitleSubtitle>(view) {

    override fun applyData(data: ChatGroupTitleSubtitle?, paid: Boolean) {
        // With null data both TextViews get null text, which clears whatever a recycled row showed
        // before.
        view.findViewById<TextView>(R.id.title).text = data?.title
        view.findViewById<TextView>(R.id.subTitle).text = data?.subTitle
    }
}
