/*
 * Binds one top-rating event card by setting its title, loading up to three ranking-place avatars
 * with Glide, and sending action and share taps to the click listener along with the bound event.
 * Only the first avatar gets the context person, so only that one is circle-cropped and falls back
 * to a letter avatar.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.core.networking.periodResultsScreen.RankingPlaces
import ru.jaltatec.app.core.networking.periodResultsScreen.TopRatingEvent
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.databinding.ItemPeriodResultsTopRatingEventBinding

class PeriodResultsTopRatingEventHolder(
    val viewBinding: ItemPeriodResultsTopRatingEventBinding,
    val clickListener: PeriodResultItemHolder.ClickListener,
) : PeriodResultItemHolder<TopRatingEvent>(
    viewBinding.root
) {

    /**
     * The listeners are set on every call, so each bind replaces the ones from the earlier data.
     */
    override fun applyData(data: TopRatingEvent) {
        viewBinding.apply {
            tittleTextView.text = data.title
            bindTopRankingPlaces(data.rankingPlaces, data.contextPerson)
            actionButton.setOnClickListener { clickListener.onActionButtonClick(data) }
            shareButton.setOnClickListener { clickListener.onShareButtonClick(data, root) }
        }
    }

    /**
     * Places are read by index 0 to 2. A null or short list gives null images instead of throwing;
     * for example, a two-item list leaves the third avatar with a null url.
     */
    private fun bindTopRankingPlaces(rankingPlaces: List<RankingPlaces>?, contextPerson: ContextPerson?) {
        val firstPlace = rankingPlaces?.getOrNull(0)
        bindAvatar(viewBinding.avatarImageView1, firstPlace?.image, contextPerson)

        val secondPlace = rankingPlaces?.getOrNull(1)
        bindAvatar(viewBinding.avatarImageView2, secondPlace?.image, null)

        val thirdPlace = rankingPlaces?.getOrNull(2)
        bindAvatar(viewBinding.avatarImageView3, thirdPlace?.image, null)
    }

    private fun bindAvatar(avatarImageView: ImageView, url: String?, contextPerson: ContextPerson?) {
        // The crop depends on having a context person, so the fallback request below gets the same
        // crop.
        val requestOptions = if (contextPerson != null) {
            RequestOptions().circleCrop()
        } else {
            RequestOptions()
        }

        val requestBuilder = Glide.with(viewBinding.root)
            .load(url)
            .apply(requestOptions)


        // Fall back to a letter avatar built from the person's initials
        if (contextPerson != null) {
            val errorRequestBuilder = Glide.with(viewBinding.root)
                .load(
                    LetterAvatar.createAvatar(
                        viewBinding.root.context,
                        contextPerson.initials
                    )
                )
                .apply(requestOptions)

            // Glide starts this second request only if the main load fails.
            requestBuilder.error(errorRequestBuilder)
        }

        requestBuilder.into(avatarImageView)
    }
}
