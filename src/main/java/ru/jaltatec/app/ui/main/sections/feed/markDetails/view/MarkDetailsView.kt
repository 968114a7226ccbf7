/*
 * Defines what the mark details screen must provide to the logic driving it. It shows feed items
 * and runs a postponed shared element transition. It opens chats, lessons, average marks, subject
 * rating, subject details and payment screens. It also shows or hides a paid content container.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core_ui.CoreView

interface MarkDetailsView: CoreView {

    fun showItems(newItems: List<FeedItem>)

    /**
     * A null transition name means no shared element name is available to match.
     */
    fun getTransitionName(): String?

    fun startPostponedTransition()

    fun openChat(jid: String)

    fun openChats()

    fun openLessonScreen(
        personId: Long,
        groupId: Long,
        lessonId: Long,
        subjectName: String?
    )

    fun showAverageMarksScreen(
        markDetails: MarkDetailsResponse?,
        ratingEnabled: Boolean?,
        period: Period?
    )

    fun openRatingBySubjectScreen(ratingBySubjectRequest: RatingBySubjectRequest)

    fun displayPaidContainer(text: String, visibility: Boolean)

    fun areSellingPushWasShownAnimated(): Boolean

    fun showPaymentScreen(entryPointType: String, utmCampaign: String)

    fun openSubjectDetailsScreen(personId: Long, groupId: Long, subjectId: Long, periodId: Long)
}
