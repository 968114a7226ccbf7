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

class MarkDetailsRepositoryMock : MarkDetailsRepository {
    /**
     * These values are built once, when the class is first loaded, and every call shares them.
     * Dates taken from LocalDate.now() therefore stay fixed at that first load, even if the
     * process keeps running past midnight.
     */
    companion object {
        private val mockMetaData = MetaData(false)
        /**
         * The lesson date is the load-time date, which falls inside mockPeriod.
         */
        private val mockLesson = MarkDetailsResponse.Lesson(MarkDetailsResponse.Date(LocalDate.now(), mockMetaData), 0L, mockMetaData)
        /**
         * The window runs from 10 days before to 10 days after the date at load time, so that day
         * always falls inside it, which agrees with current = true.
         */
        private val mockPeriod = Period(
            id = 0L,
            periodId = 1L,
            type = Period.Type.Quarter.name,
            startDate = LocalDate.now().minusDays(10),
            endDate = LocalDate.now().plusDays(10),
            current = true,
        )
        private val mockSubject = ru.jaltatec.core.networking.markDetailsScreen.Subject(
            id = 1L,
            name = SubjectName(value = "ГеомЭтрия",mockMetaData),
            knowledgeAreaTypeTechnicalName = Subject.KnowledgeAreaType.NaturalScience.name,
            mood = Mood(technicalName = "Good", metaData = mockMetaData),
            metaData = mockMetaData,
        )
        private val mockPushWidget = MarkDetailsPushWidget(
            personInfo = MarkDetailsPersonInfo(name = "Сашок", gender = "Male"),
        )
        private val mockMark = Mark(
            id = 0L,
            technicalName = Mark.Mood.Good.name,
            text = "5",
            metaData = mockMetaData
        )
        /**
         * marks holds the same Mark instance twice, so both entries have equal id 0 and the text
         * "5".
         */
        private val mockMarkDetails = MarkDetails(
            isSharingAllowed = false,
            isCommented = false,
            markType = "markType",
            description = "Лабораторная работа",
            marks = listOf(mockMark, mockMark),
            elapsedSetMarkTime = MarkDetails.ElapsedSetMarkTime(text = "2 часа назад", metaData = mockMetaData),
            metaData = mockMetaData,
        )

        private val mockCategory = Category(
            technicalName = Mark.Mood.Good.name,
            percent = 20F,
            markCount = 10,
            customCount = 0,
            text = "5"
        )

        /**
         * The list has two Bad and two Average entries, with custom counts on the second of each
         * pair. markCount adds up to 10+3+1+2+4 = 20. copy() never overrides percent, so every
         * entry keeps 20F.
         */
        private val mockCategoryDetails = CategoryDetails(
            categories = listOf(
                mockCategory,
                mockCategory.copy(technicalName = Mark.Mood.Bad.name, markCount = 3, text = "2"),
                mockCategory.copy(technicalName = Mark.Mood.Average.name, markCount = 1, text = "3"),
                mockCategory.copy(technicalName = Mark.Mood.Bad.name, markCount = 2, customCount = 1, text = "2"),
                mockCategory.copy(technicalName = Mark.Mood.Average.name, markCount = 4, customCount = 1, text = "3"),
            ),
            metaData = mockMetaData,
        )

        private val mockMessengerEntryPoint = MessengerEntryPoint(
            technicalName = Mark.Mood.Good.name,
            description = "Написать учителю по предмету",
            isUsed = false,
            chatInfo = ChatInfoJid(jid = "jid"),
            sferum = SferumInfo(callUrl = "url"),
        )

        // некая вьюшка с оценками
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
         * yAxis holds the ten values 1f..10f in random order, each wrapped in YAxi. The order is
         * drawn once per class load, so it stays the same within a run but changes between runs.
         */
        private val mockReportPlot = ReportDetailsResponse(
            subjectTechnicalName = Subject.KnowledgeAreaGroupType.NaturalSciences.name,
            subjectGroup = Subject.KnowledgeAreaGroupType.NaturalSciences.name,
            averageMark = AverageMark(
                value = 3.3,
                trend = Trend.Up,
                quarterTechnicalName = Mark.Mood.Average.name,
                quarterValue = 3.3,
                quarterTrend = Trend.Down,
                halfYearValue = 3.3,
                halfYearTrend = Trend.Equal,
                indicator = AverageMark.Indicator.Up,
                metaData = mockMetaData,
            ),
            plotOptions = PlotOptions(
                yAxis = (1..10)
                    .shuffled()
                    .map { it.toFloat() }
                    .map(::YAxi)
            ),
        )

        /**
         * This calls shuffled() separately, so its point order does not depend on
         * mockReportPlot's. Their averageMark values are the same.
         */
        private val mockGroupReportPlot = ReportDetailsResponse(
            subjectTechnicalName = Subject.KnowledgeAreaGroupType.NaturalSciences.name,
            subjectGroup = Subject.KnowledgeAreaGroupType.NaturalSciences.name,
            averageMark = AverageMark(
                value = 3.3,
                trend = Trend.Up,
                quarterTechnicalName = Mark.Mood.Average.name,
                quarterValue = 3.3,
                quarterTrend = Trend.Down,
                halfYearValue = 3.3,
                halfYearTrend = Trend.Equal,
                indicator = AverageMark.Indicator.Up,
                metaData = mockMetaData,
            ),
            plotOptions = PlotOptions(
                yAxis = (1..10)
                    .shuffled()
                    .map { it.toFloat() }
                    .map(::YAxi)
            ),
        )

        private val mockRanking = Ranking(
            place = 1,
            metaData = mockMetaData,
        )
        /**
         * summativeMark is null here. A summative value is supplied only at the top level of
         * mockResponse, as mockSummative2.
         */
        private val mockSubjectCard = MarkDetailsResponse.SubjectCard(
            averageMark = mockAverageMark,
            summativeMark = null,
            reportDetails = mockReportPlot,
            reportGroupDetails = mockGroupReportPlot,
            ranking = mockRanking,
            metaData = mockMetaData
        )
        private val mockSummative2 = SummativeMark(1F,2F,"Good")

        private val mockReward = Reward(
            imageUrl = "imageUrl",
            title = "Вау! Спорная оценка по этому предмету улучшена",
            rewardScreen =
                RewardScreen(
                    title = "title",
                    subtitle = "Вау! Спорная оценка по этому предмету улучшена",
                    comment = "Comment",
                    imageUrl = "imageUrl",
                    sharingText = "sharingText",
                    rewardType = "rewardType",
                ),
        )
        private val mockGoToSubject = MarkDetailsResponse.GoToSubjectDetailsButton(
            text = "text",
            metaData = mockMetaData,
        )

        private val mockPlace = RankingPlace(
            place = Ranking(
                place = 1,
                metaData = mockMetaData,
            ),
            group = Ranking(
                place = 1,
                metaData = mockMetaData,
            ),
            averageMark = ru.jaltatec.core.networking.ratingGlobal.models.AverageMark(
                value = "4.55",
                metaData = mockMetaData,
            ),
            averageMarkChange = AverageMarkChange(
                value = "+0.1",
                trend = Trend.Up,
            ),
            groupLine = RatingLine(
                className = "",
                groupName = "11M",
                groupColor = RatingColor(
                    colorLine = "#E368DE",
                    colorText = "#000000",
                    colorTextLine = "#FFFFFF",
                )
            ),
        )

        /**
         * ratingWidget lists the same mockPlace three times, so all three rows show place 1,
         * average "4.55" and change "+0.1".
         */
        val mockResponse = MarkDetailsResponse(
            lesson = mockLesson,
            period = mockPeriod,
            subject = mockSubject,
            pushWidget = mockPushWidget,
            markDetails = mockMarkDetails,
            categoryDetails = mockCategoryDetails,
            messengerEntryPoint = mockMessengerEntryPoint,
            ratingWidget = RatingWidget(
                personalTitle = "В параллели",
                groupTitle = "В классе",
                places = listOf(mockPlace, mockPlace, mockPlace),
                metaData = mockMetaData,
            ),
            subjectCard = mockSubjectCard,
            summativeMark = mockSummative2,
            goToSubject = mockGoToSubject,
            isRewardFeatureAvailable = false,
            reward = mockReward,
        )

    }
    /**
     * All three ids are ignored, so any person, group or mark gets the same response. This keeps
     * screen code testable without a network.
     */
    override fun getMarkDetails(
        personId: Long,
        groupId: Long,
        markId: Long
    ): Single<MarkDetailsResponse> {
        // Single.just emits the one prebuilt instance straight away on subscribe, with no delay
        // and no error path. Each subscriber receives that same object, not a copy.
        return Single.just(mockResponse)
    }
}
