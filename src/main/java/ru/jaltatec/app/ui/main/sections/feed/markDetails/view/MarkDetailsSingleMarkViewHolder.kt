/*
 * Shows one MarkDetailsSingleMarkItem in a feed list by hosting Compose content in a view-binding
 * layout. applyData renders SingleMarkWidget inside AppTheme and passes the widget's messenger
 * clicks on to the ClickListener given to the constructor.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemMarkDetailsSingleMarkBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsSingleMarkItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent.SingleMarkWidget
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

class MarkDetailsSingleMarkViewHolder(
    val viewBinding: ItemMarkDetailsSingleMarkBinding,
    val clickListener: ClickListener,
) : FeedItemHolder<MarkDetailsSingleMarkItem>(viewBinding.root) {

    override fun applyData(data: MarkDetailsSingleMarkItem) {
        // setContent swaps out the earlier composition, so rebinding a recycled holder shows only
        // the newest item.
        viewBinding.composeContainer.setContent {
            // Composables below read LocalContext, which is set here to the context taken from the
            // binding.
            CompositionLocalProvider(LocalContext provides viewBinding.context) {
                AppTheme {
                    SingleMarkWidget(
                        data = data,
                        onClick = { messengerEntryPoint: MessengerEntryPoint? ->
                            clickListener.onMessengerEntryPointClick(messengerEntryPoint)
                        }
                    )
                }
            }
        }
    }

    interface ClickListener : FeedItemClickListener {
        /**
         * The widget may pass null, so implementations must handle a missing entry point.
         */
        fun onMessengerEntryPointClick(messengerEntryPoint: MessengerEntryPoint?)
    }
}
