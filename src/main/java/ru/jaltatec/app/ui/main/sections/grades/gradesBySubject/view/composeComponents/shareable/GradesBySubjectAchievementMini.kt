/*
 * Renders one period-marks achievement as a vertical stack: a 32 dp Glide-loaded icon with its
 * caption directly underneath, both centered horizontally. The caller sets the bottom padding
 * under the stack (8 dp by default). It builds the image and text the same way as
 * GradesBySubjectAchievementMaxi, with the same placeholder handling, caption style and test tags.
 * The only layout differences are the Column in place of the Row and the missing spacer. A private
 * preview renders a sample achievement inside AppTheme.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * The opt-in covers Glide's experimental Compose API, which provides GlideImage and placeholder.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GradesBySubjectAchievementMini(
    achievement: PeriodMarksAchievement, bottomPadding: Dp = 8.dp
) {
    // Top arrangement keeps the icon and caption together at the top of any extra height.
    // Horizontal centering centers a narrower caption under the icon, or the icon over a wider
    // caption. No spacer is used, so the caption sits directly below the image.
    Column(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .testTag("achievementContainer".asUiTestTag()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The placeholder is shown both while loading and after a failed load, so the icon keeps
        // its 32 dp square when the URL cannot be loaded. FillBounds stretches the image to fill
        // that square.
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
        // A null caption falls back to an empty string, so the tagged Text node exists even when
        // there is no caption.
        Text(
            modifier = Modifier.testTag("achievementText".asUiTestTag()),
            text = achievement.text ?: "", style = DnevnikTheme.typography.regularDkCaption5,
            color = DnevnikTheme.colors.dkWhiteConst
        )
    }
}

@Preview
@Composable
private fun GradesBySubjectMiniAchievementPreview() {
    // The preview passes the same sample achievement as the Maxi preview, so the two layouts can
    // be compared side by side.
    AppTheme {
        GradesBySubjectAchievementMini(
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
