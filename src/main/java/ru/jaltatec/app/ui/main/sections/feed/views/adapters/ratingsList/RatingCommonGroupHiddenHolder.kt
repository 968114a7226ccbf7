/*
 * Binds a group rating event to a feed row. Tapping the row root passes the event and root view to
 * the shared click listener. One avatar shows the first ranked place that has a context person.
 * Glide loads its image URL with a circle crop. If that load fails, it falls back to a
 * circle-cropped letter avatar drawn from that person's initials.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.databinding.ItemRatingCommonGroupHiddenBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonGroupRatingEvent
import ru.jaltatec.core_ui.LetterAvatar

class RatingCommonGroupHiddenHolder(
    val viewBinding: ItemRatingCommonGroupHiddenBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedCommonGroupRatingEvent>(viewBinding.root) {

    override fun applyData(data: FeedCommonGroupRatingEvent) {
        // The listener is set again on every bind, so a recycled holder reports its current event
        // rather than an earlier one.
        viewBinding.ratingCommonGroupRoot.setOnClickListener {
            feedItemClickListener.feedItemClick(data, viewBinding.root)
        }

        // Places without a context person are skipped. With a null list or no match, firstPlace is
        // null.
        val firstPlace = data.rankingPlaces?.firstOrNull { it.contextPerson != null }
        // With no matching place, the URL is null and the initials fall back to an empty string
        // for the letter avatar.
        loadAvatar(firstPlace?.imageUrl, firstPlace?.contextPerson?.getInitials() ?: "")
    }

    private fun loadAvatar(url: String?, initials: String) {
        Glide.with(viewBinding.root)
            .load(url)
            .apply(RequestOptions().circleCrop())
            .error(
                Glide.with(viewBinding.root)
                    .load(LetterAvatar.createAvatar(viewBinding.root.context, initials))
                    .apply(RequestOptions().circleCrop())
            )
            .into(viewBinding.secondAvatarImageView)
    }
}
