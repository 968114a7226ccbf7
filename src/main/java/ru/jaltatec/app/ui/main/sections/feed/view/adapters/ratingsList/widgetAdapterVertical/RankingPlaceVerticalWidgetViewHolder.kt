/*
 * Binds one ranking place into a vertical widget row: a coloured bar whose length follows the
 * place's scale percentage, plus an avatar image. bindTo sets the bar colour, then the bar weight,
 * then starts the avatar load. Each step reads only the passed FeedRankingPlace and the holder's
 * own binding, so the same holder can be rebound to another place.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.widgetAdapterVertical

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemRankingPlaceVerticalWidgetBinding
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedRankingPlace
import ru.jaltatec.core_ui.LetterAvatar

class RankingPlaceVerticalWidgetViewHolder(
    val viewBinding: ItemRankingPlaceVerticalWidgetBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bindTo(rankingPlace: FeedRankingPlace) {
        setProgressColor(rankingPlace)

        (viewBinding.progressContainer.layoutParams as LinearLayout.LayoutParams).apply {
            // The bar's length is its LinearLayout weight taken straight from scalePercent, so 40
            // becomes weight 40f and a null percentage gives 0f; the existing params object is
            // changed in place rather than replaced.
            this.weight = rankingPlace.scalePercent?.toFloat() ?: 0f
        }

        loadAvatar(rankingPlace.contextPerson, rankingPlace.imageUrl, rankingPlace.isContextUser)
    }

    /**
     * установка цвета полосы
     */
    private fun setProgressColor(rankingPlace: FeedRankingPlace) {
        // определяем цвет полосы
        val color = ContextCompat.getColor(viewBinding.context, when (rankingPlace.color) {
            // Purple and Yellow map to their own colour resources; any other value falls back to
            // the light blue-gray colour.
            FeedRankingPlace.RankingColor.Purple -> R.color.dk_perwinkle_blue
            FeedRankingPlace.RankingColor.Yellow -> R.color.const_dk_yolk
            else -> R.color.dk_light_blue_gray
        })
        // применяем цвет к фону полосы
        viewBinding.progress.background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * установка аватара учащегося или его инициалов
     */
    private fun loadAvatar(person: FeedRankingPlace.ContextPerson?, url: String?, isContextUser: Boolean) {
        // Circle cropping is applied only to the current user's avatar; other places keep the
        // loaded image's own shape.
        var options = RequestOptions()
        if (isContextUser) {
            options = options.circleCrop()
        }

        // Without a person the initials fall back to an empty string before being handed to
        // LetterAvatar.
        val initials = person?.getInitials() ?: ""

        // для текущего пользователя при ошибке загрузки показываем инициалы
        Glide.with(viewBinding.root)
            .load(url)
            .apply(options)
            .apply {
                // The fallback request is attached only for the current user and reuses the same
                // options, so the generated letter avatar is also cropped to a circle; other users
                // get no letter-avatar fallback from this code.
                if (isContextUser)
                    error(
                        Glide.with(viewBinding.root)
                            .load(LetterAvatar.createAvatar(viewBinding.root.context, initials)).apply(options)
                    )
            }
            .into(viewBinding.animal)
    }
}
