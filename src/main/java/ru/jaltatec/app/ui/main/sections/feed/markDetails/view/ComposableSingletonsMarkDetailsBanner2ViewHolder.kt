/*
 * Shares one composable lambda calling BannerContent with only a do-nothing lambda.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.Composable

internal val markDetailsBanner2Lambda: @Composable () -> Unit = {
    BannerContent({})
}
