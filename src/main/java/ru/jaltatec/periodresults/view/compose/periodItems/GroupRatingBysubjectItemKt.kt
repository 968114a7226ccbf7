/*
 * Builds a lazy-list content block holding one group-rating card that is filled with fixed sample
 * data around the given subject.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.lazy.LazyListScope

import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Returns a lambda rather than drawing anything, so nothing appears until a lazy list runs it in
 * its own scope.
 */
private fun groupRatingRow(
    subject: PeriodResultItem.GroupRatingBySubjectEvent.GroupRatingBySubject
): LazyListScope.() -> Unit = {
    item {
        // The same subject is repeated seven times, and BronzeFrameResProvider returns the bronze
        // frame whatever placement it is given.
        GroupRatingBySubjectItem(
            PeriodResultItem.GroupRatingBySubjectEvent(
                "Здесь могла бы быть\nваша реклама",
                PeriodResultItem.GroupRatingBySubjectEvent.Group(
                    "7A",
                    PeriodResultItem.GroupRatingBySubjectEvent.Color("#FF2F22", "#BA1122", "#FF223355")
                ),
                listOf(
                    subject,
                    subject,
                    subject,
                    subject,
                    subject,
                    subject,
                    subject
                ),
                "+1",
                "sharing text"
            ),
            BronzeFrameResProvider(),
            false,
            { },
            { }
        )
    }
}
