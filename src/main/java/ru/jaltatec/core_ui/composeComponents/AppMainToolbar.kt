/*
 * Draws the screen's top app bar, with a title on the left and a back arrow as the navigation
 * icon, colored from DnevnikTheme by default. The caller decides what the arrow does and may
 * replace the arrow's test tag, while the title's tag is fixed. Both tags are also exposed as
 * resource ids for UI tests. A preview shows the bar with a sample title inside AppTheme.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * TopAppBar.
 * @param title заголовок.
 * @param onNavigationIconClick обработчик клика по иконке «Назад».
 * @param iconTestTag тег для иконки «Назад».
 * @param containerColor фон тулбара.
 * @param contentColor цвет заголовка.
 * @param iconTint цвет иконки.
 */
@Composable
public fun AppMainToolbar(
    title: String = "",
    onNavigationIconClick: () -> Unit = {},
    iconTestTag: String = "toolbarBackButton".asUiTestTag(),
    containerColor: Color = DnevnikTheme.colors.dkBackground,
    contentColor: Color = DnevnikTheme.colors.dkTextColor,
    iconTint: Color = DnevnikTheme.colors.dkWildGray,
) {
    // The bar is padded by the status-bar insets so its content sits below the system status bar.
    // Only the container color is overridden, so the other TopAppBar colors keep their Material
    // defaults. With the default empty handler, the arrow is still shown and clickable but does
    // nothing.
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("toolbarTitle".asUiTestTag()),
                color = contentColor,
                style = DnevnikTheme.typography.boldDkTitle3,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigationIconClick,
            ) {
                // The auto-mirrored arrow flips direction in right-to-left layouts. Setting
                // testTagsAsResourceId lets test tools outside Compose find the icon by its tag as
                // a resource id.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "",
                    tint = iconTint,
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(iconTestTag),
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
    )
}

/**
 * The preview sets only the title, so every other parameter keeps its default value, including the
 * empty click handler.
 */
@Preview
@Composable
private fun ToolbarPreview() {
    AppTheme {
        AppMainToolbar(
            title = "Предметы",
        )
    }
}
