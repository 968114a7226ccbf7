/*
 * Models the period results payload as one serializable response whose optional fields each carry
 * a PeriodResultItem event, so the view's item types come straight from the decoded data.
 */
package ru.jaltatec.periodresults.repository

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Every field defaults to null, so kotlinx.serialization accepts a payload that lacks any of these
 * keys and leaves that event absent. Keys follow the property names, not the types:
 * weeksProgressEvent decodes a WeeklyProgressEvent, and weeklySurveyEvent reuses SurveyEvent.
 */
@Serializable
data class PeriodResultsResponse(
    val marksPercentageEvent: PeriodResultItem.MarksPercentageEvent? = null,
    val firstFiveMarkEvent: PeriodResultItem.FirstFiveMarkEvent? = null,
    val topRatingEvent: PeriodResultItem.TopRatingEvent? = null,
    val groupRatingBySubjectEvent: PeriodResultItem.GroupRatingBySubjectEvent? = null,
    val mostHomeworksEvent: PeriodResultItem.MostHomeworksEvent? = null,
    val lessonsCountEvent: PeriodResultItem.LessonsCountEvent? = null,
    val surveyEvent: PeriodResultItem.SurveyEvent? = null,
    val weeksProgressEvent: PeriodResultItem.WeeklyProgressEvent? = null,
    val weeklyExpectedMarksEvent: PeriodResultItem.WeeklyExpectedMarksEvent? = null,
    val weeklyMarksCountEvent: PeriodResultItem.WeeklyMarksCountEvent? = null,
    val weeklyTopRatingEvent: PeriodResultItem.WeeklyTopRatingEvent? = null,
    val weeklyAverageIncreaseEvent: PeriodResultItem.WeeklyAverageIncreaseEvent? = null,
    val weeklyAverageDecreaseEvent: PeriodResultItem.WeeklyAverageDecreaseEvent? = null,
    val weeklySurveyEvent: PeriodResultItem.SurveyEvent? = null
) : BaseResponse()
