/*
 * Draws a fixed-width feed card with a title, one avatar per receiver and a caption on a rounded
 * gradient background, hosted inside a recycler view holder. The holder creates its composition
 * once, in its constructor, and each later applyData call only replaces the value in a Compose
 * state, which recomposes HighFiveGiven with the new data. Taps anywhere on the card go to the
 * feed click listener with the bound state. FriendAvatar loads each receiver's photo with Glide
 * and shows a generated letter avatar when loading fails.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveGivenState
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.data.ContextPerson

/**
 * Each recycled view keeps one compose container, so rebinding the holder to another item costs
 * only a state write.
 */
class HighFiveGivenWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveGivenState>(viewBinding.root) {

    /**
     * Null until the first bind, so the theme renders no card before then; reading .value inside
     * setContent is what makes later writes recompose the card.
     */
    private val composeState = mutableStateOf<HighFiveGivenState?>(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    // The click lambda is rebuilt on each recomposition with the state held at
                    // that time, so a rebound holder reports its new item, not the first one it
                    // showed.
                    HighFiveGiven(
                        data = it,
                        mainClickAction = { feedItemClickListener.feedItemClick(it) }
                    )
                }
            }
        }
    }

    /**
     * Call once per bind; by default mutableStateOf compares values structurally, so writing a
     * value equal to the current one does not recompose.
     */
    override fun applyData(data: HighFiveGivenState) {
        composeState.value = data
    }
}

@Composable
fun HighFiveGiven(
    data: HighFiveGivenState,
    mainClickAction: () -> Unit,
) {
    // Kept as an Int because the same number is reused as dp for the corner radius, the text
    // padding and the gap between avatars.
    val cornerRadius = 12
    val shape = RoundedCornerShape(cornerRadius.dp)

    // Width is fixed at 148 dp and height is capped at 140 dp; the inner Column's fillMaxSize then
    // fills up to that cap.
    Box(
        modifier = Modifier
            .width(148.dp)
            .heightIn(max = 140.dp)
            .clickable {
                mainClickAction()
            }
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            }
            .testTag(asUiTestTag("yourHighFiveRoot")),
        contentAlignment = Alignment.TopStart
    ) {
        // The gradient is painted here in the rounded shape; SpaceBetween keeps the title at the
        // top, the caption at the bottom and the avatar row between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = DnevnikTheme.colors.dkDarkBlueGradient,
                    shape = shape
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // With 12 dp padding on both sides and maxLines = 2, a long title ends in an ellipsis
            // instead of making the card taller.
            Text(
                modifier = Modifier
                    .padding(
                        start = cornerRadius.dp, top = cornerRadius.dp,
                        end = cornerRadius.dp, bottom = 0.dp
                    )
                    .align(Alignment.CenterHorizontally)
                    .testTag(asUiTestTag("yourHighFiveText")),
                text = stringResource(R.string.you_high_five_your_frends),
                color = DnevnikTheme.colors.dkWhiteConst_0d7,
                style = DnevnikTheme.typography.boldDkText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // spacedBy puts 12 dp between all children, the two 2 dp spacers included; with three
            // receivers the row needs 2+12+32+12+32+12+32+12+2 = 148 dp, exactly the card width,
            // so a fourth receiver no longer fits.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(cornerRadius.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(2.dp))
                // A null receivers list draws no avatars and leaves only the two spacers in the
                // row.
                data.receivers?.forEach { contextPerson ->
                    FriendAvatar(contextPerson)
                }

                Spacer(modifier = Modifier.width(2.dp))
            }

            // Clip with no maxLines lets the caption wrap, and any text that still overflows is
            // cut at the edge rather than ellipsized.
            Text(
                modifier = Modifier
                    .padding(start = cornerRadius.dp, end = 6.dp, bottom = cornerRadius.dp)
                    .testTag(asUiTestTag("yourHighFiveLabel")),
                text = stringResource(R.string.tell_them_about_high_five),
                color = DnevnikTheme.colors.dkWhiteConst_0d7,
                style = DnevnikTheme.typography.regularDkCaption2,
                overflow = TextOverflow.Clip,
            )
        }
    }
}

/**
 * Draws one 32 dp round avatar with a small hand image over its lower right corner.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FriendAvatar(data: ContextPerson) {
    val avatarWidth = 32
    Box(
        modifier = Modifier
            .width(avatarWidth.dp)
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current

        val letterColor = DnevnikTheme.colors.dkWhiteConst_0d7.toArgb()
        // Both colors are ARGB ints, the form passed to LetterAvatar.createAvatar below; a null
        // backgroundColor falls back to white.
        val backgroundColor = Color.parseColor(data.backgroundColor ?: "#FFFFFF")

        // The border's 32 dp corner radius on a 32 dp box is clamped to half the size, so it
        // follows the same circle as the clip.
        GlideImage(
            model = data.avatarUrl,
            modifier = Modifier
                .size(avatarWidth.dp)
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = DnevnikTheme.colors.dkWhiteConst_0d7,
                    shape = RoundedCornerShape(avatarWidth.dp)
                ),
            contentScale = ContentScale.FillBounds,
            contentDescription = "",
        ) { requestBuilder ->
            // Fall back to a letter avatar when the image fails to load
            requestBuilder
                .circleCrop().error(
                    LetterAvatar.createAvatar(
                        context,
                        data.getInitials(),
                        letterColor,
                        backgroundColor
                    )
                )
        }
        // Aligned to the bottom end, then moved 8 dp right and 4 dp down and turned 15 degrees, so
        // the hand sticks out past the avatar's 32 dp bounds.
        Image(
            painter = painterResource(R.drawable.high_five_hand_2),
            contentDescription = "",
            modifier = Modifier
                .height(23.dp)
                .width(17.dp)
                .offset(
                    8.dp,
                    4.dp
                )
                .align(Alignment.BottomEnd)
                .rotate(15f),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // p1 and p3 carry names and background colors for the letter fallback, while p2 sets only an
    // id and a photo URL, so the preview shows both avatar kinds.
    val p1 = ContextPerson(0, "Иван", "Петров", backgroundColor = "#000000")
    val p2 = ContextPerson(
        id = 0,
        avatarUrl = "https://funik.ru/wp-content/uploads/2018/10/17478da42271207e1d86.jpg",
    )
    val p3 = ContextPerson(0, "Иван", "Петров", backgroundColor = "#131313")
    val state = HighFiveGivenState(listOf(p1, p2, p3))
    AppTheme {
        HighFiveGiven(data = state, {})
    }
}
