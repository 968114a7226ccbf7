package ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedRatingLimitedGiftBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.gifts.FeedLimitedGiftWidget
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

class FeedLimitedGiftWidgetHolder(
    val viewBinding: ItemFeedRatingLimitedGiftBinding,
    private val clickListener: FeedItemClickListener
) : FeedItemHolder<FeedLimitedGiftWidget>(viewBinding.root){

    /**
     * Holds the bound item. Writing to it makes the Compose content recompose, so applyData
     * changes no views directly. Null means nothing is drawn yet.
     */
    private val composeState = mutableStateOf<FeedLimitedGiftWidget?>(null)

    /**
     * setContent runs once per holder. Later binds only change composeState.
     */
    init {
        // The widget is rendered only after data has been applied
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    LimitedGiftWidget(it) {
                        // This listener call passes the item only, without a view.
                        clickListener.feedItemClick(it)
                    }
                }
            }
        }
    }

    override fun applyData(data: FeedLimitedGiftWidget) {
        composeState.value = data
    }

}
