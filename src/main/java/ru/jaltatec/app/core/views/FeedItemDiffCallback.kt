package ru.jaltatec.app.core.views

/**
 * The feed items' list comparison; the class stands in core.view.
 */
typealias FeedItemDiffCallback<T> = ru.jaltatec.app.core.view.FeedItemDiffCallback<T>
