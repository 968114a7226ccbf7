/*
 * Builds one full-width page of a lazily laid-out list that shows how many times each mark was
 * received per subject over a period. WeeklyMarksCountItem stacks a decorative background image,
 * the title, a lazy column of SubjectMarks rows, an optional round label and, at the bottom, two
 * action buttons. Each SubjectMarks row is a card whose left part lists MarkCount chips on a
 * single line and whose right part shows the total. The flow row's overflow indicator writes the
 * index of the last visible chip into remembered state, and MarkCount reads it to leave the comma
 * off that chip before the " ..." indicator.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem
import ru.jaltatec.periodresults.view.asMoodColor

/**
 * Элемент **количество оценок за период по предметам**
 *
 * @param item элемент с данными по оценкам
 * @param actionWidgetsVisibility видимость кнопок [takeScreenshot], [showDaybookMarks]
 * @param takeScreenshot колбэк нажатия на кнопку "поделиться списком оценок"
 * @param showDaybookMarks колбэк нажатия на кнопку "посмотреть оценки по календарю"
 */
@Composable
fun LazyItemScope.WeeklyMarksCountItem(
    item: PeriodResultItem.WeeklyMarksCountEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showDaybookMarks: () -> Unit,
) {
    // fillParentMaxWidth is only available through LazyItemScope, so this item must be emitted
    // from a lazy list. The content starts 78dp below the top, plus the status bar inset.
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared before the Column so it is drawn underneath it. It is pinned to the bottom and
        // scaled to the full width, and its empty content description keeps it out of
        // accessibility as decoration.
        Image(
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter),
            painter = painterResource(id = R.drawable.week_results_bg_2),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )
        // Filling the height is what lets the weighted Spacer push the buttons to the bottom. The
        // navigation bar inset keeps the buttons above the system bar.
        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title is shown as empty text, not skipped.
            Text(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                text = item.title ?: "",
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkLargeTitle,
                textAlign = TextAlign.Center,
            )
            // The list has no weight, so the Column measures it before the weighted Spacer. It
            // therefore takes the height its rows need, up to whatever height is left.
            LazyColumn(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 64.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A null subjects list produces no rows. Rows are emitted by index, and each index
                // is looked up in the same list.
                item.subjects?.also { subjects ->
                    items(subjects.size) { SubjectMarks(subjects[it]) }
                }
            }
            // The null-or-empty check both hides the label and allows the value to be passed to
            // Text as a non-null string.
            if (!item.additionalSubjectLabel.isNullOrEmpty()) {
                // The 36dp end padding is applied before centering, so the circle is drawn about
                // 18dp left of the column's center. The circle is at least 52dp across and grows
                // sideways for longer labels.
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 36.dp)
                        .align(Alignment.CenterHorizontally)
                        .sizeIn(minWidth = 52.dp, minHeight = 52.dp)
                        .background(DnevnikTheme.colors.dkDefaultBlue, CircleShape)
                        .padding(horizontal = 4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = item.additionalSubjectLabel,
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.boldDkTitle3,
                    )
                }
            }
            // Takes all remaining height, so whatever follows sits at the bottom of the page.
            Spacer(modifier = Modifier.weight(1f))
            // When this is false, both buttons and the 32dp bottom gap are left out, and the
            // Spacer above simply fills to the bottom edge.
            if (actionWidgetsVisibility) {
                // The width is 80% of the lazy list's parent. The gradient button below uses 89.5%
                // of this Column's own width, so the two widths come from different bases.
                Button(
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .heightIn(min = 50.dp),
                    onClick = takeScreenshot,
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = DnevnikTheme.colors.dkWhiteConst,
                    ),
                    shape = RoundedCornerShape(16.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.share_result),
                        color = DnevnikTheme.colors.dkTextLinkColor,
                        style = DnevnikTheme.typography.boldDkSubHeadline,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth(0.895f)
                        .heightIn(min = 50.dp),
                    text = stringResource(id = R.string.check_performance),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = showDaybookMarks,
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Элемент предмета, в котором указана итоговая сумма оценок по предмету [subject]
 * и перечислены первые n оценок
 *
 * @param subject объект предмета
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SubjectMarks(subject: PeriodResultItem.WeeklyMarksCountEvent.Subject) {
    // With IntrinsicSize.Max, both child columns can use fillMaxHeight and match the taller of the
    // two. The row is never shorter than 74dp.
    Row(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(IntrinsicSize.Max)
            .heightIn(min = 74.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives this part all the width left over after the total panel. Rounding only
        // the start corners makes it and the panel look like one card.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .align(Alignment.CenterVertically)
                .background(
                    color = DnevnikTheme.colors.dkWhiteConst,
                    shape = RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp),
                )
                .padding(horizontal = 18.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // A restricted subject shows a localized placeholder instead of its name and may wrap
            // to two lines. Otherwise the name is cut with an ellipsis after one line.
            Text(
                modifier = Modifier.align(Alignment.Start),
                text = if (subject.contentRestricted())
                    stringResource(R.string.subject_available_in_pro_short)
                else subject.name ?: "",
                color = DnevnikTheme.colors.dkDarkConst,
                style = DnevnikTheme.typography.boldDkTitle3,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (subject.contentRestricted()) 2 else 1,
            )
            // индекс последней показанной оценки, его выставляет индикатор переполнения строки
            val lastShownIndex = remember { mutableIntStateOf(-1) }
            // The item count is the number of marks, or 0 when marks is null. maxLines = 1 means
            // marks that do not fit are not placed, and the expand indicator appears in their
            // place.
            ContextualFlowRow(
                subject.marks?.size ?: 0,
                modifier = Modifier.height(30.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalArrangement = Arrangement.Bottom,
                maxLines = 1,
                overflow = ContextualFlowRowOverflow.expandIndicator {
                    // shownItemCount is the number of marks placed before the indicator. For
                    // example, with 5 marks of which 3 fit, this stores 2. The mark content reads
                    // this state, so the change recomposes the marks and the chip at index 2 drops
                    // its comma. While everything fits, the value stays -1, which matches no
                    // index.
                    lastShownIndex.intValue = shownItemCount - 1
                    Text(" ...")
                },
            ) { i ->
                subject.marks?.getOrNull(i)?.also { mark ->
                    MarkCount(
                        mark = mark,
                        lastShownIndex = lastShownIndex.intValue,
                        currentIndex = i,
                        lastIndex = (subject.marks?.size ?: 1) - 1,
                    )
                }
            }
        }
        // The panel is at least 117dp wide and has a gradient background. Only its end corners are
        // rounded, closing the card.
        Column(
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .widthIn(min = 117.dp)
                .fillMaxHeight()
                .background(
                    brush = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp),
                )
                .padding(horizontal = 18.dp, vertical = 3.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A missing total, or a missing count, leaves this text empty.
            Text(
                text = subject.totalMarks?.count?.toString() ?: "",
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkTitle1,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = subject.totalMarks?.text ?: "",
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = DnevnikTheme.typography.boldDkText,
            )
        }
    }
}

/**
 * Элемент оценки предмета с текстовым указанием количества ее получений
 * и подсветкой цветом по значению оценки [mark],
 * а также разделителем между другими оценками, если их несколько [lastShownIndex]
 * и текущая оценка [currentIndex] уже не является последней [lastIndex]
 *
 * @param mark данные по оценке
 * @param lastShownIndex идекс последней отображаемой на виджете оценки
 * @param currentIndex текущий индекс оценки
 * @param lastIndex максимальный возможный индекс оценки
 */
@Composable
fun MarkCount(
    mark: PeriodResultItem.WeeklyMarksCountEvent.Mark,
    lastShownIndex: Int,
    currentIndex: Int,
    lastIndex: Int,
) {
    // For example, a mark with value 5 received 3 times is drawn as "3 x 5", with the 5 on a
    // colored rounded chip.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = mark.count.toString(),
            style = DnevnikTheme.typography.regularDkFootnote,
        )
        Text(
            modifier = Modifier.padding(horizontal = 2.dp),
            text = "x",
            style = DnevnikTheme.typography.regularDkFootnote,
        )
        // The chip color is derived from the mood's name by asMoodColor. A null mood passes an
        // empty string. The chip is at least 17dp square so that single digits stay legible.
        Text(
            modifier = Modifier
                .sizeIn(minWidth = 17.dp, minHeight = 17.dp)
                .background(mark.mood?.name.orEmpty().asMoodColor(), RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 1.dp),
            text = mark.value.toString(),
            style = DnevnikTheme.typography.regularDkCaption,
            textAlign = TextAlign.Center,
            color = DnevnikTheme.colors.dkWhiteConst,
        )
        // A comma is added only after a mark that is neither the last visible one nor the last
        // overall. With 4 marks of which 2 fit, lastShownIndex is 1, so only index 0 gets a comma.
        // With 3 marks that all fit, lastShownIndex is -1, so indices 0 and 1 get commas.
        if (lastShownIndex != currentIndex && currentIndex < lastIndex) {
            Text(
                modifier = Modifier.padding(start = 2.dp),
                text = ",",
                style = DnevnikTheme.typography.regularDkFootnote,
            )
        }
    }
}

/**
 * The item is wrapped in a LazyRow because WeeklyMarksCountItem needs a LazyItemScope receiver.
 * The callbacks are empty and the theme comes from AppTheme.
 */
@Preview
@Composable
private fun Item(
) {
    AppTheme {
        LazyRow {
            item {
                WeeklyMarksCountItem(
                    item = PeriodResultItem.WeeklyMarksCountEvent(sharingText = null),
                    takeScreenshot = {},
                    showDaybookMarks = {},
                )
            }
        }
    }
}
