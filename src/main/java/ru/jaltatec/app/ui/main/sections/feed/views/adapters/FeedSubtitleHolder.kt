/*
 * Writes the FeedSubTitle's subtitle into its text view; null data leaves the text empty, and the
 * paid flag is ignored.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.FeedSubTitle
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedSubtitleHolder(
        itemView: View
) : FeedItemHolder<FeedSubTitle>(itemView) {
    override fun applyData(data: FeedSubTitle?, paid: Boolean) {
        itemView.findViewById<TextView>(R.id.feedSubTitle).text = data?.subtitle
    }
}
