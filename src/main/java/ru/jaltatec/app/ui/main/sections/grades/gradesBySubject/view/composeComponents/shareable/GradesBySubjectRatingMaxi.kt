/*
 * Draws a compact rating badge: a 32 dp place image with either the numeric place or a lock
 * centered on top, followed by a short caption to its right. The rating type picks both the
 * background image and the tint, so the overlay always matches its badge. A private preview
 * renders several combinations in a column.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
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
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRating
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingPlace
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingType
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Renders one badge from a rating and its type; bottomPadding defaults to 8 dp so stacked badges
 * keep a gap, and callers can pass zero to drop it.
 */
@Composable
fun GradesBySubjectRatingMaxi(rating: PeriodMarksRating, type: PeriodMarksRatingType, bottomPadding: Dp = 8.dp) {
    val place = rating.place
    // The safe call leaves this null when the rating has no place, and the check below treats null
    // like false, so only an explicit true shows the lock.
    val contentRestricted = place?.contentRestricted()
    // Only InGroup gets the yellow image; every other type, InParallel included, falls to the
    // white one.
    val placeImage = when (type) {
        PeriodMarksRatingType.InGroup -> R.drawable.place_image_yellow
        else -> R.drawable.place_image_white
    }
    // Taken from the same type as the image so the number or lock is tinted to suit its
    // background, e.g. InGroup pairs the yellow image with dkOlive.
    val color = when (type) {
        PeriodMarksRatingType.InGroup -> DnevnikTheme.colors.dkOlive
        else -> DnevnikTheme.colors.dkDusk
    }
    Row(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .testTag("ratingRoot".asUiTestTag()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box centers its children and draws them in order, so the overlay added second lands on
        // the middle of the image.
        Box(contentAlignment = Alignment.Center) {
            // ContentScale.Inside only shrinks the drawable to fit 32 dp and never enlarges it.
            Image(
                painter = painterResource(placeImage),
                contentDescription = "",
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Inside
            )
            // A restricted place shows a lock instead of the place value
            if (contentRestricted == true) {
                // The lock is 12 dp and uses the type color, so it reads like the number it
                // replaces.
                Icon(
                    painterResource(id = R.drawable.ic_lock_18dp),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .testTag("ratingLock".asUiTestTag()),
                    tint = color
                )
            } else {
                Text(
                    text = rating.place?.value.toString(),
                    modifier = Modifier.testTag("ratingValue".asUiTestTag()),
                    color = color,
                    style = DnevnikTheme.typography.boldDkCaption
                )
            }
        }
        Spacer(Modifier.width(4.dp))
        // A null caption becomes empty text, and the 70 dp cap makes longer captions wrap instead
        // of widening the row.
        Text(
            text = rating.text ?: "",
            color = DnevnikTheme.colors.dkWhiteConst,
            modifier = Modifier
                .testTag("ratingText".asUiTestTag())
                .widthIn(max = 70.dp),
            style = DnevnikTheme.typography.regularDkCaption5
        )
    }
}

/**
 * Stacks four badges: three InParallel ones that differ in MetaData flag and caption, and one
 * InGroup to show the yellow palette.
 */
@Composable
@Preview
private fun GradesBySubjectMaxiRatingPreview() {
    AppTheme {
        Column {
            GradesBySubjectRatingMaxi(
                rating = PeriodMarksRating(place = PeriodMarksRatingPlace(1, MetaData(false)), text = "Топ класса"),
                type = PeriodMarksRatingType.InParallel
            )
            GradesBySubjectRatingMaxi(
                rating = PeriodMarksRating(place = PeriodMarksRatingPlace(1, MetaData(false)), text = "Топ рейтинга"),
                type = PeriodMarksRatingType.InParallel
            )
            GradesBySubjectRatingMaxi(
                rating = PeriodMarksRating(place = PeriodMarksRatingPlace(1, MetaData(true)), text = "Недоступно"),
                type = PeriodMarksRatingType.InParallel
            )
            GradesBySubjectRatingMaxi(
                rating = PeriodMarksRating(place = PeriodMarksRatingPlace(1, MetaData(false)), text = "Внутри группы"),
                type = PeriodMarksRatingType.InGroup
            )
        }
    }
}
