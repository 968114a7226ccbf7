/*
 * Builds the cards of the period results list by picking, for each PeriodResultItem in the screen
 * state, the composable that matches the item's runtime type. Each card also gets handler objects
 * built from the shared callbacks passed to the constructor, together with logMetric, the fragment
 * and the item itself. Because of this, one callback such as openDaybookScreen or openGradesScreen
 * serves several card types. Data flows one way: screenState.content supplies the list, invoke
 * reads it once per call, and the item lambda indexes that snapshot. The instance is a plain
 * function of LazyListScope, so it can only run where a lazy list builder provides that scope.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.foundation.lazy.LazyListScope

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
 * Holds only the inputs the cards need and keeps no mutable state of its own.
 * actionWidgetsVisibility is one flag handed unchanged to every card that takes it. The survey
 * card is the one card that gets neither this flag nor a screenshot handler.
 */
internal class PeriodResultsListContent(
    private val screenState: PeriodResultsScreenState,
    private val actionWidgetsVisibility: Boolean,
    private val dateFormatter: IDateFormatter,
    private val frameResProvider : IRankingPlaceHoldingFrameResProvider,
    private val logMetric: (String, String?) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val takeScreenShot: () -> Unit,
    private val openGradesScreen: (periodId: Long) -> Unit,
    private val showMarkDetails: (personId: Long, groupId: Long, markId: Long) -> Unit,
    private val openPersonalRatingScreen: () -> Unit,
    private val openGroupRatingScreen: () -> Unit,
    private val openDaybookScreen: () -> Unit,
    private val openDaybookHomeworksScreen: () -> Unit,
    private val openUrl: (url: String) -> Unit,
    private val openDaybookMarksScreen: () -> Unit,
    private val openSubjectDetailsScreen: (personId: Long, groupId: Long, subjectId: Long, periodId: Long) -> Unit,
) : (LazyListScope) -> Unit{
    /**
     * Adds exactly items.size entries to the given scope. Item subtypes not matched by the when
     * below fall into the empty else branch, so their entry is composed with no UI at all.
     */
    override fun invoke(lazyRow: LazyListScope) {
        // A null content and a null periodResultItems both fall back to an empty list, so
        // items.size is 0 and no entry is added.
        val items = screenState.content?.periodResultItems ?: emptyList()
        // With key = null, Compose identifies each entry by its position, so if the list changes,
        // remembered state stays with the index rather than with the item. The content-type lambda
        // returns null for every item, so all cards share one content type for reuse, whatever
        // their subtype.
        lazyRow.items(
            items.size,
            key = null,
            contentType = PeriodResultItemContentType({ null }, items),
        ) { i->
            when (val item = items[i]) {
                is PeriodResultItem.MarksPercentageEvent -> {
                    // The handlers here are constructed inside the item content with no remember,
                    // so each composition of this entry builds new instances. The grades handler
                    // gets screenState as well as the item, while WeeklyExpectedMarksOpenGrades
                    // gets only the item with the same periodId-taking openGradesScreen.
                    MarksPercentageItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = MarksPercentageScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showGrades = MarksPercentageOpenGrades(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            screenState = screenState,
                            openGradesScreen = openGradesScreen
                        )
                    )
                }
                is PeriodResultItem.FirstFiveMarkEvent -> {
                    // Only this card gets dateFormatter. Its details handler gets screenState
                    // together with the item, and showMarkDetails expects person, group and
                    // mark ids.
                    FirstFiveMarkItem(
                        item = item,
                        dateFormatter = dateFormatter,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = FirstFiveMarkScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showMarkDetails = FirstFiveMarkDetails(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            screenState = screenState,
                            showMarkDetails = showMarkDetails
                        )
                    )
                }
                is PeriodResultItem.TopRatingEvent -> {
                    // TopRating and WeeklyTopRating cards both route their rating action to
                    // openPersonalRatingScreen. That callback takes no arguments, so the screen
                    // call itself carries no item data; the item reaches the handler only
                    // alongside logMetric and fragment.
                    TopRatingItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = TopRatingScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showRating = TopRatingPersonalRating(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openPersonalRatingScreen = openPersonalRatingScreen
                        )
                    )
                }

                is PeriodResultItem.GroupRatingBySubjectEvent -> {
                    // This is the only card that receives frameResProvider. Its rating action goes
                    // through GroupRatingOpenGroup to openGroupRatingScreen, which, like the
                    // personal rating callback, takes no arguments.
                    GroupRatingBySubjectItem(
                        item = item,
                        frameResProvider = frameResProvider,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = GroupRatingScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showRating = GroupRatingOpenGroup(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openGroupRatingScreen = openGroupRatingScreen
                        )
                    )
                }
                is PeriodResultItem.LessonsCountEvent -> {
                    // LessonsCount and WeeklyProgress cards share openDaybookScreen, but each
                    // wraps it in its own handler class. The two actions therefore differ only in
                    // the handler type and the item it is given.
                    LessonCountItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = LessonsCountScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showDaybook = LessonsCountOpenDaybook(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openDaybookScreen = openDaybookScreen
                        )
                    )
                }
                is PeriodResultItem.MostHomeworksEvent -> {
                    // The homework card is the only one wired to openDaybookHomeworksScreen,
                    // passed through MostHomeworksOpenHomeworks with the item, logMetric and
                    // fragment.
                    MostHomeworksItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = MostHomeworksScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showDaybookHomeworks = MostHomeworksOpenHomeworks(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openDaybookHomeworksScreen = openDaybookHomeworksScreen
                        )
                    )
                }
                is PeriodResultItem.SurveyEvent -> {
                    // The survey card takes neither actionWidgetsVisibility nor a screenshot
                    // handler. Its only action is SurveyOpenUrl, built around the openUrl
                    // callback, which expects a url string.
                    SurveyItem(
                        item = item,
                        openUrl = SurveyOpenUrl(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openUrl = openUrl
                        )
                    )
                }
                is PeriodResultItem.WeeklyProgressEvent -> {
                    // This card uses the same openDaybookScreen as the lessons count card, here
                    // wrapped in WeeklyProgressOpenDaybook.
                    WeeklyProgressItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = WeeklyProgressScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showDaybook = WeeklyProgressOpenDaybook(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openDaybookScreen = openDaybookScreen
                        )
                    )
                }
                is PeriodResultItem.WeeklyExpectedMarksEvent -> {
                    // This card opens grades through openGradesScreen like the marks percentage
                    // card, but its handler is not given screenState.
                    WeeklyExpectedMarksItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = WeeklyExpectedMarksScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showGrades = WeeklyExpectedMarksOpenGrades(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openGradesScreen = openGradesScreen
                        )
                    )
                }
                is PeriodResultItem.WeeklyMarksCountEvent -> {
                    // This is the only card wired to openDaybookMarksScreen, a callback that takes
                    // no arguments.
                    WeeklyMarksCountItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = WeeklyMarksCountScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showDaybookMarks = WeeklyMarksCountOpenDaybookMarks(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openDaybookMarksScreen = openDaybookMarksScreen
                        )
                    )
                }
                is PeriodResultItem.WeeklyTopRatingEvent -> {
                    // The weekly rating card shares openPersonalRatingScreen with TopRatingItem
                    // through its own handler, WeeklyTopRatingPersonalRating. The composable name
                    // orders its words differently from the event and handler names.
                    WeeklyRatingTopItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = WeeklyTopRatingScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showRating = WeeklyTopRatingPersonalRating(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openPersonalRatingScreen = openPersonalRatingScreen
                        )
                    )
                }
                is PeriodResultItem.WeeklyAverageIncreaseEvent -> {
                    // The subject-details handlers of the increase and decrease cards are the only
                    // ones given two navigation callbacks, openGradesScreen and
                    // openSubjectDetailsScreen, plus screenState. openSubjectDetailsScreen expects
                    // person, group, subject and period ids in that order.
                    WeeklyAverageIncreaseItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = WeeklyAverageIncreaseScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showSubjectDetails = WeeklyAverageIncreaseOpenSubjectDetails(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openGradesScreen = openGradesScreen,
                            screenState = screenState,
                            openSubjectDetailsScreen = openSubjectDetailsScreen
                        )
                    )
                }
                is PeriodResultItem.WeeklyAverageDecreaseEvent -> {
                    // This branch mirrors the increase branch argument for argument, with only the
                    // Decrease composable and handler classes swapped in. Keep the two branches in
                    // step when changing either of them.
                    WeeklyAverageDecreaseItem(
                        item = item,
                        actionWidgetsVisibility = actionWidgetsVisibility,
                        takeScreenshot = WeeklyAverageDecreaseScreenShot(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            takeScreenShot = takeScreenShot
                        ),
                        showSubjectDetails = WeeklyAverageDecreaseOpenSubjectDetails(
                            logMetric = logMetric,
                            fragment = fragment,
                            item = item,
                            openGradesScreen = openGradesScreen,
                            screenState = screenState,
                            openSubjectDetailsScreen = openSubjectDetailsScreen
                        )
                    )
                }
                else ->{

                }
            }
        }
    }
}
