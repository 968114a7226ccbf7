/*
 * Renders one period-marks achievement as a single horizontal line: a 32 dp icon that Glide loads
 * from the achievement's image URL, a 4 dp gap, then the achievement's caption. Both are centered
 * vertically, and the caller's bottom padding (8 dp by default) sits below the whole row. The
 * container, image and text carry the same test tags as the stacked Mini variant, so UI tests can
 * find either layout by the same names. A private preview shows a sample achievement inside
 * AppTheme.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksAchievement
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksAchievementRarity
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * The opt-in is needed because GlideImage and its placeholder helper belong to Glide's
 * experimental Compose integration.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GradesBySubjectAchievementMaxi(
    achievement: PeriodMarksAchievement, bottomPadding: Dp = 8.dp
) {
    // Vertical centering lines up the middle of the caption with the middle of the icon.
    // Horizontal centering only has an effect when the parent gives the row more width than its
    // children need.
    Row(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .testTag("achievementContainer".asUiTestTag()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same placeholder drawable is used while loading and after a failed load, so the 32
        // dp square stays filled even when the URL cannot be loaded. FillBounds stretches the
        // image to the square without keeping its aspect ratio.
        GlideImage(
            modifier = Modifier
                .size(32.dp)
                .testTag("achievementImage".asUiTestTag()),
            model = achievement.imageUrl,
            loading = placeholder(R.drawable.image_placeholder),
            failure = placeholder(R.drawable.image_placeholder),
            contentScale = ContentScale.FillBounds,
            contentDescription = ""
        )
        // Inside a Row this adds a 4 dp horizontal gap. The spacer is also 4 dp tall, which is
        // shorter than the 32 dp icon, so it does not change the row's height.
        Spacer(modifier = Modifier.size(4.dp))
        // A null caption becomes an empty string, so the tagged Text node is still composed and
        // tests can always find it.
        Text(
            modifier = Modifier.testTag("achievementText".asUiTestTag()),
            text = achievement.text ?: "", style = DnevnikTheme.typography.regularDkCaption5,
            color = DnevnikTheme.colors.dkWhiteConst
        )
    }
}

@Preview
@Composable
private fun GradesBySubjectMaxiAchievementPreview() {
    // AppTheme supplies the theme values that the composable reads for its caption style and
    // color.
    AppTheme {
        GradesBySubjectAchievementMaxi(
            achievement = PeriodMarksAchievement(
                id = 83581936,
                text = "98 оценки",
                imageUrl = "https://api.school.example/pimg/school_achievements/45/2.svg",
                animated = true,
                animation = "https://api.school.example/pimg/school_achievements/45/2.json",
                rarity = PeriodMarksAchievementRarity(
                    matrix = listOf(30, 3, 1, 1, 0, 0, 0, 0, 0, 0, 2, 0, 2, 1, 0, 0),
                    typed = mapOf("25+" to true, "10+" to true, "3" to true, "0" to true)
                )
            )
        )
    }
}
