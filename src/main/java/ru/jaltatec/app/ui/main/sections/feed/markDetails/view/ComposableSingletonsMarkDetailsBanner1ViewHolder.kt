/*
 * Keeps one top-level composable lambda, so callers share an instance rendering BannerContent with
 * fixed inputs.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.Composable
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem1
import ru.jaltatec.core.networking.ContextPerson

/**
 * The item wraps a default-constructed ContextPerson; the trailing empty lambda does nothing when
 * invoked.
 */
internal val markDetailsBanner1Lambda: @Composable () -> Unit = {
    BannerContent(
        MarkDetailsBannerItem1(ContextPerson()),
        {})
}
