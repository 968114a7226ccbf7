/*
 * Holds two composable lambdas as values of a singleton object, so each lambda instance is created
 * once and the same instance is reused. The first shows a Snackbar padded by the navigation bar
 * insets. The second builds sample data and passes it to GradesBySubjectContent in a Success
 * state. That sample list holds a rating widget and one subject marks entry, and every callback
 * passed in is a no-op.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RatingTrend
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.gradesBySubjectScreen.Period
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRanking
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingRankingPlace
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingWidget
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectItem
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectMarks
import ru.jaltatec.core.networking.models.Subject

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsGradesBySubjectFragmentKt {
    // region lambda1
    // Snackbar shown above the navigation bar
    internal val `lambda-1`: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        Snackbar(
            snackbarData = data,
            modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars),
        )
    }
    // endregion

    // region lambda2
    // Preview content of the grades-by-subject screen with sample data
    internal val `lambda-2`: @Composable () -> Unit = {
        val selectedPeriod = Period(123L, "1квартал")
        val places: List<PeriodMarksRatingRankingPlace> =
            listOf(
                PeriodMarksRatingRankingPlace(60, "", ContextPerson()).apply {
                    // The color is not a constructor argument, so apply sets it right after
                    // construction. Each place in this list gets its color this way.
                    color = PeriodMarksRatingRankingPlace.RankingColor.Purple
                },
                PeriodMarksRatingRankingPlace(70, "", ContextPerson()).apply {
                    // The second sample place has the value 70 and is shown in yellow, so the
                    // preview covers a second color case.
                    color = PeriodMarksRatingRankingPlace.RankingColor.Yellow
                },
                PeriodMarksRatingRankingPlace(111, "", ContextPerson()).apply {
                    // The third place has the value 111 and is shown in grey. Together the three
                    // places give the preview three different colors.
                    color = PeriodMarksRatingRankingPlace.RankingColor.Grey
                },
            )
        val widget =
            PeriodMarksRatingWidget(
                RatingTrend(Trend.Down, "дескрипшн рейтинга"),
                PeriodMarksRanking(1, MetaData(true)),
                PeriodMarksRanking(1, MetaData(false)),
                places,
            )
        val subject = Subject(1L, "Математика", metadata = MetaData(false))
        val items: List<PeriodSubjectItem> =
            listOf(
                widget,
                PeriodSubjectMarks(subject),
            )
        GradesBySubjectContent(
            GradesBySubjectScreenState.Success(
                Content(
                    items,
                    true,
                    Content.PaidContainer("Нажимай меня полностью", true),
                    selectedPeriod,
                    emptyList(),
                ),
            ),
            {},
            { _, _ -> },
            { _, _ -> },
            {},
        )
    }
    // endregion
}
