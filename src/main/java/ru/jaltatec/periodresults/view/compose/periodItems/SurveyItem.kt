/*
 * Renders one survey event as a full-page item of a lazy list: a decorative image pinned to the
 * bottom, and over it a centered column with the event title and a button. The page sizes itself
 * to the list's viewport, not to its content. Tapping the button hands the event's survey link to
 * the caller's openUrl callback, so navigation happens outside this code.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Being a LazyItemScope extension gives access to fillParentMaxWidth and fillParentMaxSize, which
 * size the item to the list's viewport.
 */
@Composable
internal fun LazyItemScope.SurveyItem(
    item: PeriodResultItem.SurveyEvent,
    openUrl: (String) -> Unit,
) {
    // The top offset is 78dp plus the status bar inset.
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is declared before the Column, so it draws underneath it. FillWidth makes its
        // height follow the image's aspect ratio at full width.
        Image(
            painter = painterResource(id = R.drawable.period_results_bg_5),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter)
        )
        // The navigation bar inset keeps the button clear of the system bar. spacedBy puts 42dp
        // between each child.
        Column(
            modifier = Modifier
                .fillParentMaxSize()
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.spacedBy(42.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With the 42dp spacing, the title starts 122dp below the column's top.
            Spacer(modifier = Modifier.height(80.dp))
            // A null title becomes empty text, which still keeps its slot and spacing.
            Text(
                text = item.title ?: "",
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeTitle
            )
            // The button spans 89.5% of the column's width. The link is passed through as-is, with
            // no checks here.
            DkGradientButton(
                text = stringResource(R.string.take_a_survey),
                modifier = Modifier
                    .fillMaxWidth(0.895f)
                    .heightIn(min = 50.dp),
                enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                shape = RoundedCornerShape(16.dp),
                onClick = {
                    openUrl(item.surveyLink)
                }
            )
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun Item() {
    // The preview wraps empty content in AppTheme, so it shows only the themed background and
    // system UI.
    AppTheme {

    }
}
