/*
 * Holds a period-results payload as one nullable slot for each event type, so a decoded response
 * carries the events present in the input and leaves the others null.
 */
package ru.jaltatec.app.core.networking.periodResultsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.BaseResponse

/**
 * Every property defaults to null, so decoding accepts input that omits any key, and keys match
 * property names, for example weeksProgressEvent fills a WeeklyProgressEvent.
 */
@Serializable
data class PeriodResultsResponse(
    val marksPercentageEvent: MarksPercentageEvent? = null,
    val firstFiveMarkEvent: FirstFiveMarkEvent? = null,
    val topRatingEvent: TopRatingEvent? = null,
    val groupRatingBySubjectEvent: GroupRatingBySubjectEvent? = null,
    val mostHomeworksEvent: MostHomeworksEvent? = null,
    val lessonsCountEvent: LessonsCountEvent? = null,
    val surveyEvent: SurveyEvent? = null,
    val weeksProgressEvent: WeeklyProgressEvent? = null,
    val weeklyExpectedMarksEvent: WeeklyExpectedMarksEvent? = null,
    val weeklyMarksCountEvent: WeeklyMarksCountEvent? = null,
    val weeklyTopRatingEvent: WeeklyTopRatingEvent? = null,
    val weeklyAverageIncreaseEvent: WeeklyAverageIncreaseEvent? = null,
    val weeklyAverageDecreaseEvent: WeeklyAverageDecreaseEvent? = null,
    val weeklySurveyEvent: WeeklySurveyEvent? = null,
) : BaseResponse()
