/*
 * Binds one RankingPlace into an extended horizontal ranking row: place badge, progress bar,
 * average mark, trend chip, avatar, group place and up to three reward images. bindTo is the
 * single entry point. It parses the rating line's border colour once and hands it to both the
 * place badge and the progress bar, then calls each private binder in turn. Binders write both the
 * shown and the hidden state of their views, because RecyclerView reuses holders. The
 * backgroundColored flag, fixed at construction, switches text between a constant white and the
 * normal text colour.
 */
package ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.extended

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRankingPlaceHorizontalExtendedBinding
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMark
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMarkChange
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.ratingGlobal.models.RatingLine
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.toPx

class RankingPlaceExtendedItemViewHolder(
    val viewBinding: ItemRankingPlaceHorizontalExtendedBinding,
    private val backgroundColored: Boolean
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bindTo(rankingPlace: RankingPlace, avgChangesExists: Boolean) {
        val groupColor = getGroupColor(rankingPlace.ratingLine?.color?.border)
        // The row's selected state marks the context user; the trend chip repeats this below.
        viewBinding.root.isSelected = rankingPlace.isContextUser
        bindPlace(rankingPlace.ranking, groupColor)
        bindProgress(rankingPlace.ratingLine, groupColor, rankingPlace.hideAllRatings)
        bindAverageMark(rankingPlace.averageMark)
        // With all nulls, the trend text is hidden and tinted default blue, and its text colour
        // depends only on backgroundColored.
        if (rankingPlace.hideAllMarks) bindTrend(null, null, null, backgroundColored, avgChangesExists)
        else bindTrend(rankingPlace.averageMarkChange?.trend, rankingPlace.isContextUser, rankingPlace.averageMarkChange, backgroundColored, avgChangesExists)
        // The rating line's image wins over the person's avatar.
        val avatarLink = rankingPlace.ratingLine?.imageUrl ?: rankingPlace.contextPerson?.avatarUrl
        // The initials are used only to draw the letter-avatar fallback for the context user; an
        // empty string stands in when the person is missing.
        bindAvatar(avatarLink, rankingPlace.isContextUser, rankingPlace.contextPerson?.initials ?: "", rankingPlace.hideAllRatings)
        bindGroupPlace(rankingPlace.contextGroupRanking, rankingPlace.ratingLine?.groupName)
        bindRewards(rankingPlace.rewards)
    }

    private fun bindRewards(rewards: RankingPlace.Rewards?) {
        val views = listOf(
            viewBinding.firstRewardImageView,
            viewBinding.secondRewardImageView,
            viewBinding.thirdRewardImageView
        )

        // Views map by index to imageUrls. For example, two URLs show the first two images and
        // hide the third, and URLs past the third are ignored.
        views.forEachIndexed { index, view ->
            val rewardImageUrl = rewards?.imageUrls?.getOrNull(index)
            view.setVisibility(rewardImageUrl != null)
            rewardImageUrl?.let { loadRewardImage(view, it) }
        }

        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift.
        viewBinding.rewardsCountTextView.setVisibility(!rewards?.label.isNullOrEmpty(), View.INVISIBLE)
        viewBinding.rewardsCountTextView.text = rewards?.label ?: ""

        viewBinding.rewardsRoot.setVisibility(rewards != null, View.INVISIBLE)
    }

    private fun loadRewardImage(imageView: ImageView, rewardImageUrl: String) {
        // If loading fails, the avatar placeholder is shown in the reward slot.
        Glide.with(imageView.context)
            .load(rewardImageUrl)
            .error(R.drawable.avatar_placeholder)
            .into(imageView)
    }

    private fun bindAverageMark(averageMark: AverageMark?) {
        // Only an explicit restriction shows the lock. A null mark takes the unrestricted path,
        // which hides the text.
        if (averageMark?.contentRestricted() == true) bindRestrictedAverageMark()
        else bindUnRestrictedAverageMark(averageMark)
    }

    private fun bindRestrictedAverageMark() {
        val lockDrawable =
            ContextCompat.getDrawable(viewBinding.avgTextView.context, R.drawable.ic_lock_15dp)
                ?.apply {
                    setTint(ContextCompat.getColor(viewBinding.avgTextView.context, R.color.dk_wild_gray))
                }
        viewBinding.avgTextView.setVisibility(true)
        viewBinding.avgTextView.text = ""
        // The text is emptied, so only the tinted lock icon at the start is visible.
        viewBinding.avgTextView.setCompoundDrawablesWithIntrinsicBounds(lockDrawable, null, null, null)
    }

    private fun bindUnRestrictedAverageMark(averageMark: AverageMark?) {
        viewBinding.avgTextView.setVisibility(averageMark != null)
        viewBinding.avgTextView.text = averageMark?.mark ?: ""
        viewBinding.avgTextView.setTextColor(getBgDependentColor())
        // Clears a lock icon left by an earlier restricted bind on this recycled holder.
        viewBinding.avgTextView.setCompoundDrawables(null, null, null, null)
    }

    private fun getBgDependentColor(): Int {
        val textColorId = if (backgroundColored) R.color.dk_white_const else R.color.dk_text_colour
        return ContextCompat.getColor(viewBinding.root.context, textColorId)
    }

    private fun bindTrend(
        trend: Trend?, contextUser: Boolean?,
        averageMarkChange: AverageMarkChange?,
        backgroundColored: Boolean,
        avgChangesExists: Boolean
    ) {
        // The chip colour comes from the trend direction. A null or other trend falls back to
        // default blue.
        val tintColorId = when (trend) {
            Trend.Up -> R.color.dk_bright_grass
            Trend.Down -> R.color.dk_scarlet
            else -> R.color.dk_default_blue
        }

        // The context user's chip always uses white text, even on an uncoloured background.
        val textColorId = if (backgroundColored || contextUser == true) {
            R.color.dk_white_const
        } else {
            R.color.dk_text_colour
        }

        // When avgChangesExists is true, a missing change keeps its space (INVISIBLE); otherwise
        // the chip collapses (GONE).
        val visibility = if (avgChangesExists) View.INVISIBLE else View.GONE

        viewBinding.trendTextView.setVisibility(averageMarkChange != null, visibility)
        viewBinding.trendTextView.text = averageMarkChange?.value ?: ""
        viewBinding.trendTextView.setTextColor(
            ContextCompat.getColor(
                viewBinding.trendTextView.context,
                textColorId
            )
        )
        viewBinding.trendTextView.isSelected = contextUser == true
        // The chip's existing background is tinted in place rather than replaced.
        viewBinding.trendTextView.background.setTint(ContextCompat.getColor(viewBinding.trendTextView.context, tintColorId))
    }

    private fun bindPlace(ranking: Ranking?, @ColorInt color: Int) {
        viewBinding.placeTextView.background.setTint(color)
        // A null ranking is treated like a restricted one and shows the lock.
        if (ranking != null && !ranking.contentRestricted()) bindUnRestrictedPlace(ranking)
        else bindRestrictedPlace()
    }

    private fun bindUnRestrictedPlace(ranking: Ranking) {
        viewBinding.placeTextView.text = ranking.place?.toString() ?: ""
        viewBinding.placeLockImageView.setVisibility(false)
        // Only place 1 gets the crown. A null place shows empty text and no crown.
        viewBinding.crownImageView.setVisibility(ranking.place == 1)
    }

    private fun bindRestrictedPlace() {
        viewBinding.placeTextView.text = ""
        viewBinding.placeLockImageView.setVisibility(true)
        viewBinding.crownImageView.setVisibility(false)
    }

    private fun bindProgress(ratingLine: RatingLine?, @ColorInt color: Int, hideAllRatings: Boolean) {
        // Hidden ratings get a random bar length; real ones are never shorter than 25
        val scalePercent =
            if (hideAllRatings) (0..100).random() else (ratingLine?.scalePercent ?: 0).coerceAtLeast(25)

        // The percentage becomes a LinearLayout weight. For example, 10 or null becomes weight 25,
        // and 80 stays 80. Hidden ratings draw a fresh value from 0 to 100 inclusive on every
        // bind.
        val layoutParams =
            viewBinding.progressContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = scalePercent.toFloat()
        // Assigning the params back makes the view request a new layout, so the new weight takes
        // effect.
        viewBinding.progressContainer.layoutParams = layoutParams
        viewBinding.progressTextView.background.setTint(color)
        viewBinding.progressTextView.text = ratingLine?.groupName
    }

    private fun bindAvatar(avatarLink: String?, isMe: Boolean, initials: String, hideAllRatings: Boolean) {

        // Only the context user's own avatar is cropped to a circle.
        val options: RequestOptions = if (isMe) {
            RequestOptions().circleCrop()
        } else {
            RequestOptions()
        }

        // For other users under hidden ratings, the placeholder drawable replaces their link. The
        // context user's own avatar always loads.
        val requestBuilder = Glide.with(viewBinding.root)
            .load(
                if (hideAllRatings && !isMe) ContextCompat.getDrawable(
                    viewBinding.context,
                    R.drawable.ic_unknown_opossum
                )
                else avatarLink
            )
            .apply(options)

        // If the main load fails, the context user gets a letter avatar built from the initials,
        // with the same crop.
        if (isMe) {
            requestBuilder.error(
                Glide.with(viewBinding.root)
                    .load(LetterAvatar.createAvatar(viewBinding.root.context, initials))
                    .apply(options)
            )
        }

        requestBuilder.into(viewBinding.avatarImageView)

        // The context user's avatar is slightly larger and gets a circle background. Both values
        // are reset on every bind so recycled rows lose them.
        val size = if (isMe) 32.toPx() else 29.toPx()
        val background = if (isMe) AppCompatResources.getDrawable(
            viewBinding.context,
            R.drawable.circle
        ) else null

        viewBinding.avatarImageView.updateLayoutParams {
            height = size
            width = size
        }
        viewBinding.avatarImageView.background = background
    }

    private fun bindGroupPlace(groupRanking: Ranking?, groupName: String?) {
        // INVISIBLE keeps the group block's space when there is no group ranking.
        viewBinding.achieveGroup.setVisibility(groupRanking != null, View.INVISIBLE)
        viewBinding.achievePlaceTextView.text =
            if (groupRanking?.contentRestricted() == true) ""
            else groupRanking?.place?.toString() ?: ""
        // The lock shows only for a group ranking that exists and is restricted. The place text is
        // emptied in that case.
        viewBinding.achieveLockImageView.setVisibility(groupRanking != null && groupRanking.contentRestricted())
        // The label is set even when the block is hidden.
        viewBinding.achieveLabelTextView.text =
            viewBinding.context.getString(R.string.place_in_s, groupName)
    }

    @ColorInt
    private fun getGroupColor(color: String?): Int {
        // Color.parseColor throws on null or unparsable strings such as "abc". Any exception falls
        // back to default blue.
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            viewBinding.context.getColor(R.color.dk_default_blue)
        }
    }
}
