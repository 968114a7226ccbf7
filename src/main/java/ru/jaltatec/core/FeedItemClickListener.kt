/*
 * Callback for a click on a feed item. The view and position default to null, so callers may pass
 * only the item.
 */
package ru.jaltatec.core

import android.view.View

interface FeedItemClickListener {
    fun feedItemClick(feedItem: FeedItem, view: View? = null, pos: Int? = null)
}
