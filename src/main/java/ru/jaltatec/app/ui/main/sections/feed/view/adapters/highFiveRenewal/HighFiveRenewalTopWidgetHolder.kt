package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalTopState

class HighFiveRenewalTopWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalTopState>(viewBinding.root) {

    /**
     * Starts null, so nothing is drawn until the first applyData call. Writing it triggers
     * recomposition.
     */
    private val composeState: MutableState<HighFiveRenewalTopState?> = mutableStateOf(null)

    init {
        // Content is set once per holder, not per bind. Rebinding only swaps the state value, so a
        // recycled holder reuses its composition.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let { state ->
                    HighFiveRenewalTop(
                        state = state,
                        onClick = {
                            feedItemClickListener.feedItemClick(state)
                        }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveRenewalTopState) {
        composeState.value = data
    }
}
