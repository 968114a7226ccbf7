package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRatingReceivedState

class HighFiveRatingReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRatingReceivedState>(
    viewBinding.root
) {

    /**
     * Null until applyData runs. The composition reads this state, so each new value redraws the
     * card without calling setContent again.
     */
    private val composeState = mutableStateOf<HighFiveRatingReceivedState?>(null)


    init {
        // The content is set once per holder. Rebinding the holder only replaces composeState.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // Nothing is drawn before the first applyData. Clicks report the state shown.
                composeState.value?.let { state ->
                    HighFiveReceived(
                        state = state,
                        onClick = {
                            feedItemClickListener.feedItemClick(state)
                        }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveRatingReceivedState) {
        composeState.value = data
    }
}
