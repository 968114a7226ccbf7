/*
 * Binds a CommonRatingItem by replacing the Compose content of the row's composeContainer on each
 * bind. RatingWidget is wrapped in AppTheme and gets the row's own context as LocalContext. Its
 * open-all callback passes the row's root view to ClickListener.onOpenAllClick.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.databinding.ItemSharedRatingBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.CommonRatingItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent.RatingWidget
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

/**
 * The rating widget row shared by the mark details and the subject details lists.
 */
class CommonRatingViewHolder(
    val viewBinding: ItemSharedRatingBinding,
    val clickListener: ClickListener
) : FeedItemHolder<CommonRatingItem>(viewBinding.root) {

    interface ClickListener : FeedItemClickListener {
        fun onOpenAllClick(view: View)
    }

    override fun applyData(data: CommonRatingItem) {
        // setContent replaces the previous composition, so a recycled row shows only the latest
        // item.
        viewBinding.composeContainer.setContent {
            CompositionLocalProvider(LocalContext provides viewBinding.root.context) {
                AppTheme {
                    RatingWidget(
                        data = data,
                        onOpenAllClick = { clickListener.onOpenAllClick(viewBinding.root) }
                    )
                }
            }
        }
    }
}
