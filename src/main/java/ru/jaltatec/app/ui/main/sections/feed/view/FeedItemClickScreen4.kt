/*
 * Names the "FeedWidget" screen for analytics through the MetricsScreen interface.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import ru.jaltatec.analytics.MetricsScreen

class FeedItemClickScreen4 internal constructor() : MetricsScreen {
    override val name: String = "FeedWidget"
}
