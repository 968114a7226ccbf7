/*
 * Serves one fixed, fully populated mark-details screen response in place of a network call. The
 * companion object builds each nested model once, when the class is first loaded, and assembles
 * them into mockResponse. getMarkDetails then wraps that same instance in a Single on every call.
 * Dates come from LocalDate.now() at load time and the two plot series are shuffled then, so all
 * of them stay fixed for the life of the process. Several pieces, such as mockMetaData, mockMark
 * and mockPlace, are shared by reference across fields.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.repository

import io.reactivex.Single

import java.time.LocalDate

import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.SferumInfo
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.markDetailsScreen.CategoryDetails
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsPersonInfo
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsPushWidget
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.markDetailsScreen.Mood
import ru.jaltatec.core.networking.markDetailsScreen.Reward
import ru.jaltatec.core.networking.markDetailsScreen.SubjectName
import ru.jaltatec.core.networking.models.AverageMark
import ru.jaltatec.core.networking.models.Category
import ru.jaltatec.core.networking.models.ChatInfoJid
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.MarkDetails
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.models.SummativeMark
import ru.jaltatec.core.networking.ratingGlobal.RatingWidget
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMarkChange
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.ratingGlobal.models.RatingColor
import ru.jaltatec.core.networking.ratingGlobal.models.RatingLine
import ru.jaltatec.core.networking.responses.PlotOptions
import ru.jaltatec.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.core.networking.responses.YAxi
import ru.jaltatec.core.networking.rewardScreen.RewardScreen

/**
 * Implements MarkDetailsRepository with no I/O, and every instance returns the one response held
 * in the companion object.
 */
class MarkDetailsRepositoryMock : MarkDetailsRepository {
    companion object {
        /**
         * Every metadata argument in this file receives this single instance, so changing it
         * changes all nested models at once.
         */
        private val mockMetaData = MetaData(false)
        /**
         * The lesson date is the day the class was loaded, not the day of the call.
         */
        private val mockLesson = MarkDetailsResponse.Lesson(MarkDetailsResponse.Date(LocalDate.now(), mockMetaData), 0L, mockMetaData)
        /**
         * The period runs from 10 days before to 10 days after load time and is marked current, so
         * the lesson date always falls inside it; the type is stored as the enum's name string.
         */
        private val mockPeriod = Period(
            id = 0L,
            number = 1L,
            type = Period.Type.Quarter.name,
            dateStart = LocalDate.now().minusDays(10),
            dateFinish = LocalDate.now().plusDays(10),
            current = true,
        )
        /**
         * Written fully qualified because the imported Subject is the models type, which is still
         * needed here for its KnowledgeAreaType enum.
         */
        private val mockSubject = ru.jaltatec.core.networking.markDetailsScreen.Subject(
            id = 1L,
            name = SubjectName(value = "ГеомЭтрия", mockMetaData),
            knowledgeArea = Subject.KnowledgeAreaType.NaturalScience.name,
            mood = Mood(value = "Good"),
            metadata = mockMetaData,
        )
        private val mockPushWidget = MarkDetailsPushWidget(
            personInfo = MarkDetailsPersonInfo(firstName = "Сашок", sex = "Male"),
        )
        /**
         * Both the mood and the value are strings here: mood is an enum name and the value is the
         * text "5".
         */
        private val mockMark = Mark(
            id = 0L,
            mood = Mark.Mood.Good.name,
            value = "5",
            metadata = mockMetaData
        )
        /**
         * The same mark instance is listed twice, so the two entries are equal and identical.
         */
        private val mockMarkDetails = MarkDetails(
            isFinal = false,
            isImportant = false,
            markType = "markType",
            markTypeText = "Лабораторная работа",
            marks = listOf(mockMark, mockMark),
            elapsedSetMark = MarkDetails.ElapsedSetMarkTime(elapsedSetMarkTime = "2 часа назад", metadata = mockMetaData),
            metadata = mockMetaData,
        )

        /**
         * The class's marks of this work by mood; the percents add up to 100.
         */
        private val mockCategory = Category(
            mood = Mark.Mood.Good.name,
            percent = 20F,
            studentCount = 10,
            markNumber = 0,
            value = "5"
        )

        /**
         * copy replaces only the named fields, so every entry keeps percent 20F from mockCategory.
         * The first three entries have markNumber 0 with student counts 10, 3 and 1 (14 in total).
         * The last two have markNumber 1 with counts 2 and 4 (6 in total).
         */
        private val mockCategoryDetails = CategoryDetails(
            categories = listOf(
                mockCategory,
                mockCategory.copy(mood = Mark.Mood.Bad.name, studentCount = 3, value = "2"),
                mockCategory.copy(mood = Mark.Mood.Average.name, studentCount = 1, value = "3"),
                mockCategory.copy(mood = Mark.Mood.Bad.name, studentCount = 2, markNumber = 1, value = "2"),
                mockCategory.copy(mood = Mark.Mood.Average.name, studentCount = 4, markNumber = 1, value = "3"),
            ),
            metadata = mockMetaData,
        )

        /**
         * The chat identifiers are placeholder strings, and free-subscription handling is switched
         * off for this entry point.
         */
        private val mockMessengerEntryPoint = MessengerEntryPoint(
            markMood = Mark.Mood.Good.name,
            text = "Написать учителю по предмету",
            isPointForFreeSubscription = false,
            chatInfo = ChatInfoJid(jid = "jid"),
            sferumChatInfo = SferumInfo(sferumChatUrl = "url"),
        )

        /**
         * The arguments are positional, so their order must match the constructor. They form three
         * groups of number, trend text and mood (4.98 Down Good, 3.75 Up Average, 3.98 Up Good),
         * followed by an indicator and the metadata.
         */
        private val mockAverageMark = MarkDetailsResponse.AverageMark(
            4.98,
            "Down",
            Mark.Mood.Good.name,
            3.75,
            "Up",
            Mark.Mood.Average.name,
            3.98,
            "Up",
            Mark.Mood.Good.name,
            MarkDetailsResponse.Indicator.Down,
            mockMetaData,
        )
        private val mockSummative = MarkDetailsResponse.MarkDetailsSummativeMarkV2(
            5F,
            Mark.Mood.Average.name,
            "Up",
            MarkDetailsResponse.Indicator.Up,
            mockMetaData,
        )
        /**
         * The series always holds the ten distinct values 1.0 to 10.0, shuffled once at class
         * load. Each process therefore shows a new order, but repeated calls within one process
         * see the same order.
         */
        private val mockReportPlot = ReportDetailsResponse(
            knowledgeAreaGroup = Subject.KnowledgeAreaGroupType.NaturalSciences.name,
            knowledgeAreaName = Subject.KnowledgeAreaGroupType.NaturalSciences.name,
            averageMarks = AverageMark(
                averageMark = 3.3,
                averageMarkTrend = Trend.Up,
                averageMarkMood = Mark.Mood.Average.name,
                indicator = AverageMark.Indicator.Up,
                metadata = mockMetaData,
            ),
            plotOptions = PlotOptions(
                yAxis = (1..10)
                    .shuffled()
                    .map { it.toFloat() }
                    .map { YAxi(it) }
            ),
        )

        /**
         * This is built the same way as mockReportPlot but with its own shuffle, so the two
         * series' orders are independent of each other.
         */
        private val mockGroupReportPlot = ReportDetailsResponse(
            knowledgeAreaGroup = Subject.KnowledgeAreaGroupType.NaturalSciences.name,
            knowledgeAreaName = Subject.KnowledgeAreaGroupType.NaturalSciences.name,
            averageMarks = AverageMark(
                averageMark = 3.3,
                averageMarkTrend = Trend.Up,
                averageMarkMood = Mark.Mood.Average.name,
                indicator = AverageMark.Indicator.Up,
                metadata = mockMetaData,
            ),
            plotOptions = PlotOptions(
                yAxis = (1..10)
                    .shuffled()
                    .map { it.toFloat() }
                    .map { YAxi(it) }
            ),
        )

        private val mockRanking = Ranking(
            place = 1,
            metadata = mockMetaData,
        )
        /**
         * With summativeMarksV2 set to null, the card carries only the average marks, the two
         * plots and a first-place ranking.
         */
        private val mockSubjectCard = MarkDetailsResponse.SubjectCard(
            averageMarks = mockAverageMark,
            summativeMarksV2 = null,
            reportsPlot = mockReportPlot,
            groupReportsPlot = mockGroupReportPlot,
            studentPlace = mockRanking,
            metadata = mockMetaData
        )
        /**
         * The arguments are positional, and this instance is what the response exposes as
         * summativeMarks.
         */
        private val mockSummative2 = SummativeMark(1F, 2F, "Good")

        /**
         * The same description text appears on both the reward and its reward screen; the image
         * URL and the other screen fields are placeholders.
         */
        private val mockReward = Reward(
            imageUrl = "imageUrl",
            description = "Вау! Спорная оценка по этому предмету улучшена",
            rewardScreen =
                RewardScreen(
                    title = "title",
                    description = "Вау! Спорная оценка по этому предмету улучшена",
                    comment = "Comment",
                    imageUrl = "imageUrl",
                    sharingText = "sharingText",
                    rewardType = "rewardType",
                ),
        )
        private val mockGoToSubject = MarkDetailsResponse.GoToSubjectDetailsButton(
            text = "text",
            metadata = mockMetaData,
        )

        /**
         * Both rankings are first place, and the colours are hex strings passed through as given.
         */
        private val mockPlace = RankingPlace(
            ranking = Ranking(
                place = 1,
                metadata = mockMetaData,
            ),
            contextGroupRanking = Ranking(
                place = 1,
                metadata = mockMetaData,
            ),
            averageMark = ru.jaltatec.core.networking.ratingGlobal.models.AverageMark(
                mark = "4.55",
                metadata = mockMetaData,
            ),
            averageMarkChange = AverageMarkChange(
                value = "+0.1",
                trend = Trend.Up,
            ),
            ratingLine = RatingLine(
                groupName = "11M",
                color = RatingColor(
                    border = "#E368DE",
                    gradientStart = "#000000",
                    gradientEnd = "#FFFFFF",
                )
            ),
        )

        /**
         * Unlike the other fields, this one is public, so it can be read as
         * MarkDetailsRepositoryMock.mockResponse. The rating widget lists the same mockPlace
         * instance three times.
         */
        val mockResponse = MarkDetailsResponse(
            lesson = mockLesson,
            period = mockPeriod,
            subject = mockSubject,
            pushWidget = mockPushWidget,
            markDetails = mockMarkDetails,
            categoryDetails = mockCategoryDetails,
            messengerEntryPoint = mockMessengerEntryPoint,
            rating = RatingWidget(
                rankingPlaces = listOf(mockPlace, mockPlace, mockPlace),
                widgetTitle = "В параллели",
                groupWidgetTitle = "В классе",
            ),
            subjectCard = mockSubjectCard,
            summativeMarks = mockSummative2,
            goToSubjectDetailsButton = mockGoToSubject,
            reward = mockReward,
        )
    }
    /**
     * The three ids are ignored, so every combination of person, group and mark yields the same
     * response.
     */
    override fun getMarkDetails(
        personId: Long,
        groupId: Long,
        markId: Long
    ): Single<MarkDetailsResponse> {
        // Single.just holds an already built value, so each subscriber receives that same instance
        // at once, with no error path and no scheduler switch.
        return Single.just(mockResponse)
    }
}
