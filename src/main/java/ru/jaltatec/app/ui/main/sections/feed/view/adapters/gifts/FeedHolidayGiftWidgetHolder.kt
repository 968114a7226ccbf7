/*
 * Binds a holiday gift feed item into the shared gift widget layout. applyData sets the title,
 * loads the item's image URL with Glide and sets the button label, and the whole card forwards
 * clicks with the bound item.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts

import com.bumptech.glide.Glide
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemFeedGiftWidgetBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.gifts.FeedHolidayGiftWidget

class FeedHolidayGiftWidgetHolder(
    val viewBinding: ItemFeedGiftWidgetBinding,
    private val clickListener: FeedItemClickListener
) : FeedItemHolder<FeedHolidayGiftWidget>(viewBinding.root) {

    override fun applyData(data: FeedHolidayGiftWidget) {
        // The listener is replaced on every bind, so a reused holder reports only the item it was
        // bound to last.
        viewBinding.root.setOnClickListener {
            clickListener.feedItemClick(data, viewBinding.root)
        }
        with(viewBinding) {
            titleTextView.text = data.title

            Glide.with(root)
                .load(data.imageUrl)
                .into(giftImageView)

            actionButton.text = context.getString(R.string.send_gift)
        }
    }
}
