package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R

/**
 * The senders sheet: a heading and every sender's avatar in centred rows. Emits two siblings with
 * no wrapper, so the sheet's column stacks them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BottomSheetContent(
    items: List<PersonImage>,
) {
    Text(
        text = stringResource(R.string.more_friends_who_support_you),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 30.dp,
                end = 20.dp,
            ),
        color = DnevnikTheme.colors.dkTextColor,
        textAlign = TextAlign.Center,
        style = DnevnikTheme.typography.boldDkTitle,
    )
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 24.dp,
                end = 20.dp,
                bottom = 24.dp,
            )
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        items.forEach {
            PersonImage(
                modifier = Modifier.size(56.dp),
                personImage = it,
            )
        }
    }
}
