/*
 * Binds a MarkDetailsDoubleMarkItem by rendering DoubleMarkWidget inside AppTheme in a ComposeView
 * that is created with the holder. The widget reports clicks with a nullable MessengerEntryPoint,
 * which is passed unchanged to ClickListener.onMessengerEntryPointClick.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.databinding.ItemMarkDetailsDoubleMarkBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsDoubleMarkItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent.DoubleMarkWidget
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

/**
 * Card of a double mark, drawn by DoubleMarkWidget in a ComposeView added to the row once.
 */
class MarkDetailsDoubleMarkViewHolder(
    val viewBinding: ItemMarkDetailsDoubleMarkBinding,
    val clickListener: ClickListener
) : FeedItemHolder<MarkDetailsDoubleMarkItem>(viewBinding.root) {

    interface ClickListener : FeedItemClickListener {
        fun onMessengerEntryPointClick(messengerEntryPoint: MessengerEntryPoint?)
    }

    /**
     * Created and appended to the root once per holder, at full width and wrapping its height.
     * Each bind reuses it, so the row never gains a second ComposeView.
     */
    private val composeView = ComposeView(viewBinding.root.context).also {
        viewBinding.root.addView(
            it,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun applyData(data: MarkDetailsDoubleMarkItem) {
        // Each bind replaces the previous content. LocalContext is set to the row's context for
        // the widget.
        composeView.setContent {
            CompositionLocalProvider(LocalContext provides viewBinding.root.context) {
                AppTheme {
                    DoubleMarkWidget(
                        data = data,
                        onClick = { messengerEntryPoint -> clickListener.onMessengerEntryPointClick(messengerEntryPoint) }
                    )
                }
            }
        }
    }
}
