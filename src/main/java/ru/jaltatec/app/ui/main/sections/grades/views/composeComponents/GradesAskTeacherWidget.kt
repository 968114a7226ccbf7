/*
 * Draws a rounded card for an ask-teacher prompt, with a small square badge showing the mark's
 * unsigned value over a gradient picked from that mark, the prompt text beside it, and a centred
 * button underneath. Tapping the button hands the chat jid from the data to the caller's callback.
 * That jid is null when the data has no chat info. A missing mark, text or button text renders as
 * an empty string.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.AskTeacher
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun GradesAskTeacherWidget(
    data: AskTeacher,
    mainClickAction: (String?) -> Unit
) {

    val shape = RoundedCornerShape(12.dp)
    // The gradient is chosen from the nullable mark as it stands, so how a missing mark is
    // coloured is decided inside MarkBackgroundFactory.
    val brush = MarkBackgroundFactory.GetMarkBackgroundGradient(data.mark)
    val baseDkBackground = DnevnikTheme.colors.dkBackground
    // The background is drawn with the same shape before clipping, so the fill and the clipped
    // content share the 12 dp corners. Padding comes last, so it insets the content without
    // shrinking the background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(baseDkBackground, shape)
            .clip(shape)
            .padding(16.dp, 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top alignment keeps the 35 dp badge level with the first line of text when the prompt
        // wraps onto several lines.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .size(35.dp)
                    .background(brush, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // With no mark, the badge still shows its gradient square, but its label is empty.
                Text(
                    text = data.mark?.unsignedValue ?: "",
                    modifier = Modifier.wrapContentSize(),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.regularDkSubtitle
                )
            }

            Text(
                text = data.text ?: "",
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkSubtitle
            )
        }

        // The lambda is remembered and keyed on both the callback and the data, so onClick stays
        // the same instance across recompositions until either of them changes. A new data object
        // yields a new lambda that reads its own jid.
        val onClick = remember(mainClickAction, data) {
            { mainClickAction(data.chatInfo?.jid) }
        }
        Button(
            onClick,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp),
            shape = RoundedCornerShape(19.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = DnevnikTheme.colors.dkDefaultBlue
            )
        ) {
            Text(
                data.buttonText ?: "",
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkSubHeadline
            )
            // This gap keeps the button label 8 dp from the send icon inside the button's row
            // content.
            Spacer(Modifier.size(8.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_send),
                tint = DnevnikTheme.colors.dkWhiteConst,
                contentDescription = ""
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewGradesAskTeacherWidget() {
    AppTheme {

    }
}
