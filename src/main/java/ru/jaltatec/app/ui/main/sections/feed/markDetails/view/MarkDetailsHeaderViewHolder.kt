/*
 * Binds a MarkDetailsHeaderItem by rendering HeaderWidget in AppTheme inside a ComposeView that is
 * created with the holder. Each of the widget's five callbacks maps to one ClickListener method.
 * Only the lesson click adds the row's root view, and the push-promo show event is forwarded the
 * same way as the clicks.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.databinding.ItemMarkDetailsHeaderBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent.HeaderWidget
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsHeaderItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

/**
 * Header of the mark details: subject, lesson, the mark and the push promo, drawn by HeaderWidget
 * in a ComposeView added to the row once.
 */
class MarkDetailsHeaderViewHolder(
    val viewBinding: ItemMarkDetailsHeaderBinding,
    val clickListener: ClickListener
) : FeedItemHolder<MarkDetailsHeaderItem>(viewBinding.root) {

    /**
     * The lesson callback receives the lesson from the widget together with this row's root view.
     */
    interface ClickListener : FeedItemClickListener {
        fun onLessonClick(lesson: MarkDetailsResponse.Lesson, view: View)
        fun onCloseIconClick()
        fun onWantPushButtonClick()
        fun onPlugPushClick()
        fun onSellingPushShow()
    }

    /**
     * Added to the root once per holder at full width and wrapped height, and reused by every
     * bind.
     */
    private val composeView = ComposeView(viewBinding.root.context).also {
        viewBinding.root.addView(
            it,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun applyData(data: MarkDetailsHeaderItem) {
        // setContent replaces the previous composition, so a rebound or recycled row shows only
        // the new item's header.
        composeView.setContent {
            CompositionLocalProvider(LocalContext provides viewBinding.root.context) {
                AppTheme {
                    HeaderWidget(
                        data = data,
                        onLessonClick = { lesson -> clickListener.onLessonClick(lesson, viewBinding.root) },
                        onCloseIconClick = { clickListener.onCloseIconClick() },
                        onWantPushButtonClick = { clickListener.onWantPushButtonClick() },
                        onPlugPushClick = { clickListener.onPlugPushClick() },
                        onSellingPushShow = { clickListener.onSellingPushShow() }
                    )
                }
            }
        }
    }
}
