package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveReceivedState

class HighFiveReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: ClickListener
) : FeedItemHolder<HighFiveReceivedState>(viewBinding.root) {

    private val composeState = mutableStateOf<HighFiveReceivedState?>(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // Both click lambdas capture the state read here, so they always report the item
                // currently bound.
                composeState.value?.let {
                    HighFiveReceived(
                        highFiveReceivedState = it,
                        itemClick = { feedItemClickListener.feedItemClick(it) },
                        shareClick = { feedItemClickListener.feedHighFiveShareClick(it) }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveReceivedState) {
        composeState.value = data
    }

    /**
     * Adds a share callback to the plain item click, so the adapter must pass a listener that
     * handles both.
     */
    interface ClickListener : FeedItemClickListener {
        fun feedHighFiveShareClick(data: HighFiveReceivedState)
    }
}
