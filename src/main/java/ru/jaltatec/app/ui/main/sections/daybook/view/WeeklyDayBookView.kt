/*
 * Defines what the presenter can ask of the weekly daybook screen: show the context person and the
 * list items, switch the loading rows and the paid banner, open chats, lessons or the review
 * prompt, and log user actions together with the filter in force.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view

import java.time.OffsetDateTime
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookRequestData
import ru.jaltatec.app.ui.main.sections.daybook.data.FilterState
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.ContextPerson

/**
 * The weekly daybook screen as its presenter drives it.
 */
interface WeeklyDayBookView : CoreView {

    fun showPerson(contextPerson: ContextPerson)

    /**
     * Each list update carries the paid flag and the focus choice with the items, so the screen
     * receives them all in one call.
     */
    fun showDayBookItems(
        items: List<FeedItem>,
        paid: Boolean,
        focusTodayItem: Boolean,
        focusDate: OffsetDateTime?
    )

    fun displayFutureLoadingProgress(visibility: Boolean)

    fun displayPastLoadingProgress(visibility: Boolean)

    fun displayPastItemsLoadingControl(visibility: Boolean)

    fun showPaidContainer(text: String, visibility: Boolean)

    fun showFilterState(filterState: FilterState)

    fun displayChangedHomeworksIndicator(visibility: Boolean)

    fun openChat(jid: String)

    fun openChats()

    fun showNeedAttachmentDialog(personId: Long, groupId: Long, lessonId: Long, subjectName: String?)

    fun openLessonScreen(personId: Long, groupId: Long, lessonId: Long, subjectName: String?)

    fun askForReview()

    /**
     * Log calls accept a null filter, so a caller without a filter state can still log.
     */
    fun logSelectSection(filterState: FilterState?)

    fun logPaymentButton(filterState: FilterState?)

    fun logLoadMore(direction: DayBookRequestData.Direction)

    fun logTodayClick(filterState: FilterState?)

    fun logLessonClick(filterState: FilterState?)

    fun logLoadPrevious(filterState: FilterState?)

    fun logLessonCompleteClick(filterState: FilterState?)
}
