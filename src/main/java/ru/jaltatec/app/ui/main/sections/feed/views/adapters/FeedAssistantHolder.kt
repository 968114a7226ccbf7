/*
 * Draws an assistant card in the feed. A RecyclerView holder hosts a ComposeView and, on each
 * bind, sets Compose content that draws the card from a FeedAssistantWidget. FeedAssistantContent
 * lays out a row split two to one: a text column with the new badge, the date, a heading and a
 * recommendation, and a gradient panel with a picture and a button label. Each part checks the
 * event's concrete subtype on its own to pick texts, icons, gradient and label. A subtype that
 * none of those when blocks lists falls to their else branches or draws nothing. A tap anywhere on
 * the card sends the whole widget to the click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.jaltatec.app.core.networking.feedScreen.FeedAssistantWidget
import ru.jaltatec.app.databinding.ItemFeedAssistantBinding
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.feedScreen.AverageMarkCanBeUp
import ru.jaltatec.app.core.networking.feedScreen.AverageMarkDown
import ru.jaltatec.app.core.networking.feedScreen.AverageMarkOnTheVerge
import ru.jaltatec.app.core.networking.feedScreen.AverageMarkUp
import ru.jaltatec.app.core.networking.feedScreen.FeedAssistantEvent
import ru.jaltatec.app.core.networking.feedScreen.FeedAssistantEventMark
import ru.jaltatec.app.core.networking.feedScreen.FeedAssistantEventSubject
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.composeComponents.GetMarkMoodColor
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

/**
 * Binds a FeedAssistantWidget by handing it to FeedAssistantContent, and routes card taps to
 * feedItemClickListener.
 */
class FeedAssistantHolder(
    val viewBinding: ItemFeedAssistantBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedAssistantWidget>(viewBinding.root) {

    /**
     * With this strategy the composition survives detach and recycling, and is disposed only when
     * the lifecycle owning the view tree is destroyed, so a holder scrolled off and reattached
     * keeps its composition.
     */
    init {
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * Each bind calls setContent again and replaces the previous content with content built for
     * the new widget. The click lambda forwards the FeedItem the card reports, which is the widget
     * itself.
     */
    override fun applyData(data: FeedAssistantWidget) {
        viewBinding.composeView.setContent {
            AppTheme {
                FeedAssistantContent(
                    data = data,
                    onClickAction = { feedItemClickListener.feedItemClick(it) }
                )
            }
        }
    }
}

/**
 * Builds the card from the widget's assistantEvent; the caller's lambda receives the widget on
 * tap.
 */
@Composable
fun FeedAssistantContent(
    data: FeedAssistantWidget,
    onClickAction: (FeedItem) -> Unit,
) {
    // The height of 140dp includes the padding, so the inner content gets 140 − 10 − 4 = 126dp.
    // Padding comes before clip, background and clickable, so the margin stays outside both the
    // rounded background and the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = DnevnikTheme.colors.dkBackground,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable {
                // Passes the widget as the FeedItem, so the listener receives it even when the
                // widget has no event.
                onClickAction(data)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val event = data.assistantEvent
        // Without an event, the card still shows its rounded background and still takes taps, but
        // draws nothing inside it.
        if (event == null) return@Row


        // Weights 2 and 1 split the row's width. For example, with 300dp left after padding, the
        // text column gets 200dp and the colored panel 100dp.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(2f)
                .fillMaxHeight(),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                IsNew(event.isNew)
                // A format result of null becomes an empty string, so Date still draws its padded
                // text with no characters; Date's own null check is not reached from this call.
                Date(
                    date = DateFormat.format(event.date, "dd.MM.yyyy") ?: ""
                )
            }
            // Fills the rest of the column below the badge row and centres the heading and the
            // recommendation vertically within it.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            ) {
                Tittle(event)
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                )
                Recommendation(event)
            }
        }

        ColoredContainer(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            assistantEvent = event
        )
    }
}

/**
 * Only true draws the badge; null and false draw nothing. Only the bottom-end corner is rounded,
 * so the badge sits flush in the card's top-start corner, where the card's own clip supplies the
 * rounding.
 */
@Composable
fun IsNew(isNew: Boolean?) {
    if (isNew == null || isNew == false) return
    val text = stringResource(R.string.neww)
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = DnevnikTheme.colors.dkDefaultBlue,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 12.dp,
                    bottomStart = 0.dp,
                )
            )
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = DnevnikTheme.colors.dkWhiteConst,
        style = DnevnikTheme.typography.regularDkCaption,
    )
}

/**
 * Null draws nothing; an empty string still takes up its padding.
 */
@Composable
fun Date(date: String?) {
    if (date == null) return
    Text(
        text = date,
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = DnevnikTheme.colors.dkLightText,
        style = DnevnikTheme.typography.regularDkCaption,
    )
}

/**
 * When the subject's contentRestricted() is true, a generic heading picked by event type replaces
 * the subject name. AverageMarkUp gets R.string.success, AverageMarkCanBeUp gets
 * R.string.recommendation, and every other subtype gets R.string.attention_. A missing subject
 * counts as unrestricted and gives an empty heading.
 */
@Composable
fun Tittle(assistantEvent: FeedAssistantEvent) {
    val subject = assistantEvent.subject

    val subjectTextMode = subject?.contentRestricted() ?: false
    var text = subject?.name ?: ""
    if (subjectTextMode) {
        text = when (assistantEvent) {
            is AverageMarkUp -> {
                stringResource(R.string.success)
            }
            is AverageMarkCanBeUp -> {
                stringResource(R.string.recommendation)
            }
            else -> {
                stringResource(R.string.attention_)
            }
        }
    }
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth(),
        color = DnevnikTheme.colors.dkTextColor,
        textAlign = TextAlign.Left,
        style = DnevnikTheme.typography.boldDkCallout,
    )

}

/**
 * Picks the body by event subtype. Down and Up share one composable and differ only by the trend
 * flag. A subtype not listed here draws no body.
 */
@Composable
fun Recommendation(assistantEvent: FeedAssistantEvent) {

    when (assistantEvent) {
        is AverageMarkOnTheVerge -> {
            RecommendationAverageMarkOnTheVerge(assistantEvent.mark)
        }
        is AverageMarkDown -> {
            RecommendationAverageMarkUpOrDown(assistantEvent.averageMarkChange, false)
        }
        is AverageMarkUp -> {
            RecommendationAverageMarkUpOrDown(assistantEvent.averageMarkChange, true)
        }
        is AverageMarkCanBeUp -> {
            RecommendationAverageMarkCanBeUp(assistantEvent.markFrom, assistantEvent.markTo)
        }
    }

}

/**
 * Shows a line of text, then a row with an 18dp badge showing the mark's value, tinted by the
 * mark's mood, followed by a second text.
 */
@Composable
fun RecommendationAverageMarkOnTheVerge(mark: FeedAssistantEventMark?) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.this_subject_may_be),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Left,
            style = DnevnikTheme.typography.dkFootnote
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp)
                    .background(
                        color = GetMarkMoodColor(mark?.mood),
                        shape = RoundedCornerShape(4.dp)
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = (mark?.value).toString(),
                    modifier = Modifier.wrapContentSize(Alignment.Center),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.regularDkCaption

                )
            }
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = stringResource(R.string.for_quarter),
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Left,
                style = DnevnikTheme.typography.dkFootnote
            )
        }
    }
}

/**
 * trendIsUp picks both the label string and the arrow icon, so the two always match. The label has
 * weight 1, so it takes the width left after the change value and the 19dp icon, which pushes
 * those two to the row's end. A null change shows as an empty string.
 */
@Composable
fun RecommendationAverageMarkUpOrDown(markChange: String?, trendIsUp: Boolean) {
    val markText =
        if (trendIsUp) stringResource(R.string.average_is_up_for) else stringResource(R.string.average_is_down_for)
    val trendIcon = if (trendIsUp) R.drawable.ic_trend_up else R.drawable.ic_trend_down
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                text = markText,
                modifier = Modifier.weight(1f),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.dkFootnote
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = markChange ?: "",
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkCallout
            )
            Spacer(modifier = Modifier.width(3.dp))
            Image(
                painter = painterResource(trendIcon),
                contentDescription = "",
                Modifier
                    .height(19.dp)
                    .width(19.dp),
                contentScale = ContentScale.FillWidth
            )
        }
        Text(
            text = stringResource(R.string.because_of_last_mark),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.dkFootnote
        )
    }
}

/**
 * Shows the move from markFrom to markTo. Each value is coloured by its own mood, with an arrow
 * tinted in the default blue between them.
 */
@Composable
fun RecommendationAverageMarkCanBeUp(
    markFrom: FeedAssistantEventMark?,
    markTo: FeedAssistantEventMark?
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.mark_can_be_fixed),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Left,
            style = DnevnikTheme.typography.dkFootnote
        )

        // Absolute.Left packs the children to the left even in right-to-left layouts.
        Row(
            horizontalArrangement = Arrangement.Absolute.Left,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Kotlin's lowercase() is locale-invariant, so the resource string is lowered the same
            // way whatever the device locale. Weight 1 leaves the marks and the arrow at their
            // natural width at the row's end.
            Text(
                text = stringResource(id = R.string.for_quarter_by_subject).lowercase(),
                modifier = Modifier.weight(1f),
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Left,
                style = DnevnikTheme.typography.dkFootnote
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = markFrom?.value.toString(),
                modifier = Modifier.wrapContentWidth(),
                color = GetMarkMoodColor(markFrom?.mood),
                style = DnevnikTheme.typography.boldDkTitle4

            )
            Spacer(modifier = Modifier.width(3.dp))
            Icon(
                painter = painterResource(R.drawable.ic_trend_right),
                contentDescription = "",
                Modifier
                    .height(12.dp)
                    .wrapContentWidth(),

                tint = DnevnikTheme.colors.dkDefaultBlue
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = markTo?.value.toString(),
                modifier = Modifier.wrapContentWidth(),
                color = GetMarkMoodColor(markTo?.mood),
                style = DnevnikTheme.typography.boldDkTitle4

            )
        }
    }

}

/**
 * The gradient depends on the subtype: OnTheVerge gets the bad-mark gradient, Down the average one
 * and Up the good one. CanBeUp, and any other subtype, gets the blue button gradient. Bottom
 * arrangement stacks the picture and the button label at the panel's bottom, so shorter content
 * leaves empty space above them.
 */
@Composable
fun ColoredContainer(modifier: Modifier = Modifier, assistantEvent: FeedAssistantEvent) {
    val gradient = when (assistantEvent) {
        is AverageMarkOnTheVerge -> {
            DnevnikTheme.colors.dkBadMarkGradient
        }
        is AverageMarkDown -> {
            DnevnikTheme.colors.dkAverageMarkGradient
        }
        is AverageMarkUp -> {
            DnevnikTheme.colors.dkGoodMarkGradient
        }
        else -> {
            DnevnikTheme.colors.dkButtonBlueGradient
        }
    }
    Column(
        modifier = modifier
            .background(
                brush = gradient,
                shape = RoundedCornerShape(12.dp),
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(assistantEvent)
        Button(assistantEvent)
    }
}

/**
 * Overloads the foundation Image by parameter type. A call with an event lands here, while the
 * calls with a painter in Reaction and MarkAttention go to the library version. OnTheVerge shows
 * the mark badge, the other listed subtypes show a 52dp picture, and any unlisted subtype shows
 * nothing.
 */
@Composable
private fun Image(event: FeedAssistantEvent) {
    when (event) {
        is AverageMarkOnTheVerge -> {
            MarkAttention(
                mark = event.mark
            )
        }
        is AverageMarkDown -> {
            Reaction(R.drawable.fearfull_face)
        }
        is AverageMarkUp -> {
            Reaction(R.drawable.muscul)
        }
        is AverageMarkCanBeUp -> {
            Reaction(R.drawable.rocket)
        }
    }
}

/**
 * Draws the drawable at a fixed 52dp square, with FillWidth scaling it to that width.
 */
@Composable
fun Reaction(resId: Int) {
    Image(
        painter = painterResource(resId),
        contentDescription = "",
        Modifier
            .height(52.dp)
            .width(52.dp),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Draws the mark badge at 32dp, larger than the badge in the text column, with a 12dp-wide
 * attention icon beside it.
 */
@Composable
fun MarkAttention(mark: FeedAssistantEventMark?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .width(32.dp)
                .height(32.dp)
                .background(
                    color = GetMarkMoodColor(mark?.mood),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = (mark?.value).toString(),
                modifier = Modifier.wrapContentSize(Alignment.Center),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkTitle3
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_attention2),
            contentDescription = "",
            Modifier
                .height(32.dp)
                .width(12.dp),

            contentScale = ContentScale.Inside
        )
    }
    // Emitted after the Row, so inside ColoredContainer's Column it adds 10dp between this badge
    // and the button label. The 52dp reaction pictures get no such gap.
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * Draws only a styled Text, with no click handler of its own, so a tap on it reaches the card's
 * clickable and sends the widget. The label is R.string.fix for Down, R.string.monitor for Up and
 * R.string.improve for everything else.
 */
@Composable
private fun Button(event: FeedAssistantEvent) {
    val text = when (event) {
        is AverageMarkDown -> stringResource(R.string.fix)
        is AverageMarkUp -> stringResource(R.string.monitor)
        else -> stringResource(R.string.improve)
    }
    // The first padding(10.dp) is an outer margin around the white background and the second is
    // the inner space around the text, so the text sits 20dp in from the panel's edges.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .background(
                color = DnevnikTheme.colors.dkWhiteConst,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(10.dp),
        color = DnevnikTheme.colors.dkDefaultBlue,
        textAlign = TextAlign.Center,
        style = DnevnikTheme.typography.boldDkCaption,
    )
}

/**
 * IDE preview of an OnTheVerge event with the new badge, a subject and a mark; its click lambda is
 * empty.
 */
@Preview(name = "test", showBackground = false)
@Composable
fun HolderPreview() {
    AppTheme {
        FeedAssistantContent(
            FeedAssistantWidget(
                assistantEvent = AverageMarkOnTheVerge(
                    id = 1,
                    isNew = true,
                    date = "9.9.2023",
                    subject = FeedAssistantEventSubject(
                        id = 1,
                        name = "Математика"
                    ),
                    mark = FeedAssistantEventMark(
                        mood = 1,
                        value = 2
                    )
                )
            )
        ) {

        }
    }
}
