package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalState

class HighFiveRenewalWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalState>(viewBinding.root) {

    private val composeState: MutableState<HighFiveRenewalState?> = mutableStateOf(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // The click lambda captures the state from this composition, so a click reports
                // the item most recently bound.
                composeState.value?.let { state ->
                    HighFiveRenewal(
                        state = state,
                        onClick = {
                            feedItemClickListener.feedItemClick(state)
                        }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveRenewalState) {
        // Only the observable value changes here; the composition set in init recomposes with the
        // new item.
        composeState.value = data
    }
}
