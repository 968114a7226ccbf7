package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalReceivedState

class HighFiveRenewalReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalReceivedState>(viewBinding.root) {

    /**
     * Null until applyData is called, leaving the container empty; because the composition reads
     * this value, each assignment triggers recomposition.
     */
    private val composeState = mutableStateOf<HighFiveRenewalReceivedState?>(null)

    init {
        // Set once per holder, so rebinding only replaces the state.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    HighFiveRenewalReceived(state = it) {
                        feedItemClickListener.feedItemClick(it)
                    }
                }
            }
        }
    }

    override fun applyData(data: HighFiveRenewalReceivedState) {
        composeState.value = data
    }
}
