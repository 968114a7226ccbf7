/*
 * Callback invoked with the feed item whose content was viewed.
 */
package ru.jaltatec.app.core.fragments

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

interface NewContentViewListener {

    fun contentWasViewed(feedItem: FeedItem)

}
