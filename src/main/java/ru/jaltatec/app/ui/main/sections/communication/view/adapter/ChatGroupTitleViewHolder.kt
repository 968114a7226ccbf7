/*
 * Fills a title-only header row with a ChatGroupTitle's text. paid is ignored, and null data sets
 * the text to null.
 */
package ru.jaltatec.app.ui.main.sections.communication.view.adapter

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class ChatGroupTitleViewHolder(val view: View) : FeedItemHolder<ChatGroupTitle>(view) {

    override fun applyData(data: ChatGroupTitle?, paid: Boolean) {
        view.findViewById<TextView>(R.id.title).text = data?.text
    }
}
