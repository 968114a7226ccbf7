/*
 * Binds a row that has a title and a button labelled with the action title. Only the button
 * reports clicks: it passes the bound data to the listener and logs the button view, while the
 * rest of the row has no click handler here.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.FeedTitleWithAction
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedTitleWithActionHolder(
        val view: View,
        private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedTitleWithAction>(view) {
    override fun applyData(data: FeedTitleWithAction?, paid: Boolean) {
        with(view) {
            findViewById<TextView>(R.id.feedTitleWithAction).text = data?.title
            findViewById<MaterialButton>(R.id.action).text = data?.actionTitle
            // The listener is replaced on each bind, so a reused row reports the data it is
            // showing now.
            findViewById<MaterialButton>(R.id.action).setOnClickListener {
                feedItemClickListener.feedItemClick(data)
                Log.logViewAction(this@FeedTitleWithActionHolder.javaClass, it)
            }
        }
    }
}
