package ru.jaltatec.app.ui.main.sections.feed.views

/**
 * The older name of the feed list item; the item type is ru.jaltatec.core.FeedItem.
 */
typealias FeedItem = ru.jaltatec.core.FeedItem
