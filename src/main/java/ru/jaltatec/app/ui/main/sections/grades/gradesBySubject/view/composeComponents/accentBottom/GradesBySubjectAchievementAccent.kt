/*
 * Draws a small achievement badge for the grades-by-subject screen. The card has rounded top
 * corners, a dark gradient fill and a translucent white border. Inside, a Box layers a star
 * background, an achievement icon loaded by Glide and a title in one row, and a centered label
 * strip sits below them. Every value shown comes from `achievement.accentInfo`. When that is null,
 * both texts become empty strings and the icon gets no URL. The `text` property of the achievement
 * is never read here.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.accentBottom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksAchievement
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun GradesBySubjectAchievementAccent(
    achievement: PeriodMarksAchievement
) {
    // Only the top corners are rounded. The same shape is reused for the card, the Column
    // background, the border and the label background, so all their outlines line up.
    val cardShape = RoundedCornerShape(
        topEnd = 12.dp,
        topStart = 12.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )
    // `wrapContentWidth` plus `widthIn(max = 130.dp)` lets the card shrink to fit its content but
    // never grow past 130dp.
    Card(
        modifier = Modifier
            .wrapContentWidth()
            .widthIn(max = 130.dp)
            .testTag("achievementAccentRoot".asUiTestTag()),
        shape = cardShape,
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The gradient and the 2dp border are drawn on the Column with `cardShape`, not through
        // the Card's colors, so they follow the top-only rounding.
        Column(
            modifier = Modifier
                .background(
                    brush = DnevnikTheme.colors.dkDarkBlueGradient,
                    shape = cardShape
                )
                .border(
                    width = 2.dp,
                    color = DnevnikTheme.colors.dkTransparentWhiteConst50,
                    shape = cardShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Box stacks its children at the start edge, and their horizontal placement
                // comes only from start padding. The stars span 0–68dp, the icon 18–50dp, and the
                // title starts at 54dp. So the title begins 4dp after the icon and overlaps the
                // right part of the stars.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The empty `contentDescription` leaves this decorative image unlabeled for
                    // accessibility services.
                    Image(
                        modifier = Modifier
                            .alpha(0.8f)
                            .width(68.dp)
                            .height(54.dp),
                        painter = painterResource(id = R.drawable.background_stars),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )
                    // The loading and failure states both show the same `image_placeholder`
                    // drawable.
                    GlideImage(
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .size(32.dp)
                            .testTag("achievementImage".asUiTestTag()),
                        contentScale = ContentScale.FillBounds,
                        model = achievement.accentInfo?.imageUrl,
                        loading = placeholder(R.drawable.image_placeholder),
                        failure = placeholder(R.drawable.image_placeholder),
                        contentDescription = "",
                    )
                    // The padding comes before `widthIn`, so the 70dp cap applies to the text
                    // inside the 54dp + 8dp padding. Under the card's 130dp limit, at most 130 −
                    // 62 = 68dp remains for the title, so that limit binds before the 70dp cap.
                    Text(
                        modifier = Modifier
                            .padding(start = 54.dp, end = 8.dp)
                            .testTag("achievementText".asUiTestTag())
                            .widthIn(max = 70.dp),
                        text = achievement.accentInfo?.title ?: "",
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.regularDkCaption5
                    )
                }
            }
            // `fillMaxWidth` stretches the strip across the Column. The 2dp horizontal inset keeps
            // the white fill inside the 2dp border, and `cardShape` rounds its top corners to
            // match the card.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp, vertical = 0.dp)
                    .background(
                        DnevnikTheme.colors.dkWhiteConst,
                        cardShape
                    )
                    .testTag("achievementAccentLabel".asUiTestTag()),
                textAlign = TextAlign.Center,
                text = achievement.accentInfo?.label ?: "",
                style = DnevnikTheme.typography.boldDkCaption5,
                color = DnevnikTheme.colors.dkDefaultBlue
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    AppTheme {
        // With `accentInfo = null`, the preview shows the stars, no icon URL and two empty texts.
        GradesBySubjectAchievementAccent(
            achievement = PeriodMarksAchievement(
                text = "название предмета",
                accentInfo = null
            )
        )
    }
}
