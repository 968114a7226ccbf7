package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import android.view.View
import ru.jaltatec.app.databinding.ItemMarkDetailsAllMarksBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsAllMarksItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

/**
 * The "all marks" button under the mark details. Its text comes from the response when set;
 * otherwise the layout's text stays.
 */
class MarkDetailsAllMarksViewHolder(
    val viewBinding: ItemMarkDetailsAllMarksBinding,
    val clickListener: ClickListener
) : FeedItemHolder<MarkDetailsAllMarksItem>(viewBinding.root) {

    private val defaultText: CharSequence = viewBinding.allMarksButton.text

    interface ClickListener : FeedItemClickListener {
        fun onAllMarksClickClick(view: View)
    }

    override fun applyData(data: MarkDetailsAllMarksItem) {
        with(viewBinding.allMarksButton) {
            text = data.text ?: defaultText
            setOnClickListener { clickListener.onAllMarksClickClick(it) }
        }
    }
}
