package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveState

class HighFiveWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveState>(viewBinding.root) {

    private val composeState = mutableStateOf<HighFiveState?>(null)

    init {
        // setContent runs once, at creation. Each applyData writes the state, and recomposition
        // redraws the recycled holder with the new item.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    HighFive(
                        highFiveState = it,
                        itemClick = { feedItemClickListener.feedItemClick(it) }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveState) {
        // An equal value does not trigger recomposition, because mutableStateOf compares values
        // with equals by default.
        composeState.value = data
    }
}
