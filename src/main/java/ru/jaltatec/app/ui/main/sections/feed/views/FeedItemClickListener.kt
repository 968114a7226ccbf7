package ru.jaltatec.app.ui.main.sections.feed.views

/**
 * The older name of the feed click listener; the listener type is
 * ru.jaltatec.core.FeedItemClickListener.
 */
typealias FeedItemClickListener = ru.jaltatec.core.FeedItemClickListener
