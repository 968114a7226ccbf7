package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveGivenState

class HighFiveGivenWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveGivenState>(viewBinding.root) {

    /**
     * Starts as null, so the composable draws nothing until the first applyData call.
     */
    private val composeState = mutableStateOf<HighFiveGivenState?>(null)

    init {
        // Content is set once per holder. Rebinding only replaces the state value, which triggers
        // recomposition instead of building a new composition.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    HighFiveGiven(
                        highFiveState = it,
                        itemClick = { feedItemClickListener.feedItemClick(it) }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveGivenState) {
        composeState.value = data
    }
}
