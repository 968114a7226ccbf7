package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalNewReceivedState

class HighFiveRenewalNewReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalNewReceivedState>(viewBinding.root) {

    /**
     * Stays null until the first applyData, so nothing is drawn before then; setting a new value
     * recomposes the widget in place.
     */
    private val composeState = mutableStateOf<HighFiveRenewalNewReceivedState?>(null)

    init {
        // The composition is built once in init and reused when the holder is rebound.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    HighFiveNewReceived(state = it) {
                        feedItemClickListener.feedItemClick(it)
                    }
                }
            }
        }
    }

    override fun applyData(data: HighFiveRenewalNewReceivedState) {
        composeState.value = data
    }
}
