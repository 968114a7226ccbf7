/*
 * Renders a card that shows the student's own mark next to how classmates were marked.
 * SingleMarkWidget splits the card into two equal columns. The left column calls Progress to draw
 * a three-part ring from the summed Good, Average and Bad classmate percentages, with the mark in
 * its centre. The right column lists the same classmate categories through CategoryItem. Both
 * columns use only categories whose markNumber is 0, so the ring and the list describe the same
 * set. When the item has a messenger entry point, a divider and a full-width button appear below,
 * and tapping it passes that entry point to onClick.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsSingleMarkItem
import ru.jaltatec.core.networking.models.Category
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.sumByFloat
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.ThreeWayProgress
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.view.asMoodColor

/**
 * The onClick parameter is nullable, but this widget calls it only from inside the
 * messengerEntryPoint let block, so the value it passes is never null.
 */
@Composable
fun SingleMarkWidget(
    data: MarkDetailsSingleMarkItem,
    onClick: (MessengerEntryPoint?) -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    val elevation = CardDefaults.cardElevation(4.dp)
    val colors = CardDefaults.cardColors(
        containerColor = DnevnikTheme.colors.dkBackground
    )

    // Setting testTagsAsResourceId to true exposes the testTag values inside this card as resource
    // ids, so UI automation tools outside Compose can find them.
    Card(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .semantics { testTagsAsResourceId = true },
        shape = shape,
        elevation = elevation,
        colors = colors
    ) {
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
            // Both columns use weight 0.5f, so the row's width is split evenly between the
            // student's mark and the classmates list, whatever their content.
            Column(
                modifier = Modifier.weight(0.5f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.your_mark),
                    style = DnevnikTheme.typography.boldDkText,
                    color = DnevnikTheme.colors.dkTextColor
                )
                // Progress gets the whole item because the ring needs both the classmate
                // categories and the student's own mark and restriction state.
                Progress(item = data)

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    // The attention icon appears only when elapsedSetMark exists and reports
                    // restricted content. A null elapsedSetMark gives no icon and, below, an empty
                    // time text.
                    if (data.markDetails.elapsedSetMark?.contentRestricted() == true) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_attention),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                    }

                    Text(
                        text = data.markDetails.elapsedSetMark?.elapsedSetMarkTime.orEmpty(),
                        color = DnevnikTheme.colors.dkTextColor,
                        style = DnevnikTheme.typography.regularDkCaption,
                        modifier = Modifier.testTag("elapsedSetMarkTimeSingleMark".asUiTestTag())
                    )
                }
            }

            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(0.5f)
            ) {
                Text(
                    text = stringResource(R.string.classmates),
                    style = DnevnikTheme.typography.boldDkText,
                    color = DnevnikTheme.colors.dkTextColor
                )
                Spacer(Modifier.height(12.dp))
                // If categoryDetails or its categories is null, the safe-call chain stops and only
                // the header is shown. The filter and sort match those in Progress, so rows appear
                // in the same mood and value order the comparator defines.
                data.categoryDetails?.categories
                    ?.filter { it.markNumber == 0 }
                    ?.sortedWith(Category.moodAndValueComparator)
                    ?.forEach {
                        CategoryItem(category = it)
                    }
            }
        }

        // The whole divider-and-button section is skipped when the entry point is null. The label
        // below reads data.messengerEntryPoint again rather than the lambda parameter.
        data.messengerEntryPoint?.let { messengerEntryPoint ->
            HorizontalDivider()
            TextButton(
                onClick = { onClick(messengerEntryPoint) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_send),
                    tint = DnevnikTheme.colors.dkDefaultBlue,
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
                Text(
                    text = data.messengerEntryPoint?.text.orEmpty(),
                    style = DnevnikTheme.typography.regularDkSubHeadline,
                    color = DnevnikTheme.colors.dkTextColor,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .testTag("messengerEntryPointButton".asUiTestTag())
                )
            }
        }
    }
}

/**
 * Draws one classmate category as a coloured pill holding the category value, followed by a
 * one-line pluralised student count that is cut off with an ellipsis.
 */
@Composable
private fun CategoryItem(category: Category) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(start = 2.dp, bottom = 7.dp)
    ) {
        val shape = RoundedCornerShape(11.dp)
        // The pill colour comes from the category's mood string through asMoodColor. A null mood
        // is turned into an empty string first. The background is applied before the padding, so
        // the colour fills the padded area around the text.
        Text(
            text = category.value.orEmpty(),
            style = DnevnikTheme.typography.boldDkCaption,
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .background(category.mood.orEmpty().asMoodColor(), shape)
                .padding(horizontal = 8.dp, vertical = 1.dp)
        )

        // A missing count is treated as 0. The count is passed twice: the first use picks the
        // plural form and the second is the number placed in the text.
        val studentCount = category.studentCount ?: 0
        Text(
            text = pluralStringResource(
                id = R.plurals.student,
                studentCount,
                studentCount
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DnevnikTheme.typography.regularDkCaption,
            color = DnevnikTheme.colors.dkTextColor,
            modifier = Modifier.padding(start = 7.dp)
        )
    }
}

/**
 * Draws the ring and, for restricted content, hides the student's mark behind a lock icon.
 */
@Composable
private fun Progress(item: MarkDetailsSingleMarkItem) {
    // For each mood, the matching categories are found by comparing their mood string with the
    // enum name, and their percents are summed. A null percent counts as 0, and a mood with no
    // categories gives 0f. For example, Good at 40 and 20, Average at 30 and Bad at 10 give the
    // values 0.6, 0.3 and 0.1, in that order.
    Box(
        modifier = Modifier.padding(top = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // Percentages of classmates' marks per mood, as fractions of one
        ThreeWayProgress(
            size = dimensionResource(R.dimen.rating_progress_size_1),
            values = listOf(
                item.categoryDetails?.categories
                    ?.filter { it.markNumber == 0 }
                    ?.sortedWith(Category.moodAndValueComparator)
                    ?.groupBy { it.mood }
                    ?.let { groupedCategories ->
                        (groupedCategories[Mark.Mood.Good.name]?.sumByFloat {
                            (it.percent ?: 0f) * 0.01f
                        } ?: 0f)
                    } ?: 0f,
                item.categoryDetails?.categories
                    ?.filter { it.markNumber == 0 }
                    ?.sortedWith(Category.moodAndValueComparator)
                    ?.groupBy { it.mood }
                    ?.let { groupedCategories ->
                        (groupedCategories[Mark.Mood.Average.name]?.sumByFloat {
                            (it.percent ?: 0f) * 0.01f
                        } ?: 0f)
                    } ?: 0f,
                item.categoryDetails?.categories
                    ?.filter { it.markNumber == 0 }
                    ?.sortedWith(Category.moodAndValueComparator)
                    ?.groupBy { it.mood }
                    ?.let { groupedCategories ->
                        (groupedCategories[Mark.Mood.Bad.name]?.sumByFloat {
                            (it.percent ?: 0f) * 0.01f
                        } ?: 0f)
                    } ?: 0f
            ),
            strokeWidth = 4.dp,
            text = if (!item.markDetails.contentRestricted()) {
                // Only the first entry of marks is shown. If the list is null or empty, the centre
                // text is empty. The text colour still follows that first mark's mood, even when
                // the text is blanked.
                item.markDetails.marks?.getOrNull(0)?.value.orEmpty()
            } else {
                ""
            },
            textStyle = DnevnikTheme.typography.boldDkTitle1.copy(
                color = item.markDetails.marks?.getOrNull(0)?.mood.orEmpty().asMoodColor()
            )
        )
        // The Box centres its children, so the lock icon sits over the middle of the ring, where
        // the hidden mark value would be.
        if (item.markDetails.contentRestricted()) {
            Icon(
                painter = painterResource(R.drawable.ic_lock_18dp),
                contentDescription = "",
                tint = DnevnikTheme.colors.dkDefaultBlue
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}
