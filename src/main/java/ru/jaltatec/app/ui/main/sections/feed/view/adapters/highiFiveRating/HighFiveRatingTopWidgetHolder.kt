package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRatingTopState

class HighFiveRatingTopWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRatingTopState>(viewBinding.root) {

    /**
     * Snapshot state read inside the composition, so writing it in applyData recomposes the
     * already-set content; it stays null until first bound.
     */
    private val composeState = mutableStateOf<HighFiveRatingTopState?>(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // Null before applyData, so nothing is drawn for a holder that has not been bound
                // yet.
                composeState.value?.apply {
                    HighFiveRatingTop(
                        state = this,
                        clickAction = {
                            feedItemClickListener.feedItemClick(this)
                        }
                    )
                }
            }

        }
    }

    override fun applyData(data: HighFiveRatingTopState) {
        composeState.value = data
    }


}
