/*
 * Reuses FeedAdapter for subject grades by passing false and the click listener to it. It also
 * keeps a rating flag.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedAdapter

/**
 * Адаптер для оценок в разрезе по предметам.
 */
class SubjectGradesAdapter(
    feedItemClickListener: FeedItemClickListener,
    ratingEnabled: Boolean
) : FeedAdapter(false, feedItemClickListener) {
    /**
     * The constructor value only seeds this property, and it can be changed afterwards.
     */
    var ratingEnabled = ratingEnabled
}
