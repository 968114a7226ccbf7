/*
 * Builds the static content of a bottom sheet: a header where two images are stacked, a title and
 * subtitle, three explanatory rows with an icon and text, and a confirm button. BottomSheetContent
 * lays everything out in one centered column and calls the private Annotation helper once per row.
 * No state is held here; the caller's hideBottomSheet callback is the only link out and runs when
 * the button is clicked.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R

/**
 * The 20 dp side and bottom padding is applied before navigationBarsPadding, so the navigation bar
 * inset is added on top of those 20 dp rather than replacing them. Top padding is zero, so the
 * header starts at the sheet's upper edge.
 */
@Composable
internal fun BottomSheetContent(hideBottomSheet: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 20.dp,
                top = 0.dp,
                end = 20.dp,
                bottom = 20.dp
            )
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Center alignment overlays the two images. The full-width one is drawn first and sits
        // behind, and the 112 dp one is centered on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.stars),
                contentDescription = ""
            )
            Image(
                modifier = Modifier.size(112.dp),
                painter = painterResource(R.drawable.hi_five),
                contentDescription = ""
            )
        }

        // maxLines = 1 with Text's default overflow clips a title that is too long instead of
        // wrapping it. The subtitle below behaves the same way.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.high_five_1),
            color = DnevnikTheme.colors.dkTextColor,
            maxLines = 1,
            style = DnevnikTheme.typography.boldDkTitle3
        )

        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.how_its_work),
            color = DnevnikTheme.colors.dkLightText,
            maxLines = 1,
            style = DnevnikTheme.typography.regularDkText
        )

        // The rows appear in this fixed order. Each row adds its own 24 dp top padding, so the gap
        // after the subtitle is also 24 dp.
        Annotation(
            stringResource(R.string.how_its_work_title_1),
            stringResource(R.string.how_its_work_text_1),
            painterResource(R.drawable.kurwa_hand)
        )
        Annotation(
            stringResource(R.string.how_its_work_title_2),
            stringResource(R.string.how_its_work_text_2),
            painterResource(R.drawable.three_hands)
        )
        Annotation(
            stringResource(R.string.how_its_work_title_3),
            stringResource(R.string.how_its_work_text_3),
            painterResource(R.drawable.ic_question)
        )

        // Separates the last row from the button by 36 dp.
        Spacer(Modifier.height(36.dp))

        // heightIn sets only a minimum, so the button can grow taller than 50 dp when its text
        // needs more room. Clicking the button calls hideBottomSheet directly.
        DkGradientButton(
            modifier = Modifier.heightIn(min = 50.dp),
            text = stringResource(R.string.understand),
            enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
            shape = RoundedCornerShape(16.dp),
            onClick = hideBottomSheet
        )
    }
}

/**
 * Draws a 40 dp icon with its top aligned to the title. The text column fills the remaining width,
 * so long text wraps beside the icon.
 */
@Composable
private fun Annotation(
    title: String,
    text: String,
    icon: Painter
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            modifier = Modifier.size(40.dp),
            painter = icon,
            contentDescription = ""
        )
        // The 8 dp gap keeps the text from touching the icon.
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkHeadline
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                text = text,
                color = DnevnikTheme.colors.dkLightText,
                style = DnevnikTheme.typography.regularDkText
            )
        }
    }
}

/**
 * Renders the sheet inside AppTheme with a no-op callback, so clicking the button in the preview
 * does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    AppTheme {
        BottomSheetContent(hideBottomSheet = {})
    }
}
