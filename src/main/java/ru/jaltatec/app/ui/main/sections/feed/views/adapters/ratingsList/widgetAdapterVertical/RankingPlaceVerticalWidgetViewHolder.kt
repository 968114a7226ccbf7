/*
 * Binds one ranking place into a vertical widget row. It tints the progress bar by the place's
 * colour, sets the bar container's layout weight from the scale percent and loads the avatar with
 * Glide. Only the context user gets a circular crop and a letter-avatar error request.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList.widgetAdapterVertical

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedRankingPlace
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.databinding.ItemRankingPlaceVerticalWidgetBinding

class RankingPlaceVerticalWidgetViewHolder(
        val viewBinding: ItemRankingPlaceVerticalWidgetBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * A missing scalePercent gives weight 0; otherwise the value is used as it is, so 75 becomes
     * 75f, and the width that yields depends on the other weights in the same LinearLayout.
     */
    fun bindTo(rankingPlace: FeedRankingPlace) {
        with(viewBinding) {
            setProgressColor(rankingPlace)

            (progressContainer.layoutParams as LinearLayout.LayoutParams)
                    .also { it.weight = rankingPlace.scalePercent?.toFloat() ?: 0f }

            loadAvatar(
                    contextPerson = rankingPlace.contextPerson,
                    imageUrl = rankingPlace.imageUrl,
                    isContextUser = rankingPlace.isContextUser
            )
        }
    }

    private fun setProgressColor(rankingPlace: FeedRankingPlace) {
        with(viewBinding) {
            // Purple and Yellow have their own colours and every other value falls back to gray;
            // SRC_IN keeps the background's shape and replaces its colour.
            ContextCompat.getColor(context, when(rankingPlace.color) {
                FeedRankingPlace.RankingColor.Purple -> R.color.dk_perwinkle_blue
                FeedRankingPlace.RankingColor.Yellow -> R.color.const_dk_yolk
                else -> R.color.dk_light_blue_gray
            })
                    .let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
                    .also { progress.background.colorFilter = it }
        }
    }

    private fun loadAvatar(
            contextPerson: ContextPerson?,
            imageUrl: String?,
            isContextUser: Boolean
    ) {
        with(viewBinding) {
            // Places other than the context user load imageUrl with default options and no error
            // request.
            val requestOptions = if (isContextUser) RequestOptions().circleCrop() else RequestOptions()
            val nickname = contextPerson?.initials ?: ""

            Glide.with(root)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .apply {
                        // The error request reuses the same circle-crop options and draws from the
                        // initials, or from an empty string when contextPerson is null.
                        if (isContextUser) {
                            error(
                                    Glide.with(root)
                                            .load(LetterAvatar.createAvatar(root.context, nickname))
                                            .apply(requestOptions)
                            )
                        }
                    }
                    .into(animal)
        }
    }
}
