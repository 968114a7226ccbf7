/*
 * Draws one ranking place as a tinted bar plus an avatar. bindTo first tints the bar by the
 * place's color, then sizes the bar's container by LinearLayout weight from scalePercent, and then
 * loads the avatar with Glide into the animal image view. Only the context user's row gets a
 * circle crop and a letter-avatar fallback. Rows are reused, so each call resets the tint, weight
 * and image for the new item.
 */
package ru.jaltatec.app.ui.main.sections.grades.rating.widgetAdapterHorizontal

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingRankingPlace
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.databinding.ItemRankingPlaceHorizontalWidgetBinding

class RankingPlaceHorizontalWidgetViewHolder(val viewBinding: ItemRankingPlaceHorizontalWidgetBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bindTo(ranginWidghetPlace: GradesRatingRankingPlace) {
        with(viewBinding) {

            setProgressColor(ranginWidghetPlace)

            val layoutParams = viewBinding.progressContainer.layoutParams as LinearLayout.LayoutParams
            // A null scalePercent gives weight 0, and 75 gives 75f. The weight only counts
            // relative to the other weighted children of the same LinearLayout.
            layoutParams.weight = (ranginWidghetPlace.scalePercent?:0).toFloat()

            val needdToLoadInRoundedCornerImageview = ranginWidghetPlace.isContextUser
            loadAvatar(ranginWidghetPlace.contextPerson, ranginWidghetPlace.imageUrl, needdToLoadInRoundedCornerImageview)
        }
    }

    private fun setProgressColor(ranginWidgetPlace: GradesRatingRankingPlace) {
        // Null and any color not listed here both fall back to light blue gray. Only Purple and
        // Yellow get their own color resources.
        val colorId = when (ranginWidgetPlace.color) {
            null -> R.color.dk_light_blue_gray
            GradesRatingRankingPlace.RankingColor.Purple -> R.color.dk_perwinkle_blue
            GradesRatingRankingPlace.RankingColor.Yellow -> R.color.const_dk_yolk
            else -> R.color.dk_light_blue_gray
        }
        val color = ContextCompat.getColor(
            viewBinding.context,
            colorId
        )
        // SRC_IN keeps the background drawable's shape and alpha and replaces its pixels with the
        // chosen color.
        viewBinding.progress.background.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Rounded marks the context user's row, which gets both the circle crop and the error
     * fallback. Other rows load the URL as it is.
     */
    private fun loadAvatar(contextPerson: ContextPerson?, url: String?, rounded: Boolean) {
        val requestOption = if (rounded) {
            RequestOptions().circleCrop()
        } else {
            RequestOptions()
        }

        // A missing person gives empty initials instead of null, so the letter-avatar call always
        // receives a string.
        val initials = contextPerson?.initials ?: ""
        // For the context user, fall back to a letter avatar built from the initials
        Glide.with(viewBinding.root).load(url).apply(requestOption).apply {
            // The error request is added only when rounded. Other rows get no fallback image if
            // the URL fails to load.
            if (rounded)
                error(Glide.with(viewBinding.root).load(LetterAvatar.createAvatar(viewBinding.root.context,initials)).apply(requestOption))
        }.into(viewBinding.animal)
    }
}
