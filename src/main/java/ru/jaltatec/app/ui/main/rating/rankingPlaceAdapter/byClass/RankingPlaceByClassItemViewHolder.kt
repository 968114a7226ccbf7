/*
 * Binds one row of a by-class ranking list from a RankingPlace model into its view binding. bindTo
 * is the only entry point: it resolves the group colour once, then hands each part of the model to
 * a helper for the place, progress bar, average mark, trend badge, avatar and group place. Each
 * helper sets every view property it touches in both branches, so a recycled row keeps nothing
 * from the previous item. Restricted content swaps numbers for lock icons, and the hide flags
 * replace real values with placeholders.
 */
package ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.byClass

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRankingPlaceHorizontalByClassBinding
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMark
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMarkChange
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.ratingGlobal.models.RatingLine
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.toPx

class RankingPlaceByClassItemViewHolder(
    val viewBinding: ItemRankingPlaceHorizontalByClassBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bindTo(rankingPlace: RankingPlace) {
        // The border colour string is parsed once here and used only to tint the progress bar; a
        // missing or unparsable value falls back to default blue.
        val groupColor = getGroupColor(rankingPlace.ratingLine?.color?.border)
        viewBinding.root.isSelected = rankingPlace.isContextUser
        bindPlace(rankingPlace.ranking)
        bindProgress(rankingPlace.ratingLine, groupColor, rankingPlace.hideAllRatings)
        bindAverageMark(rankingPlace.averageMark)
        // Passing all nulls makes bindTrend hide the badge, clear its text and tint it default
        // blue.
        if (rankingPlace.hideAllMarks) {
            bindTrend(null, null, null)
        } else {
            bindTrend(rankingPlace.averageMarkChange?.trend, rankingPlace.isContextUser, rankingPlace.averageMarkChange)
        }
        bindAvatar(
            rankingPlace.ratingLine?.imageUrl,
            rankingPlace.isContextUser,
            rankingPlace.contextPerson?.initials ?: "",
            rankingPlace.hideAllRatings
        )
        bindGroupPlace(rankingPlace.contextGroupRanking, rankingPlace.ratingLine?.groupName)
    }

    private fun bindAverageMark(averageMark: AverageMark?) {
        // Comparing with true sends a null mark down the unrestricted path, which hides the view.
        if (averageMark?.contentRestricted() == true) {
            bindRestrictedAverageMark()
        } else {
            bindUnRestrictedAverageMark(averageMark)
        }
    }

    private fun bindRestrictedAverageMark() = with(viewBinding.avgTextView) {
        val lockBigDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lock_15dp)?.apply {
            setTint(ContextCompat.getColor(context, R.color.dk_wild_gray))
        }
        setVisibility(true)
        // Clearing the text leaves only the tinted lock drawable visible.
        text = ""
        setCompoundDrawablesWithIntrinsicBounds(lockBigDrawable, null, null, null)
    }

    private fun bindUnRestrictedAverageMark(averageMark: AverageMark?) = with(viewBinding.avgTextView) {
        setVisibility(averageMark != null)
        text = averageMark?.mark ?: ""
        // Removing compound drawables clears a lock that a recycled row may still carry from the
        // restricted branch.
        setCompoundDrawables(null, null, null, null)
    }

    private fun bindTrend(trend: Trend?, isContextUser: Boolean?, averageMarkChange: AverageMarkChange?) = with(viewBinding.trendTextView) {
        // Any trend other than Down or Up, including null, falls back to default blue.
        val colorResId = when (trend) {
            Trend.Down -> R.color.dk_scarlet
            Trend.Up -> R.color.dk_bright_grass
            else -> R.color.dk_default_blue
        }
        // The badge shows only when a change exists; View.INVISIBLE is passed for the hidden case.
        setVisibility(averageMarkChange != null, View.INVISIBLE)
        text = averageMarkChange?.value ?: ""
        isSelected = isContextUser ?: false
        background.setTint(ContextCompat.getColor(context, colorResId))
    }

    private fun bindPlace(ranking: Ranking?) {
        // A null ranking is treated like restricted content, so the row shows the lock instead of
        // a blank place.
        if (ranking == null || ranking.contentRestricted()) {
            bindRestrictedPlace()
        } else {
            bindUnRestrictedPlace(ranking)
        }
    }

    private fun bindUnRestrictedPlace(ranking: Ranking) {
        // A null place gives empty text, and the crown appears only for place 1, so place 2 or
        // null shows none.
        viewBinding.placeTextView.text = (ranking.place ?: "").toString()
        viewBinding.placeLockImageView.setVisibility(false)
        viewBinding.crownImageView.setVisibility(ranking.place == 1)
    }

    private fun bindRestrictedPlace() {
        viewBinding.placeTextView.text = ""
        viewBinding.placeLockImageView.setVisibility(true)
        viewBinding.crownImageView.setVisibility(false)
    }

    /**
     * The bar width comes from its layout weight in the parent LinearLayout: a scalePercent of 10
     * becomes weight 25, 80 stays 80, and a null rating line gives 25.
     */
    private fun bindProgress(ratingLine: RatingLine?, groupColor: Int, hideAllRatings: Boolean) {
        // Hidden ratings get a random bar width; otherwise the bar is at least 25
        val scalePercent = if (hideAllRatings) {
            (0..100).random()
        } else {
            (ratingLine?.scalePercent ?: 0).coerceAtLeast(25)
        }
        (viewBinding.progressContainer.layoutParams as LinearLayout.LayoutParams).weight = scalePercent.toFloat()
        viewBinding.progressTextView.apply {
            background.setTint(groupColor)
            text = ratingLine?.groupName
        }
    }

    private fun bindAvatar(url: String?, isContextUser: Boolean, initials: String, hideAllRatings: Boolean) {
        // Only the context user gets a circle crop; the fallback request reuses the same options,
        // so it is cropped the same way.
        val options = if (isContextUser) RequestOptions().circleCrop() else RequestOptions()
        val imageRequest = Glide.with(viewBinding.root)
            .load(
                if (hideAllRatings && isContextUser.not()) {
                    // Under hideAllRatings other users get a placeholder drawable instead of their
                    // URL, while the context user still loads their own image.
                    ContextCompat.getDrawable(viewBinding.getContext(), R.drawable.ic_unknown_opossum)
                } else {
                    url
                }
            )
            .apply(options)
        // Only the context user gets an error fallback: a letter avatar built from initials, which
        // are empty when there is no contextPerson.
        if (isContextUser) {
            imageRequest.error(
                Glide.with(viewBinding.root)
                    .load(LetterAvatar.createAvatar(viewBinding.root.context, initials))
                    .apply(options)
            )
        }
        imageRequest.into(viewBinding.avatarImageView)
        // The size in pixels: 32 dp for the context user and 29 dp for everyone else.
        val sizePx = if (isContextUser) 32.toPx() else 29.toPx()
        // Other users get a null background so a recycled row loses the circle left by a
        // context-user item.
        val backgroundDrawable = if (isContextUser) AppCompatResources.getDrawable(viewBinding.getContext(), R.drawable.circle) else null
        viewBinding.avatarImageView.run {
            val params = layoutParams
            params.height = sizePx
            params.width = sizePx
            // Reassigning layoutParams makes the view pick up the new size.
            layoutParams = params
            background = backgroundDrawable
        }
    }

    private fun bindGroupPlace(groupRanking: Ranking?, groupName: String?) {
        // The group block shows only when a group ranking exists, yet its text and label are still
        // set when it is hidden.
        viewBinding.achieveGroup.setVisibility(groupRanking != null, View.INVISIBLE)
        viewBinding.achievePlaceTextView.text = if (groupRanking?.contentRestricted() == true) "" else (groupRanking?.place ?: "").toString()
        viewBinding.achieveLockImageView.setVisibility(groupRanking?.let { it.contentRestricted() } ?: false)
        viewBinding.achieveLabelTextView.text = viewBinding.getContext()
            .getString(
                R.string.place_in_s,
                groupName
            )
    }

    /**
     * Color.parseColor throws on null or malformed strings, and catching Exception turns either
     * case into default blue.
     */
    private fun getGroupColor(color: String?): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            viewBinding.getContext().getColor(R.color.dk_default_blue)
        }
    }
}
