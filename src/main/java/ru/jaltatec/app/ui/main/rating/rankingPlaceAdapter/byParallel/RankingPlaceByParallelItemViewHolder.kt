/*
 * Fills one row of a ranking list from a RankingPlace model. bindTo is the only entry point. It
 * parses the row's border colour once and passes it to the place badge and the progress bar, then
 * hands each part of the model to a private bind method for its own group of views. Each method
 * sets both its shown and hidden states, such as text, icons, visibility and background, so a
 * recycled holder does not keep values from an earlier row. The context-user flag and the two hide
 * flags decide highlighting, avatar shape and what is masked.
 */
package ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.byParallel

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRankingPlaceHorizontalByParallelBinding
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMark
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMarkChange
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.ratingGlobal.models.RatingLine
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.toPx

class RankingPlaceByParallelItemViewHolder(
    val viewBinding: ItemRankingPlaceHorizontalByParallelBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Binding order matters only for the shared colour, which must be computed before bindPlace
     * and bindProgress use it.
     */
    fun bindTo(rankingPlace: RankingPlace) {
        val color = getGroupColor(rankingPlace.ratingLine?.color?.border)

        // Selected state marks the row belonging to the context user, and the row's selectors can
        // style it.
        viewBinding.root.isSelected = rankingPlace.isContextUser

        bindPlace(rankingPlace.ranking, color)

        bindProgress(
            ratingLine = rankingPlace.ratingLine,
            color = color,
            hideAllRatings = rankingPlace.hideAllMarks
        )

        bindAverageMark(
            averageMark = rankingPlace.averageMark
        )

        // With marks hidden, all three trend arguments are null, so the chip gets the default blue
        // tint and empty text and is not selected.
        if (rankingPlace.hideAllMarks) {
            bindTrend(
                trend = null,
                isContextUser = null,
                averageMarkChange = null
            )
        } else {
            bindTrend(
                trend = rankingPlace.averageMarkChange?.trend,
                isContextUser = rankingPlace.isContextUser,
                averageMarkChange = rankingPlace.averageMarkChange
            )
        }

        // The avatar uses hideAllRatings while the trend uses hideAllMarks, so the two masks
        // follow separate flags.
        bindAvatar(
            url = rankingPlace.ratingLine?.imageUrl,
            isContextUser = rankingPlace.isContextUser,
            initials = rankingPlace.contextPerson?.initials.orEmpty(),
            hideAllRatings = rankingPlace.hideAllRatings
        )

        bindGroupPlace(
            groupRanking = rankingPlace.contextGroupRanking,
            groupName = rankingPlace.ratingLine?.groupName
        )
    }

    private fun bindAverageMark(
        averageMark: AverageMark?
    ) {
        // A null averageMark is not restricted, so it goes to the unrestricted branch, which hides
        // the text view.
        when {
            averageMark?.contentRestricted() == true -> bindRestrictedAverageMark()
            else -> bindUnRestrictedAverageMark(
                averageMark = averageMark
            )
        }
    }

    private fun bindRestrictedAverageMark() {
        viewBinding.avgTextView.apply {
            val lockIcon = ContextCompat.getDrawable(context, R.drawable.ic_lock_15dp)
                ?.apply {
                    setTint(
                        ContextCompat.getColor(context, R.color.dk_wild_gray)
                    )
                }
            setVisibility(true)
            // Text is cleared so that only the lock icon shows for restricted content.
            text = ""
            setCompoundDrawablesWithIntrinsicBounds(lockIcon, null, null, null)
        }
    }

    private fun bindUnRestrictedAverageMark(
        averageMark: AverageMark?
    ) {
        viewBinding.avgTextView.apply {
            setVisibility(averageMark != null)
            text = averageMark?.mark.orEmpty()
            // Removes the lock icon that bindRestrictedAverageMark may have set on this recycled
            // view.
            setCompoundDrawables(null, null, null, null)
        }
    }

    private fun bindTrend(
        trend: Trend?,
        isContextUser: Boolean?,
        averageMarkChange: AverageMarkChange?
    ) {
        // Any trend other than Up or Down, including null, falls back to the default blue.
        val colorResId = when (trend) {
            Trend.Down -> R.color.dk_scarlet
            Trend.Up -> R.color.dk_bright_grass
            else -> R.color.dk_default_blue
        }
        viewBinding.trendTextView.apply {
            setVisibility(averageMarkChange != null, View.INVISIBLE)
            text = averageMarkChange?.value.orEmpty()
            isSelected = isContextUser == true
            background.setTint(ContextCompat.getColor(context, colorResId))
        }
    }

    private fun bindPlace(ranking: Ranking?, color: Int) {
        viewBinding.placeTextView.background.setTint(color)
        // Comparing with false sends a null ranking to the restricted branch, so a missing ranking
        // shows the lock rather than an empty badge.
        when {
            ranking?.contentRestricted() == false -> bindUnRestrictedPlace(
                ranking = ranking
            )
            else -> bindRestrictedPlace()
        }
    }

    private fun bindUnRestrictedPlace(ranking: Ranking) {
        // A null place gives an empty string, and place 3 gives "3".
        viewBinding.placeTextView.text = (ranking.place ?: "").toString()
        viewBinding.placeLockImageView.setVisibility(false)
        // The crown appears only for first place.
        viewBinding.crownImageView.setVisibility(ranking.place == 1)
    }

    private fun bindRestrictedPlace() {
        viewBinding.placeTextView.text = ""
        viewBinding.placeLockImageView.setVisibility(true)
        viewBinding.crownImageView.setVisibility(false)
    }

    private fun bindProgress(ratingLine: RatingLine?, color: Int, hideAllRatings: Boolean) {
        // When ratings are hidden the bar gets a random length so the real scale is not revealed
        val progress = if (hideAllRatings) {
            (0..100).random().toFloat()
        } else {
            (ratingLine?.scalePercent ?: 0).coerceAtLeast(25).toFloat()
        }
        // Sets the weight on the container's existing LinearLayout params, so the bar's share of
        // the row follows the progress value. For example, scalePercent 10 or null gives weight
        // 25, and 80 gives 80.
        val params = viewBinding.progressContainer.layoutParams as LinearLayout.LayoutParams
        params.weight = progress
        viewBinding.progressTextView.apply {
            background.setTint(color)
            text = ratingLine?.groupName
        }
    }

    private fun bindAvatar(
        url: String?,
        isContextUser: Boolean,
        initials: String,
        hideAllRatings: Boolean
    ) {
        // Only the context user's image is cropped to a circle. Other avatars use default options.
        val requestOptions = RequestOptions().run {
            if (isContextUser) circleCrop() else this
        }
        Glide.with(viewBinding.root)
            .load(
                if (hideAllRatings && !isContextUser) ContextCompat.getDrawable(viewBinding.context, R.drawable.ic_unknown_opossum) else url
            )
            .apply(requestOptions)
            .also { request ->
                if (isContextUser) {
                    // If the context user's image fails to load, Glide falls back to a letter
                    // avatar built from the initials, with the same circle crop.
                    request.error(
                        Glide.with(viewBinding.root)
                            .load(
                                LetterAvatar.createAvatar(
                                    viewBinding.root.context,
                                    initials
                                )
                            )
                            .apply(requestOptions)
                    )
                }
            }
            .into(viewBinding.avatarImageView)

        // The context user's avatar is sized 32 and others 29, both converted through toPx and
        // applied to width and height.
        val imageWidth = if (isContextUser) {
            32.toPx()
        } else {
            29.toPx()
        }

        val background = if (isContextUser) {
            AppCompatResources.getDrawable(viewBinding.context, R.drawable.circle)
        } else {
            null
        }

        viewBinding.avatarImageView.updateLayoutParams {
            width = imageWidth
            height = imageWidth
        }

        // Null for other users clears a circle background left from an earlier context-user row.
        viewBinding.avatarImageView.background = background
    }

    private fun bindGroupPlace(
        groupRanking: Ranking?,
        groupName: String?
    ) {
        viewBinding.achieveGroup.setVisibility(groupRanking != null, View.INVISIBLE)
        // A restricted group ranking shows empty text and the lock icon. A null group ranking also
        // gives empty text, and that group is hidden.
        viewBinding.achievePlaceTextView.text = if (groupRanking?.contentRestricted() == true) {
            ""
        } else {
            (groupRanking?.place ?: "").toString()
        }
        viewBinding.achieveLockImageView.setVisibility(groupRanking?.contentRestricted() == true)
        // The label is built from a format string. A null groupName is passed through as the
        // format argument.
        viewBinding.achieveLabelTextView.text = viewBinding.context.getString(R.string.place_in_s, groupName)
    }

    private fun getGroupColor(color: String?): Int {
        // A null or unparseable colour string makes parseColor throw, and the catch returns the
        // default blue.
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            viewBinding.context.getColor(R.color.dk_default_blue)
        }
    }
}
