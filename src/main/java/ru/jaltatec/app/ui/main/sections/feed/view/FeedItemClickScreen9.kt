/*
 * Gives MetricsScreen the fixed analytics screen name "FeedWidget" for reporting.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import ru.jaltatec.analytics.MetricsScreen

class FeedItemClickScreen9 internal constructor() : MetricsScreen {
    override val name: String = "FeedWidget"
}
