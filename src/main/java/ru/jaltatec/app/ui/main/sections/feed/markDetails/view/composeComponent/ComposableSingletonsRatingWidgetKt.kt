/*
 * Stores one composable with a RowScope receiver that lays out an open-all link. It shows the
 * open_all string in the subheadline style, followed by a small right chevron, both in
 * dkDefaultBlue and centered vertically. The body is kept in a private val and wrapped by
 * composableLambdaInstance into lambda_1, so it can only be invoked inside a RowScope.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

object `ComposableSingletons$RatingWidgetKt` {
    // Typed separately so the lambda gets the RowScope receiver
    private val content: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text carries the test tag built by asUiTestTag from openAllButton, so UI tests
            // can find it.
            Text(
                modifier = Modifier.testTag(
                    tag = "openAllButton".asUiTestTag(),
                ),
                text = stringResource(R.string.open_all),
                style = DnevnikTheme.typography.regularDkSubHeadline,
                color = DnevnikTheme.colors.dkDefaultBlue,
            )
            // Padding is applied after size, so the 4 dp start inset is taken from inside the 12
            // dp box, leaving 8 dp of width for the chevron. The null contentDescription keeps the
            // icon out of accessibility announcements.
            Icon(
                modifier = Modifier
                    .size(12.dp)
                    .padding(start = 4.dp),
                painter = painterResource(id = R.drawable.ic_chevron_right_blue),
                contentDescription = null,
                tint = DnevnikTheme.colors.dkDefaultBlue
            )
        }
    }

    internal var lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -295082355,
        false,
        content
    ) as @Composable RowScope.() -> Unit
}
