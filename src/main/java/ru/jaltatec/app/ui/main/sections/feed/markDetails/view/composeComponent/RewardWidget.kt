/*
 * Renders one reward from the mark details screen as an elevated card, with the reward image, its
 * description and a gradient "share" pill underneath. All content comes from the reward inside the
 * passed MarkDetailsRewardItem. The only local state is a remembered interaction source that
 * drives the pill's ripple. Taps reach the caller solely through onClick, and a preview shows the
 * card with sample data.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsReward
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsRewardItem
import ru.jaltatec.core_ui.composeComponents.gradientBackground
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

/**
 * The card itself has no click handler, so onClick fires only from taps on the pill below, never
 * from the image or description.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RewardWidget(
    data: MarkDetailsRewardItem,
    onClick: () -> Unit
) {
    // Setting testTagsAsResourceId exposes any test tags in this card's subtree as resource ids,
    // so UI automation tools can locate them.
    Card(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true },
        colors = CardDefaults.cardColors(DnevnikTheme.colors.dkBackground),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            // The image is fixed at 64dp and centred vertically, so a tall description column
            // grows the row around it rather than stretching the image.
            GlideImage(
                model = data.reward.imageUrl,
                contentDescription = "reward",
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.CenterVertically)
            )
            // weight(1f) gives the column all the row width left after the 64dp image, and the
            // start padding keeps 12dp between them.
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                // A null description becomes an empty string, so the text keeps its 8dp top
                // padding and the pill's position stays the same.
                Text(
                    text = data.reward.description ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    color = DnevnikTheme.colors.dkTextColor,
                    overflow = TextOverflow.Ellipsis,
                    style = DnevnikTheme.typography.regularDkText
                )
                // Modifier order matters here. The gradient is drawn before the 12dp/6dp inner
                // padding, so it fills the whole pill, at least 23dp tall. CornerRadius takes
                // pixels, so the 12dp radius is converted through LocalDensity. The clip, ripple
                // and click target come after that padding, so they cover the inner content area
                // rather than the full gradient.
                Box(modifier = Modifier
                    .padding(top = 8.dp)
                    .heightIn(min = 23.dp)
                    .gradientBackground(
                        listOf(Color(0xFF0679FF), Color(0xFF55A0F9)),
                        45f,
                        CornerRadius(with(LocalDensity.current) { 12.dp.toPx() })
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = onClick
                    ), contentAlignment = Alignment.Center
                ) {
                    // The label comes from R.string.share and uses a constant white colour against
                    // the blue gradient.
                    Text(
                        text = stringResource(id = R.string.share),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.boldDkSubHeadline
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps the widget in AppTheme, builds the reward from one text value and two nulls,
 * and passes an empty trailing lambda as onClick.
 */
@Preview
@Composable
private fun Preview()
{
    AppTheme {
        RewardWidget(
            data = MarkDetailsRewardItem(
                MarkDetailsReward(
                    "Лучший ученик",
                    null,
                    null
                )
            )
        ) {

        }
    }
}
