/*
 * Draws a compact rating badge: a 32dp place image with either the place number or a lock icon
 * centred on it, and a caption underneath. The rating type picks both the badge artwork and the
 * colour of the number or lock. The place's content restriction decides whether the number or the
 * lock is shown. Test tags on the root, lock, value and caption let UI tests find each part.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRating
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingType
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun GradesBySubjectRatingMini(
    rating: PeriodMarksRating,
    type: PeriodMarksRatingType,
    bottomPadding: Dp = 8.dp
) {
    val place = rating.place
    // Stays null when the rating has no place, so the check below treats a missing place like an
    // unrestricted one.
    val restricted = place?.contentRestricted()
    // Only InGroup gets the yellow artwork; every other type, including any added later, falls
    // back to the white one.
    val background = when (type) {
        PeriodMarksRatingType.InGroup -> R.drawable.place_image_yellow
        else -> R.drawable.place_image_white
    }
    // Paired with the background choice: InGroup uses dkOlive on yellow, all other types use
    // dkDusk on white.
    val textColor = when (type) {
        PeriodMarksRatingType.InGroup -> DnevnikTheme.colors.dkOlive
        else -> DnevnikTheme.colors.dkDusk
    }

    Column(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .testTag("ratingRoot".asUiTestTag()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Box stacks its children, so the number or lock is drawn on top of the badge image and
        // centred over it.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(background),
                contentDescription = "",
                modifier = Modifier.size(32.dp), // размер места в рейтинге
                contentScale = ContentScale.Inside
            )
            // restricted is Boolean?, so comparing with true sends both false and null to the
            // number branch.
            if (restricted == true) {
                Icon(
                    modifier = Modifier
                        .size(12.dp)
                        .testTag("ratingLock".asUiTestTag()), // размер иконки замка
                    painter = painterResource(id = R.drawable.ic_lock_18dp),
                    contentDescription = null,
                    tint = textColor
                )
            } else {
                Text(
                    text = rating.place?.value.toString(),
                    modifier = Modifier
                        .testTag("ratingValue".asUiTestTag()),
                    style = DnevnikTheme.typography.boldDkCaption,
                    color = textColor
                )
            }
        }

        // The caption shows an empty string when the rating has no text, and it uses the constant
        // white colour for every type.
        Text(
            modifier = Modifier
                .testTag("ratingText".asUiTestTag()),
            text = rating.text ?: "",
            style = DnevnikTheme.typography.regularDkCaption5,
            color = DnevnikTheme.colors.dkWhiteConst
        )
    }

}

/**
 * Each annotation adds a separate preview, one in light mode and one in night mode.
 */
@Preview(name = "light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun GradesBySubjectMiniRatingPreview() {
    AppTheme {
    }
}
