/*
 * Shows a card for a subject that has no marks: a rounded, elevated card whose inner box is filled
 * with a gradient chosen from the subject's mood, with a faint knowledge-area picture, the subject
 * name and a no-marks message layered on top. All three children align TopStart and are kept apart
 * only by their top padding, so the name sits 12dp down and the message 40dp down. A private
 * preview renders the card with a sample subject inside AppTheme.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.SubjectMoodFactory
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectMarks
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun GradesBySubjectEmptyCard(data: PeriodSubjectMarks) {
    val shape = RoundedCornerShape(12.dp)
    val elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    // The tag passes through asUiTestTag so UI tests can find the card root.
    val cardModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .testTag("subjectCardRoot".asUiTestTag())

    Card(
        modifier = cardModifier,
        shape = shape,
        elevation = elevation
    ) {
        // The subject may be null; every use below goes through a safe call, so a null subject
        // passes null to both factories and shows an empty name.
        val subject = data.subject

        val backgroundColors = SubjectMoodFactory.getSubjectMoodBackgroundGradient(subject?.subjectMood)
        val contentModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 68.dp, max = 100.dp)
            .background(brush = backgroundColors)
        // TopEnd only applies to children without their own alignment; every child here sets
        // TopStart, so it has no visible effect.
        Box(
            modifier = contentModifier,
            contentAlignment = Alignment.TopEnd
        ) {
            val imageRes = KnowledgeAreaImageFactory.getKnowledgeAreaRes(subject?.knowledgeArea)
            // The padding comes before the height, so the picture is 54dp tall inside a 12dp
            // inset. FillHeight scales its width to keep the aspect ratio, and alpha 0.1 turns it
            // into a faint watermark behind the text.
            val imageModifier = Modifier
                .wrapContentWidth()
                .align(Alignment.TopStart)
                .padding(start = 12.dp, top = 12.dp)
                .height(54.dp)
                .alpha(0.1f)
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "",
                modifier = imageModifier,
                contentScale = ContentScale.FillHeight,
            )

            val textModifier = Modifier
                .padding(start = 12.dp, top = 12.dp)
                .testTag("subjectNameText".asUiTestTag())
                .align(Alignment.TopStart)
            Text(
                text = subject?.name ?: "",
                modifier = textModifier,
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DnevnikTheme.typography.boldDkTitle3
            )
            // Accent text from the data is used first; the string resource is used when the accent
            // or its text is null.
            val noMarksText = data.noMarksAccent?.text ?: stringResource(R.string.no_entered_marks)
            // The 40dp top offset puts this line below the single-line title.
            val lastLessonTextModifier = Modifier
                .alpha(0.8f)
                .fillMaxWidth()
                .padding(start = 14.dp, top = 40.dp)
                .align(Alignment.TopStart)
            Text(
                text = noMarksText,
                modifier = lastLessonTextModifier,
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption
            )
        }


    }

}

@Composable
@Suppress("FunctionName", "UNUSED")
private fun GradesBySubjectCardAccentMarksPreview() {

    val subject = Subject(
        1,
        "Физика или Химия",
        Subject.KnowledgeAreaType.Art.name,
        "Bad",
        MetaData(false)
    )

    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the subject is set, so the card falls back to whatever noMarksAccent defaults
            // to.
            GradesBySubjectEmptyCard(PeriodSubjectMarks(subject = subject))
        }
    }
}
