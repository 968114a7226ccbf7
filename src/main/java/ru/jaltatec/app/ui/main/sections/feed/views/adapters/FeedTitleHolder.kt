/*
 * Puts the FeedTitle's title into the feedTitle text view, which is left empty for null data; the
 * paid flag plays no part.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.FeedTitle
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedTitleHolder(
        val view: View
) : FeedItemHolder<FeedTitle>(view) {
    override fun applyData(data: FeedTitle?, paid: Boolean) {
        view.findViewById<TextView>(R.id.feedTitle).text = data?.title
    }
}
