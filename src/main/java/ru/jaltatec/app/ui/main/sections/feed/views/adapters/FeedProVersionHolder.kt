/*
 * Binds the pro-version promo row so that tapping either the know-more button or anywhere on the
 * row reports the same item and row view to the feed click listener and logs the view action.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import android.widget.Button

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.data.FeedProVersion
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedProVersionHolder(itemView: View, private val feedItemClickListener: FeedItemClickListener) :
        FeedItemHolder<FeedProVersion>(itemView) {

    /**
     * Both handlers are replaced on every bind and pass data unchanged, even when it is null,
     * along with itemView rather than the tapped view.
     */
    override fun applyData(data: FeedProVersion?, paid: Boolean) {
        itemView.findViewById<Button>(R.id.knowMoreButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                feedItemClickListener.feedItemClick(data, itemView)
                Log.logViewAction(this@FeedProVersionHolder.javaClass, v)
            }
        })

        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                feedItemClickListener.feedItemClick(data, itemView)
                Log.logViewAction(this@FeedProVersionHolder.javaClass, v)
            }
        })
    }
}
