/*
 * Holds the feed row for the empty-homework item. Binding writes nothing, so the row shows its
 * inflated layout unchanged.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View

import ru.jaltatec.app.core.networking.responses.FeedEmptyHomework
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedEmptyHomeworkHolder(
    view: View
) : FeedItemHolder<FeedEmptyHomework>(view) {

    override fun applyData(data: FeedEmptyHomework?, paid: Boolean) {

    }
}
