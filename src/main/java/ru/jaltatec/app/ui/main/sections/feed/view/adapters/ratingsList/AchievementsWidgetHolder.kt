/*
 * Fills a feed row from a Reward's widget: title, a Glide-loaded image, a fixed share label on the
 * action button and an optional rarity group. Taps on the row and on the button go to the listener
 * passed at construction.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import com.bumptech.glide.Glide

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemFeedAhievementsWidgetBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.Reward

class AchievementsWidgetHolder(
    val viewBinding: ItemFeedAhievementsWidgetBinding,
    private val clickListener: ClickListener
): FeedItemHolder<Reward>(viewBinding.root) {
    override fun applyData(data: Reward) {
        // Listeners are set again on every bind, so a recycled holder replaces the previous
        // reward's handlers.
        viewBinding.root.setOnClickListener { clickListener.feedItemClick(data, viewBinding.root) }
        viewBinding.actionButton.setOnClickListener { clickListener.feedAchievementWidgetActionButtonClick(data) }
        viewBinding.rewardWidgetTitleTextView.text = data.widget?.title
        Glide
            .with(viewBinding.root)
            .load(data.widget?.imageUrl)
            .into(viewBinding.achieveImageView)
        viewBinding.actionButton.text = viewBinding.getContext().getString(R.string.share)

        // The rarity group is hidden when rarityText is null or empty, which includes a null
        // widget.
        viewBinding.rewardRareGroup.setVisibility(!data.widget?.rarityText.isNullOrEmpty())
        viewBinding.rewardRareTextView.text = data.widget?.rarityText
    }

    interface ClickListener: FeedItemClickListener {
        /**
         * The parameter is nullable, but applyData always passes a non-null Reward.
         */
        fun feedAchievementWidgetActionButtonClick(reward: Reward?)
    }
}
