/*
 * Extends the feed click listener with a callback for report taps.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

interface WeekSummaryClickListener : FeedItemClickListener {
    fun onReportsClick(view: View)
}
