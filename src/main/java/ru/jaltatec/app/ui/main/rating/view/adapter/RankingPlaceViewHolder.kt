/*
 * Draws one ranking row: the place badge, the progress bar, an optional average mark with a trend
 * icon, the background tint, the avatar and the crown. The row for the context user
 * (isContextUser) gets a blue badge and bar, a tinted background, black mark text and a
 * letter-avatar fallback. Other rows turn yellow for places 1 to 3 only when paid. Unpaid rows
 * hide the place and mark numbers behind lock icons. Views are reused, so each helper writes both
 * the highlighted and the plain state. The mark view's default colors and drawables are saved at
 * construction so they can be restored later.
 */
package ru.jaltatec.app.ui.main.rating.view.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.ui.main.general.DnevnikApp

class RankingPlaceViewHolder(val view: View) : RatingItemViewHolder<RankingPlaceItem>(view) {

    /**
     * This field is set by the injection call in init, and loadAvatar reads it, so injection must
     * run before the first bind.
     */
    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * These are read from the freshly inflated layout before any bind changes them, and
     * setAvgMarkAndTrend restores them for rows that are not the context user.
     */
    private val defaultAvgMarkColors = view.findViewById<TextView>(R.id.avgMark).textColors
    private val defaultAvgMarkDrawables = view.findViewById<TextView>(R.id.avgMark).compoundDrawables

    init {
        DnevnikApp.appComponent.inject(this)
    }

    override fun bindTo(
        item: RankingPlaceItem,
        paid: Boolean,
        showAvgMarkAndTrend: Boolean
    ) {
        item.data.apply {
            setPlace(this, paid)
            // After the colors, the bar's layout weight is set to the percent, with null counted
            // as 0; for example, percent 40 gives weight 40.0.
            setProgressColor(this, paid)
            (view.findViewById<FrameLayout>(R.id.progress).layoutParams as LinearLayout.LayoutParams)
                .weight = (this.percent ?: 0).toFloat()
            if (showAvgMarkAndTrend)
                setAvgMarkAndTrend(this, paid)
            setBackgroundColor(this.isContextUser)
            loadAvatar(this.imageUrl, this.isContextUser)
            // The crown shows only on a paid row at place 1, so place 1 unpaid stays hidden.
            view.findViewById<ImageView>(R.id.crown).setVisibility(this.place == 1 && paid)
        }
    }

    private fun setPlace(rankingPlace: RankingPlace, paid: Boolean) {
        // The context user is always blue; otherwise places 1 to 3 are yellow when paid, and every
        // other case is pale grey. For example, place 2 unpaid gets pale grey.
        val placeColor = if (rankingPlace.isContextUser) R.color.perwinkle_blue
        else when {
            rankingPlace.place in 1..3 && paid -> R.color.sun_yellow_61
            else -> R.color.pale_grey_four
        }

        // SRC_IN repaints the badge background in the chosen color and keeps the background's own
        // alpha shape.
        view.findViewById<FrameLayout>(R.id.position).background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(view.context, placeColor),
                PorterDuff.Mode.SRC_IN
            )
        )

        val placeTextColor = if (rankingPlace.isContextUser) R.color.white
        else R.color.blue_grey

        view.findViewById<TextView>(R.id.place).setTextColor(
            ContextCompat.getColor(view.context, placeTextColor)
        )

        // The lock icon is tinted with the same color as the place text.
        view.findViewById<ImageView>(R.id.placeLock).drawable.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(view.context, placeTextColor),
                PorterDuff.Mode.SRC_IN
            )
        )

        // An unpaid row blanks the number and shows the lock in its place.
        view.findViewById<TextView>(R.id.place).text = if (paid) rankingPlace.place.toString() else ""
        view.findViewById<ImageView>(R.id.placeLock).setVisibility(!paid)
    }

    private fun setProgressColor(rankingPlace: RankingPlace, paid: Boolean) {
        // The color is chosen by the same rule as the badge in setPlace, then applied to the bar.
        val progressColor = if (rankingPlace.isContextUser) R.color.perwinkle_blue
        else when {
            rankingPlace.place in 1..3 && paid -> R.color.sun_yellow_61
            else -> R.color.pale_grey_four
        }

        val color = ContextCompat.getColor(view.context, progressColor)

        view.findViewById<FrameLayout>(R.id.progress).background.setColorFilter(
            PorterDuffColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        )
    }

    private fun setAvgMarkAndTrend(rankingPlace: RankingPlace, paid: Boolean) {
        val avgMark = view.findViewById<TextView>(R.id.avgMark)
        avgMark.setVisibility(true)
        if (rankingPlace.isContextUser) {
            // Up maps to true and Down to false, and any other trend passes null to
            // TrendImageFactory.getTrend.
            val isRise = when (rankingPlace.trend) {
                RankingPlace.Trend.Up -> true
                RankingPlace.Trend.Down -> false
                else -> null
            }
            val trend = TrendImageFactory.getTrend(view.context, isRise)
            view.findViewById<TextView>(R.id.avgMark).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                trend,
                null
            )
        } else {
            // The saved layout drawables are put back, which removes a trend icon left by an
            // earlier context-user bind of this view.
            val d = defaultAvgMarkDrawables
            avgMark.setCompoundDrawables(d[0], d[1], d[2], d[3])
        }

        view.findViewById<TextView>(R.id.avgMark).text = if (paid) rankingPlace.averageMark else ""
        view.findViewById<ImageView>(R.id.avgLock).setVisibility(!paid)
        // The context user gets black text, and other rows get back the default color list saved
        // at construction.
        if (rankingPlace.isContextUser) {
            view.findViewById<TextView>(R.id.avgMark).setTextColor(
                ContextCompat.getColor(view.context, R.color.black)
            )
        } else {
            avgMark.setTextColor(defaultAvgMarkColors)
        }
    }

    private fun loadAvatar(url: String, contextUser: Boolean) {
        val options = RequestOptions().circleCrop()
        // The selected person's initials feed the letter avatar, and no selected person gives
        // empty initials.
        val initials = settingsRepository.getSelectedPerson()?.initials ?: ""
        view.let {
            Glide.with(it)
                .load(url)
                .apply(options)
                .also { builder ->
                    if (contextUser) {
                        // Only the context user gets a fallback: if the URL load fails, Glide
                        // loads a letter avatar with the same circle crop.
                        builder.error(
                            Glide
                                .with(it)
                                .load(
                                    LetterAvatar.createAvatar(
                                        it.context,
                                        initials
                                    )
                                )
                                .apply(options)
                        )
                    }
                }
                .into(view.findViewById(R.id.animal))
        }
    }

    private fun setBackgroundColor(isCurrentUser: Boolean) {
        // The tint is cleared for other rows, so a reused view that showed the context user is
        // reset.
        if (isCurrentUser) {
            val color = ContextCompat.getColor(view.context, R.color.very_light_bue)
            view
                .background
                .setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        } else {
            view
                .background
                .clearColorFilter()
        }
    }
}
