/*
 * Reports the analytics screen name "FeedWidget", built by a getter on each read.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import ru.jaltatec.analytics.MetricsScreen

class FeedItemClickScreen internal constructor() : MetricsScreen {
    override val name: String
        get() = "FeedWidget"
}
