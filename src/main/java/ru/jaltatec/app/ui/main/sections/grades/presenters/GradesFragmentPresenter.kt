/*
 * Gives the grades screen a presenter that holds its view and has a hook for viewed feed items.
 */
package ru.jaltatec.app.ui.main.sections.grades.presenters

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.views.GradesFragmentView

class GradesFragmentPresenter(val view: GradesFragmentView) {
    fun itemViewed(feedItem: FeedItem?) {
    }
}
