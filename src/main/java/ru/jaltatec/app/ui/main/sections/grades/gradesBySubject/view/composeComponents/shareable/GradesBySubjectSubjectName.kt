/*
 * Shows a subject's name as one bold line on the grades-by-subject screen, with start and top
 * padding, cut with an ellipsis when it is too long. A preview draws it inside the app theme with
 * a sample subject.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun GradesBySubjectSubjectName(
    subject: Subject?
) {
    // A null subject or a null name gives empty text, but the padded Text is still laid out. The
    // test tag lets UI tests find the text.
    Text(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp)
            .testTag("subjectNameText".asUiTestTag()),
        text = subject?.name ?: "",
        style = DnevnikTheme.typography.boldDkTitle3,
        color = DnevnikTheme.colors.dkWhiteConst,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

//region Preview
@Composable
@Preview(
    showBackground = true,
    widthDp = 360,
)
/**
 * The preview is 360 dp wide with a background, and the text is placed in a Column aligned to the
 * top start.
 */
private fun Preview() {
    // The sample subject is built by position, and the knowledge area is passed as the enum
    // constant's name string.
    val subject: Subject = Subject(
        1, "Физика или Химия", Subject.KnowledgeAreaType.Art.name, "Bad", MetaData(false)
    )

    AppTheme {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            GradesBySubjectSubjectName(subject = subject)
        }
    }
}
//endregion
