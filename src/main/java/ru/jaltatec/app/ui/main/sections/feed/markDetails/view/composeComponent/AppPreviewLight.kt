package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a component in the light theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
annotation class AppPreviewLight
