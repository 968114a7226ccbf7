/*
 * Renders one full-height lazy-list page for a weekly top-rating event. A cup picture sits above
 * the button area, with the event's image shown in a circle over it, a background picture is
 * anchored to the bottom, and a centered title is at the top. Two optional buttons are shown
 * below. The event image is loaded with Glide: a placeholder drawable shows while it loads, and if
 * the load fails Glide shows a letter avatar built from the context person's initials. The
 * takeScreenshot and showRating callbacks go straight to the two buttons, so the composable keeps
 * no state. The top-level lambdas hold a text block using the share string and a sample page
 * hosted in a LazyRow.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Row-scoped text block that shows the share string in the default blue with the title-4 bold
 * style.
 */
private val weeklyRatingLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.share),
        color = DnevnikTheme.colors.dkDefaultBlue,
        style = DnevnikTheme.typography.boldDkTitle4,
    )
}

/**
 * Builds a sample event with fixed sharing text, a multi-line title, a remote image and an empty
 * ContextPerson. The arguments are positional: the item, actionWidgetsVisibility set to false so
 * both buttons are hidden, and two no-op callbacks.
 */
private val weeklyRatingLambda2: @Composable LazyItemScope.() -> Unit = {
    WeeklyRatingTopItem(
        PeriodResultItem.WeeklyTopRatingEvent(
            "sharing text",
            "Вы попадали\nв топ рейтинга \n2 раза\nна прошлой неделе",
            "https://e7.pngegg.com/pngimages/66/948/png-clipart-gold-award-achievement-award-medal-video-game.png",
            ContextPerson(),
        ),
        false,
        {},
        {},
    )
}

/**
 * Gives weeklyRatingLambda2 a LazyItemScope by making it the only item of a full-size LazyRow,
 * which lets its fillParentMaxWidth calls resolve.
 */
private val weeklyRatingLambda3: @Composable () -> Unit = {
    LazyRow(modifier = Modifier.fillMaxSize()) {
        item(content = weeklyRatingLambda2)
    }
}

/**
 * The opt-in is needed because GlideImage belongs to Glide's Compose integration, which is marked
 * experimental. actionWidgetsVisibility defaults to true, so both buttons show unless the caller
 * passes false.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LazyItemScope.WeeklyRatingTopItem(
    item: PeriodResultItem.WeeklyTopRatingEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showRating: () -> Unit
) {
    // The 78dp top padding is added to the status-bar inset, the same as on the progress page.
    Box(
        Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // This inner box is raised 173dp off the bottom, so the cup and the event image sit above
        // the button area. Both children align inside this box rather than inside the page.
        Box(
            Modifier
                .padding(bottom = 173.dp)
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // The cup width is capped at 280dp, and Fit keeps the picture's aspect ratio within
            // that width.
            Image(
                modifier = Modifier
                    .widthIn(max = 280.dp)
                    .align(Alignment.BottomCenter),
                painter = painterResource(id = R.drawable.cup_image),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
            // The context is read during composition because the Glide request block below is a
            // plain function and cannot read LocalContext itself.
            val context = LocalContext.current
            // A 66dp image, horizontally centered and 33dp below the top of the inner box. It is
            // clipped to a circle so the placeholder and the error drawable are round too.
            GlideImage(
                model = item.imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 33.dp)
                    .size(66.dp)
                    .align(Alignment.TopCenter)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.avatar_placeholder),
            ) {
                // The colors are resolved to ints here because LetterAvatar.createAvatar takes
                // them together with the context.
                val lightGray = ContextCompat.getColor(context, R.color.dk_light_blue_gray)
                val darkGray = ContextCompat.getColor(context, R.color.dk_wild_gray)
                // circleCrop crops the loaded bitmap in Glide on top of the clip modifier. A null
                // contextPerson or null initials passes an empty string to createAvatar.
                it.circleCrop()
                    .error(
                        LetterAvatar.createAvatar(
                            context,
                            item.contextPerson?.initials.orEmpty(),
                            darkGray, lightGray
                        )
                    )
            }
        }
        // Later Box children draw on top, so wherever this background overlaps the cup area it
        // covers the cup.
        Image(
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter),
            painter = painterResource(id = R.drawable.week_results_bg_4),
            contentDescription = "",
            contentScale = ContentScale.FillWidth
        )
        // Declared last, so the title and buttons draw above both images.
        Column(
            Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // A null title falls back to an empty string.
            Text(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                text = item.title.orEmpty(),
                style = DnevnikTheme.typography.boldDkLargeTitle,
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Center
            )
            // The only weighted child, so all leftover height goes here: the title stays at the
            // top and the buttons sit at the bottom.
            Spacer(Modifier.weight(1f))
            if (actionWidgetsVisibility) {
                // White-container button labelled with the save_cup string; it calls
                // takeScreenshot.
                Button(
                    onClick = takeScreenshot,
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = DnevnikTheme.colors.dkWhiteConst
                    ),
                ) {
                    Text(text = stringResource(R.string.save_cup))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Opens the rating through showRating and takes its label from the know_more
                // string resource.
                DkGradientButton(
                    text = stringResource(id = R.string.know_more),
                    modifier = Modifier
                        .fillMaxWidth(0.895f)
                        .heightIn(min = 50.dp),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    onClick = showRating,
                    shape = RoundedCornerShape(16.dp)
                )
                // Leaves 32dp between the last button and the navigation-bar inset.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * The preview wraps the page in a LazyColumn to supply the LazyItemScope. It leaves
 * actionWidgetsVisibility at its default, so both buttons show, and passes a null contextPerson,
 * so any fallback avatar gets empty initials.
 */
@Preview
@Composable
private fun Item() {
    AppTheme {
        LazyColumn {
            item {
                WeeklyRatingTopItem(
                    item = PeriodResultItem.WeeklyTopRatingEvent(
                        imageUrl = "",
                        sharingText = null,
                        title = "dfsdfsdf",
                        contextPerson = null
                    ),
                    takeScreenshot = {},
                    showRating = {}
                )
            }
        }
    }
}
