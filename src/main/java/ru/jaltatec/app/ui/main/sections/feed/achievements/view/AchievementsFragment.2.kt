package ru.jaltatec.app.ui.main.sections.feed.achievements.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.achievementScreen.AchievementScreen
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.sections.feed.achievements.presentation.AchievementViewModel

/**
 * This when has no else branch, so a new Type constant will not compile until it is given a metric
 * name here.
 */
internal fun AchievementScreen.Type.mapAchievementMetricsType() =
    when (this) {
        AchievementScreen.Type.TOP3SUBJECT -> "Top3Rating"
        AchievementScreen.Type.MAX_RATING_GROWTH -> "TotalRatingProgressParallel"
        AchievementScreen.Type.THREE_TOP_GRADES_IN_A_ROW -> "ThreeFivesRow"
        AchievementScreen.Type.SEVEN_TOP_GRADES_IN_A_ROW -> "SevenFivesRow"
        AchievementScreen.Type.TOP10SUBJECT_RANKING_IN_PARALLEL -> "Top10Parallel"
        AchievementScreen.Type.HIGH_GRADES_ONLY -> "Only4And5Week"
    }

@Composable
fun AchievementsScreen(
    viewModel: AchievementViewModel,
    onBackPressed: () -> Unit,
    shareScreenAction: (String) -> Unit,
    logMetric: (String, String?) -> Unit,
) {
    // Reading the value here recomposes the screen on every new state, including the switch into
    // ReadyToCapture.
    val screenState = viewModel.viewStates.collectAsState().value

    AchievementsContent(
        screenState,
        onBackPressed,
        { viewModel.onNewEvent(it) },
        logMetric,
        shareScreenAction
    )
}

@Composable
fun AchievementsContent(
    screenState: AchievementScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (AchievementScreenEvent) -> Unit,
    logMetric: (String, String?) -> Unit,
    shareScreenAction: (String) -> Unit,
) {
    // A vertical bias of 0.174 sits the icon slightly below centre. For an 800dp-high box and the
    // 192dp icon, the free space is 608dp, so the top is at 304 × 1.174 ≈ 357dp, about 53dp lower
    // than centred.
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Once laid out in the capture state, hand the sharing text over and report the screenshot as ready
            .onGloballyPositioned {
                // This runs after every layout pass, so sharing starts only once the state is
                // ReadyToCapture. Any other state does nothing here.
                when (screenState) {
                    is AchievementScreenState.ReadyToCapture -> {
                        // The sharing text is handed over before ScreenshotIsReady is pushed, so
                        // the share callback runs while this capture layout is still on screen.
                        shareScreenAction(screenState.content.sharingText)
                        pushEvent(AchievementScreenEvent.ScreenshotIsReady)

                    }
                    else -> Unit
                }
            },
        contentAlignment = BiasAlignment(
            horizontalBias = 0.0f,
            verticalBias = 0.174f
        )
    ) {
        // A null type falls to else, so only the shared main background is drawn, with no icon.
        val iconRes: Int? = when (screenState.content.type) {
            AchievementScreen.Type.TOP3SUBJECT -> R.drawable.achieve_top_three
            AchievementScreen.Type.MAX_RATING_GROWTH -> R.drawable.achieve_faster
            AchievementScreen.Type.TOP10SUBJECT_RANKING_IN_PARALLEL -> R.drawable.achieve_top_10
            AchievementScreen.Type.THREE_TOP_GRADES_IN_A_ROW -> R.drawable.achieve_three_five
            AchievementScreen.Type.SEVEN_TOP_GRADES_IN_A_ROW -> R.drawable.achieve_seven_five
            AchievementScreen.Type.HIGH_GRADES_ONLY -> R.drawable.achieve_good_mark
            else -> null
        }
        val backgroundRes: Int? = when (screenState.content.type) {
            AchievementScreen.Type.TOP3SUBJECT -> R.drawable.achieve_bg_1
            AchievementScreen.Type.MAX_RATING_GROWTH -> R.drawable.achieve_bg_2
            AchievementScreen.Type.THREE_TOP_GRADES_IN_A_ROW -> R.drawable.achieve_bg_3
            AchievementScreen.Type.SEVEN_TOP_GRADES_IN_A_ROW -> R.drawable.achieve_bg_4
            AchievementScreen.Type.TOP10SUBJECT_RANKING_IN_PARALLEL -> R.drawable.achieve_bg_5
            AchievementScreen.Type.HIGH_GRADES_ONLY -> R.drawable.achieve_bg_6
            else -> null
        }

        // Box stacks its children in order: the main background, then the type's background over
        // it, then the icon on top.
        Image(
            painterResource(R.drawable.achieve_main_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentScale = ContentScale.Crop
        )

        backgroundRes?.let {
            Image(
                painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentScale = ContentScale.Crop
            )
        }
        iconRes?.let {
            Image(
                painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .size(192.dp)
            )
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = screenState.content.title,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 80.dp)
                    .windowInsetsPadding(WindowInsets.systemBars),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeText
            )
            // The close and share buttons exist only in Success. A layout in ReadyToCapture has no
            // buttons, only the backgrounds, icon and title.
            when (screenState) {
                is AchievementScreenState.Success -> {
                    IconButton(
                        onClick = {
                            onBackPressed()
                            logMetric(
                                "CloseAchievements",
                                screenState.content.type?.mapAchievementMetricsType()
                            )
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .windowInsetsPadding(WindowInsets.systemBars)
                    ) {
                    }

                    Button(
                        onClick = {
                            pushEvent(AchievementScreenEvent.PrepareToScreenshot)
                            logMetric(
                                "ShareAchievements",
                                screenState.content.type?.mapAchievementMetricsType()
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 50.dp, vertical = 32.dp)
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .defaultMinSize(minHeight = 50.dp)
                            .align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = DnevnikTheme.colors.dkWhiteConst,
                            contentColor = DnevnikTheme.colors.dkDefaultBlue,
                        ),
                    ) {
                    }
                }
                else -> Unit
            }

        }


    }
}


@Composable
@Preview(
    "Theme - Mint", locale = "ru",
)
@Preview(
    "ScreenTestScreen", locale = "ru"
)
@Suppress("UNUSED")
fun Screen() {
    AppTheme { }
}
