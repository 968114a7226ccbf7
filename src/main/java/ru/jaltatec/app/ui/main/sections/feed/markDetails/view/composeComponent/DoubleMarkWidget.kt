/*
 * Draws a card that compares two marks side by side, at index 0 and index 1. Each mark gets a
 * three-segment progress ring built from classmate category percentages grouped by mood, and a
 * list of the same categories beneath it. An optional messenger button sits at the bottom.
 * DoubleMarkWidget hands one MarkDetailsDoubleMarkItem to Progress and CategoryList. Both filter
 * categories by markNumber and sort with Category.moodAndValueComparator, so a ring and its list
 * always draw from the same subset. The contentRestricted checks hide the mark value behind a lock
 * and flag the elapsed time with an attention icon.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryMock
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsDoubleMarkItem
import ru.jaltatec.core.sumByFloat
import ru.jaltatec.core.networking.markDetailsScreen.CategoryDetails
import ru.jaltatec.core.networking.models.Category
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.MarkDetails
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.ThreeWayProgress
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.periodresults.view.asMoodColor

/**
 * The button that calls onClick exists only when data.messengerEntryPoint is non-null, and it
 * passes that entry point unchanged.
 */
@Composable
fun DoubleMarkWidget(
    data: MarkDetailsDoubleMarkItem,
    onClick: (MessengerEntryPoint) -> Unit
) {

    // Setting testTagsAsResourceId for the card exposes test tags inside it as resource IDs to UI
    // automation tools.
    Card(
        colors = CardDefaults.cardColors(containerColor = DnevnikTheme.colors.dkBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .semantics { testTagsAsResourceId = true }
    ) {
        // The title is centred by the Box and ElapsedWidget aligns itself to CenterEnd in the same
        // Box. The elapsed text overlays the title row without shifting the title off centre.
        // Bottom padding is zero because the Row below adds its own top padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 12.dp, 16.dp, 0.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.your_mark),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkText
            )
            ElapsedWidget(data.markDetails.elapsedSetMark)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Index 0 and index 1 pick both the mark from markDetails.marks and the categories
            // whose markNumber matches. Marks past index 1 are never shown.
            Progress(data, 0)
            Text(
                text = "/",
                modifier = Modifier.padding(24.dp, 0.dp),
                color = DnevnikTheme.colors.dkLightText,
                fontSize = 50.sp
            )
            Progress(data, 1)
        }
        // The Card content is a column, so align(CenterHorizontally) centres this heading without
        // a wrapper.
        Text(
            text = stringResource(R.string.classmates),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.boldDkText

        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // This filter and sort match the ones in Progress, so each list lines up with the ring
            // above it. A null categoryDetails passes null, and CategoryList then draws an empty
            // column.
            CategoryList(data.categoryDetails?.categories?.filter { it.markNumber == 0 }
                ?.sortedWith(Category.moodAndValueComparator))
            CategoryList(data.categoryDetails?.categories?.filter { it.markNumber == 1 }
                ?.sortedWith(Category.moodAndValueComparator))
        }
        // When there is no entry point, the divider and the button are both left out.
        data.messengerEntryPoint?.let { messengerEntryPoint ->
            HorizontalDivider()
            TextButton(
                onClick = { onClick(messengerEntryPoint) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_send),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = DnevnikTheme.colors.dkDefaultBlue
                )
                // This reads data.messengerEntryPoint again rather than the captured value. A null
                // text becomes an empty label.
                Text(
                    text = data.messengerEntryPoint?.text.orEmpty(),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.regularDkSubHeadline
                )
            }
        }
    }
}

/**
 * A null or empty list still emits a zero-content Column, so the SpaceEvenly row keeps two slots.
 */
@Composable
private fun CategoryList(list: List<Category>?) {
    Column(
        modifier = Modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list?.forEach { category ->
            CategoryItem(category)
        }
    }
}

/**
 * The BoxScope receiver is what allows align(Alignment.CenterEnd) against the parent Box.
 */
@Composable
private fun BoxScope.ElapsedWidget(elapsedSetMarkTime: MarkDetails.ElapsedSetMarkTime?) {
    Row(
        modifier = Modifier.align(Alignment.CenterEnd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing elapsed-time object counts as not restricted. The attention icon appears only
        // when contentRestricted() returns true.
        if (elapsedSetMarkTime?.contentRestricted() ?: false) {
            Image(
                painter = painterResource(id = R.drawable.ic_attention),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // With no elapsed-time data the caption is empty, but the Row still takes its place.
        Text(
            text = elapsedSetMarkTime?.elapsedSetMarkTime.orEmpty(),
            color = DnevnikTheme.colors.dkLightText,
            style = DnevnikTheme.typography.regularDkCaption
        )

    }
}

@Composable
private fun CategoryItem(category: Category) {
    Row(
        modifier = Modifier.padding(start = 2.dp, end = 0.dp, bottom = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Background comes before padding in the modifier chain, so the mood colour fills the
        // padded pill around the value. A null mood becomes an empty string before asMoodColor is
        // applied.
        Text(
            text = category.value ?: "",
            modifier = Modifier
                .background(
                    category.mood.orEmpty().asMoodColor(),
                    RoundedCornerShape(11.dp),

                    )
                .padding(horizontal = 8.dp, vertical = 1.dp),
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkCaption
        )
        // A null studentCount becomes 0, which serves both as the plural quantity and as the
        // format argument. For example, 3 selects the plural form for three and inserts 3.
        Text(
            text = pluralStringResource(
                R.plurals.student,
                category.studentCount ?: 0,
                category.studentCount ?: 0
            ),
            modifier = Modifier.padding(start = 7.dp),
            color = DnevnikTheme.colors.dkTextColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = DnevnikTheme.typography.regularDkCaption
        )
    }
}

/**
 * The markIndex default of 0 is never relied on here, since both calls pass it explicitly.
 */
@Composable
private fun Progress(item: MarkDetailsDoubleMarkItem, markIndex: Int = 0) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // Sorting does not change the segment sums. It only keeps this list the same as the one
        // CategoryList gets.
        val list = item.categoryDetails?.categories
            ?.filter { it.markNumber == markIndex }
            ?.sortedWith(Category.moodAndValueComparator)
        // Group keys are the raw mood strings. Only keys equal to Mark.Mood Good, Average or Bad
        // names feed a segment, so categories with a null or other mood add nothing.
        val groupedByMood = list?.groupBy { it.mood }

        // Percent values are scaled to fractions and summed per mood, in the order Good, Average,
        // Bad. For example, Good 30 and 20 give 0.5, Average 40 gives 0.4 and Bad 10 gives 0.1. A
        // missing group or a null percent counts as 0. Under restriction the centre text is blank,
        // but the text colour is still taken from the mark's mood.
        ThreeWayProgress(
            values = listOf(
                groupedByMood?.get(Mark.Mood.Good.name)?.sumByFloat { (it.percent ?: 0f) * 0.01f }
                    ?: 0f,
                groupedByMood?.get(Mark.Mood.Average.name)
                    ?.sumByFloat { (it.percent ?: 0f) * 0.01f } ?: 0f,
                groupedByMood?.get(Mark.Mood.Bad.name)?.sumByFloat { (it.percent ?: 0f) * 0.01f }
                    ?: 0f
            ),
            text = if (!item.markDetails.contentRestricted())
                item.markDetails.marks?.getOrNull(markIndex)?.value ?: ""
            else "",
            textStyle = DnevnikTheme.typography.boldDkTitle1.copy(color = (item.markDetails.marks?.getOrNull(markIndex)?.mood ?: "").asMoodColor()),
            size = dimensionResource(id = R.dimen.rating_progress_size_1),
            strokeWidth = 4.dp
        )
        // The Box centres children, so the lock icon is drawn in the middle of the ring, where the
        // hidden mark value would be.
        if (item.markDetails.contentRestricted()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_18dp),
                contentDescription = "",
                tint = DnevnikTheme.colors.dkDefaultBlue
            )
        }
    }
}

/**
 * The preview uses mock mark details with an empty category list, so both rings show zero segments
 * and both lists are empty. The `!!` throws if the mock has no markDetails.
 */
@Composable
@Preview
private fun Preview() {
    AppTheme {
        // The trailing lambda is the onClick handler and does nothing in the preview.
        DoubleMarkWidget(
            MarkDetailsDoubleMarkItem(
                MarkDetailsRepositoryMock.mockResponse.markDetails!!,
                CategoryDetails(categories = listOf(), metadata = null)
            )
        ) {

        }

    }
}
