/*
 * Draws the feed card that tells the user they received new high fives, shows the count and a
 * label from the state, and binds the card to a feed list holder. The holder sets its Compose
 * content once in init, and applyData only replaces a snapshot state value, so each rebind
 * recomposes the same tree. Clicks go to the feed click listener with the item shown.
 * HighFiveNewReceived puts a hand image with a "+1" badge in the top-right corner under a text
 * column and a bottom button. OutlinedText builds the badge by painting the same text twice.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRatingNewReceivedState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

class HighFiveRatingNewReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRatingNewReceivedState>(
    viewBinding.root
) {

    /**
     * Null until the first applyData, and while null only the theme wrapper is composed. Each
     * write triggers a recomposition of the content set in init.
     */
    private val composeState = mutableStateOf<HighFiveRatingNewReceivedState?>(null)


    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // This read subscribes the content to later writes. The click lambda captures this
                // state, so after a rebind it reports the newly shown item.
                composeState.value?.let { state ->
                    HighFiveNewReceived(
                        data = state,
                        mainClickAction = {
                            feedItemClickListener.feedItemClick(state)
                        }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveRatingNewReceivedState) {
        composeState.value = data
    }
}

@Composable
fun HighFiveNewReceived(
    data: HighFiveRatingNewReceivedState,
    mainClickAction: () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    // clip precedes clickable and background, so the press indication and the gradient share the
    // 12dp corners of the 146 by 140dp card.
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(shape = shape)
            .clickable {
                mainClickAction()
            }
            .semantics { testTagsAsResourceId = true }
            .testTag("receivedNewHighFiveRoot".asUiTestTag())
            .background(
                brush = DnevnikTheme.colors.dkDarkBlueGradient,
                shape = shape
            )
    ) {
        // Declared before the Column, so the text and button are painted over it. wrapContentSize
        // keeps it at the image's own size, 15dp down from the top and 6dp in from the right edge.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 15.dp, end = 6.dp)
                .align(Alignment.TopEnd)
        ) {

            Image(
                modifier = Modifier
                    .width(72.dp)
                    .height(72.dp),
                painter = painterResource(id = R.drawable.hi_five),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
            // offset moves only where the badge is drawn, not the measured size of the Box. The
            // "+1" therefore hangs 10dp below the image's bottom edge without pushing anything
            // else.
            OutlinedText(
                modifier = Modifier
                    .offset(
                        y = 10.dp,
                    )
                    .align(Alignment.BottomCenter),
                text = "+1"
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives this column all the height left after the button box, which pins
            // that box to the bottom of the card.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp, end = 48.dp)
                        .testTag("receivedNewHighFiveText".asUiTestTag()),
                    text = stringResource(id = R.string.you_have_high_five),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = DnevnikTheme.typography.boldDkText
                )
                Text(
                    modifier = Modifier
                        .padding(start = 10.dp, top = 6.dp)
                        .testTag("receivedNewHighFiveCount".asUiTestTag()),
                    text = data.friendsCount.toString(),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle
                )
                // A null label becomes an empty string instead of removing the Text.
                Text(
                    modifier = Modifier.padding(start = 10.dp),
                    text = data.friendsLabel ?: "",
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.regularDkCaption
                )
            }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Has no click handler of its own, and focusable(false) keeps it from taking
                    // focus, so taps and focus belong to the whole card.
                    Box(
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .width(122.dp)
                            .height(23.dp)
                            .background(
                                brush = DnevnikTheme.colors.dkButtonBlueGradient,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .clip(RoundedCornerShape(6.dp))
                            .focusable(false),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.know_who),
                            color = DnevnikTheme.colors.dkWhiteConst,
                            style = DnevnikTheme.typography.regularDkCaption,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                    // Always drawn, with no state flag. With 12dp end padding in the 146dp box,
                    // the 6dp dot spans x = 128 to 134dp, over the top-right corner of the centred
                    // button (12 to 134dp).
                    Box(
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(color = DnevnikTheme.colors.dkDefaultRed)
                            .align(Alignment.TopEnd),
                    )
                }

            }
        }
    }

/**
 * Paints the text twice at the same size and centre: first a pink-gradient stroke outline, then a
 * gold-gradient fill on top. The fill shows above because a later child of a Box draws over an
 * earlier one.
 */
@Composable
private fun OutlinedText(text: String, modifier: Modifier) {

    Box(modifier = modifier) {

        // The stroke width of 22f is in pixels, not dp. A stroke is centred on the glyph outline,
        // so about 11px shows outside the fill. Weight 700 against 600 for the fill makes these
        // glyphs slightly wider still.
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = text,
            fontSize = 32.sp,
            fontWeight = FontWeight(700),
            style = LocalTextStyle.current.merge(
                TextStyle(
                    brush = DnevnikTheme.colors.dkHifivePinkGrad,
                    drawStyle = Stroke(
                        width = 22f,
                        join = StrokeJoin.Round,
                    )
                )
            ),
        )
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = text,
            fontSize = 32.sp,
            fontWeight = FontWeight(600),
            style = LocalTextStyle.current.merge(
                TextStyle(
                    brush = DnevnikTheme.colors.dkGoldGradient
                )
            ),
        )
    }
}

/**
 * Renders with the ru locale, which matches the Russian label in the sample state.
 */
@Preview(locale = "ru")
@Composable
private fun Preview(){
    val state = HighFiveRatingNewReceivedState(
        friendsCount = 6,
        friendsLabel = "друзей"
    )

    AppTheme()  {
        HighFiveNewReceived(data = state) {

        }
    }
}
