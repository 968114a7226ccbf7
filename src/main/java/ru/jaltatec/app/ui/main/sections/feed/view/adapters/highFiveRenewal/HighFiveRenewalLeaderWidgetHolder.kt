package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalLeaderState

class HighFiveRenewalLeaderWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalLeaderState>(viewBinding.root) {

    /**
     * Null until applyData runs, so a fresh holder draws nothing; reading it inside the
     * composition recomposes on each new value.
     */
    private val composeState = mutableStateOf<HighFiveRenewalLeaderState?>(null)

    init {
        // Content is set once per holder; rebinding only swaps the state.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    HighFiveRenewalLeader(state = it) {
                        feedItemClickListener.feedItemClick(it)
                    }
                }
            }
        }
    }

    override fun applyData(data: HighFiveRenewalLeaderState) {
        composeState.value = data
    }
}
