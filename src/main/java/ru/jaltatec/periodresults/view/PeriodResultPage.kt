/*
 * Selects the composable for the item's concrete type and adapts the page's flat set of callbacks
 * to each card's own parameters. Every wrapper captures the content value passed to this call, and
 * reads its ids only when the card invokes it. Where an id is missing, the click still goes
 * through onButtonClick but leads nowhere, because the wrappers test for null rather than failing.
 * The two weekly average cards share openSubjectDetails, which chooses between the grades screen
 * and the subject details screen.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.jaltatec.core.utils.IDateFormatter
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.periodresults.view.compose.periodItems.FirstFiveMarkItem
import ru.jaltatec.periodresults.view.compose.periodItems.GroupRatingBySubjectItem
import ru.jaltatec.periodresults.view.compose.periodItems.LessonCountItem
import ru.jaltatec.periodresults.view.compose.periodItems.MarksPercentageItem
import ru.jaltatec.periodresults.view.compose.periodItems.MostHomeworksItem
import ru.jaltatec.periodresults.view.compose.periodItems.SurveyItem
import ru.jaltatec.periodresults.view.compose.periodItems.TopRatingItem
import ru.jaltatec.periodresults.view.compose.weeklyItems.WeeklyAverageDecreaseItem
import ru.jaltatec.periodresults.view.compose.weeklyItems.WeeklyAverageIncreaseItem
import ru.jaltatec.periodresults.view.compose.weeklyItems.WeeklyExpectedMarksItem
import ru.jaltatec.periodresults.view.compose.weeklyItems.WeeklyMarksCountItem
import ru.jaltatec.periodresults.view.compose.weeklyItems.WeeklyProgressItem
import ru.jaltatec.periodresults.view.compose.weeklyItems.WeeklyRatingTopItem

/**
 * One page of the period results row: the card that fits the item. onShareClick and onButtonClick
 * already log the item's metric; the navigation callbacks run after onButtonClick, with the ids
 * of the screen content where a card needs them (as the *Open* actions of PeriodResultsListContent
 * do).
 */
@Composable
internal fun LazyItemScope.PeriodResultPage(
    modifier: Modifier = Modifier,
    item: PeriodResultItem,
    content: PeriodResultsScreenState.Content?,
    showControls: Boolean,
    formatter: IDateFormatter,
    provider: IRankingPlaceHoldingFrameResProvider,
    onShareClick: () -> Unit,
    onButtonClick: () -> Unit,
    openGradesScreen: (Long) -> Unit,
    showMarkDetails: (personId: Long, groupId: Long, markId: Long) -> Unit,
    openPersonalRatingScreen: () -> Unit,
    openGroupRatingScreen: () -> Unit,
    openDaybookScreen: () -> Unit,
    openDaybookHomeworksScreen: () -> Unit,
    openUrl: (String) -> Unit,
    openDaybookMarksScreen: () -> Unit,
    openSubjectDetailsScreen: (personId: Long, groupId: Long, subjectId: Long, periodId: Long) -> Unit,
) {
    // The Box applies the caller's modifier once around whichever card is chosen; no card gets a
    // modifier from this page.
    Box(modifier = modifier) {
        // Each branch passes the item smart-cast to its subtype, so a card can read fields such as
        // firstFiveMarkContent or subjectCard. Only the survey branch passes neither showControls
        // nor onShareClick. WeeklyExpectedMarks opens grades with 0 instead of the content's
        // period id, which MarksPercentage uses.
        when (item) {
            is PeriodResultItem.MarksPercentageEvent -> MarksPercentageItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showGrades = {
                    onButtonClick()
                    content?.periodId?.let(openGradesScreen)
                },
            )

            is PeriodResultItem.FirstFiveMarkEvent -> FirstFiveMarkItem(
                item = item,
                dateFormatter = formatter,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showMarkDetails = {
                    onButtonClick()
                    val personId = content?.personId
                    val groupId = content?.groupId
                    val markId = item.firstFiveMarkContent?.firstMark?.id
                    if (personId != null && groupId != null && markId != null) {
                        // All three ids must be non-null. For example, personId 5 and groupId 7
                        // with no first mark in firstFiveMarkContent leave the details closed
                        // after onButtonClick has already run.
                        showMarkDetails(personId, groupId, markId)
                    }
                },
            )

            is PeriodResultItem.TopRatingEvent -> TopRatingItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showRating = {
                    onButtonClick()
                    openPersonalRatingScreen()
                },
            )

            is PeriodResultItem.GroupRatingBySubjectEvent -> GroupRatingBySubjectItem(
                item = item,
                frameResProvider = provider,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showRating = {
                    onButtonClick()
                    openGroupRatingScreen()
                },
            )

            is PeriodResultItem.LessonsCountEvent -> LessonCountItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showDaybook = {
                    onButtonClick()
                    openDaybookScreen()
                },
            )

            is PeriodResultItem.MostHomeworksEvent -> MostHomeworksItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showDaybookHomeworks = {
                    onButtonClick()
                    openDaybookHomeworksScreen()
                },
            )

            is PeriodResultItem.SurveyEvent -> SurveyItem(
                item = item,
                openUrl = { url ->
                    onButtonClick()
                    openUrl(url)
                },
            )

            is PeriodResultItem.WeeklyProgressEvent -> WeeklyProgressItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showDaybook = {
                    onButtonClick()
                    openDaybookScreen()
                },
            )

            is PeriodResultItem.WeeklyExpectedMarksEvent -> WeeklyExpectedMarksItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showGrades = {
                    onButtonClick()
                    openGradesScreen(0)
                },
            )

            is PeriodResultItem.WeeklyMarksCountEvent -> WeeklyMarksCountItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showDaybookMarks = {
                    onButtonClick()
                    openDaybookMarksScreen()
                },
            )

            is PeriodResultItem.WeeklyTopRatingEvent -> WeeklyRatingTopItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showRating = {
                    onButtonClick()
                    openPersonalRatingScreen()
                },
            )

            is PeriodResultItem.WeeklyAverageIncreaseEvent -> WeeklyAverageIncreaseItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showSubjectDetails = {
                    onButtonClick()
                    openSubjectDetails(
                        subject = item.subjectCard?.subject,
                        content = content,
                        openGradesScreen = openGradesScreen,
                        openSubjectDetailsScreen = openSubjectDetailsScreen,
                    )
                },
            )

            is PeriodResultItem.WeeklyAverageDecreaseEvent -> WeeklyAverageDecreaseItem(
                item = item,
                actionWidgetsVisibility = showControls,
                takeScreenshot = onShareClick,
                showSubjectDetails = {
                    onButtonClick()
                    openSubjectDetails(
                        subject = item.subjectCard?.subject,
                        content = content,
                        openGradesScreen = openGradesScreen,
                        openSubjectDetailsScreen = openSubjectDetailsScreen,
                    )
                },
            )
        }
    }
}

/**
 * A restricted subject opens the grades screen with 0; otherwise the subject details open when
 * person, group, period and subject ids are all known.
 */
private fun openSubjectDetails(
    subject: ru.jaltatec.core.networking.globalModels.RestrictableDataModel?,
    content: PeriodResultsScreenState.Content?,
    openGradesScreen: (Long) -> Unit,
    openSubjectDetailsScreen: (personId: Long, groupId: Long, subjectId: Long, periodId: Long) -> Unit,
) {
    // This check comes before any id check, so a restricted subject goes to grades even when every
    // id is present. A null subject makes the comparison false (null == true), so it falls through
    // to the id checks, which then stop because subjectId is null.
    if (subject?.contentRestricted() == true) {
        openGradesScreen(0L)
        return
    }
    // The parameter type is RestrictableDataModel, so the id is read only after narrowing to one
    // of the two weekly Subject types. Any other implementation yields null, and the call ends
    // without navigating.
    val subjectId = when (subject) {
        is PeriodResultItem.WeeklyAverageIncreaseEvent.Subject -> subject.id
        is PeriodResultItem.WeeklyAverageDecreaseEvent.Subject -> subject.id
        else -> null
    }
    val personId = content?.personId
    val groupId = content?.groupId
    val periodId = content?.periodId
    // Example: personId 5, groupId 7, periodId 3 and subject id 12 call
    // openSubjectDetailsScreen(5, 7, 12, 3). subjectId goes third and periodId last, unlike the
    // order the values are read in.
    if (personId != null && groupId != null && periodId != null && subjectId != null) {
        openSubjectDetailsScreen(personId, groupId, subjectId, periodId)
    }
}
