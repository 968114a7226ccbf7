/*
 * Base for achievement feed entries: each subclass supplies optional widget and screen parts, and
 * all share one feed view type.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

abstract class Achievement() : FeedItem(), RestrictableDataModel {
    abstract val widget: FeedAchievementWidget?
    abstract val screen: FeedAchievementScreen?

    override val itemId: Long
        get() = this.hashCode().toLong()

    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.FEED_ACHIEVEMENTS_WIDGET
}
