package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRatingState

class HighFiveRatingWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRatingState>(viewBinding.root) {

    /**
     * Held as snapshot state so a rebind only replaces the value; content is set once in init and
     * recomposes on change.
     */
    private val composeState = mutableStateOf<HighFiveRatingState?>(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // Renders nothing until applyData supplies the first state.
                composeState.value?.apply {
                    HighFiveRating(
                        state = this,
                        clickAction = {
                            feedItemClickListener.feedItemClick(this)
                        }
                    )
                }
            }

        }
    }

    override fun applyData(data: HighFiveRatingState) {
        // A reused holder keeps its composition; the new item just replaces the previous one.
        composeState.value = data
    }


}
