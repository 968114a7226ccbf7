/*
 * Supplies the analytics screen name "FeedWidget" through the MetricsScreen interface.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import ru.jaltatec.analytics.MetricsScreen

class FeedAchievementWidgetScreen internal constructor() : MetricsScreen {
    override val name: String = "FeedWidget"
}
