/*
 * Fills one ranking row: place badge, progress bar, average mark with trend icon, background tint,
 * circular avatar and crown. The paid flag controls what is revealed. Without it, the place number
 * and mark are blanked, lock icons are shown, the top-three yellow tint is dropped and no crown
 * appears. The context user's row gets a blue badge, a light background, black mark text, a trend
 * icon and a letter avatar as its error image. Each helper sets both states of the views it
 * touches, so a recycled holder keeps nothing from an earlier row.
 */
package ru.jaltatec.app.ui.main.rating.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_ranking_place.view.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.ui.main.general.DnevnikApp

class RankingPlaceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Injection runs in the constructor, so settingsRepository is set before any bindTo call.
        DnevnikApp.appComponent.inject(this)
    }

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Captures the layout's original mark colors once, so other rows can be reset after a
     * context-user row painted the text black.
     */
    private val defaultAvgMarkColors = view.avgMark.textColors

    fun bindTo(rankingPlace: RankingPlace, paid: Boolean) {
        view.apply {
            setPlace(rankingPlace, paid)
            setProgressColor(rankingPlace, paid)

            val progressParams =
                progress.layoutParams as LinearLayout.LayoutParams

            // The percent becomes the bar's LinearLayout weight, so its width depends on the
            // weights of its siblings; a null percent gives 0f, for example, while 75 gives 75f.
            progressParams.weight = (rankingPlace.percent ?: 0).toFloat()

            setAvgMarkAndTrend(rankingPlace, paid)
            setBackgroundColor(rankingPlace.isContextUser)
            loadAvatar(rankingPlace.imageUrl, rankingPlace.isContextUser)
            // The crown shows only for place 1 in a paid view; every other case hides it.
            crown.setVisibility(rankingPlace.place == 1 && paid)
        }
    }

    private fun View.setPlace(rankingPlace: RankingPlace, paid: Boolean) {
        val placeColorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(
                view.context, when {
                    rankingPlace.isContextUser -> R.color.perwinkle_blue
                    rankingPlace.place in (1..3) && paid -> R.color.sun_yellow_61
                    else -> R.color.pale_grey_four
                }
            ), PorterDuff.Mode.SRC_IN
        )

        position.background.colorFilter = placeColorFilter

        // Place text and lock icon share one color: white on the context user's blue badge,
        // blue-grey otherwise.
        val placeColor = when {
            rankingPlace.isContextUser -> R.color.white
            else -> R.color.blue_grey
        }

        place.setTextColor(ContextCompat.getColor(view.context, placeColor))
        placeLock.drawable.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(view.context, placeColor), PorterDuff.Mode.SRC_IN
        )

        place.text = if (paid) rankingPlace.place.toString() else ""
        placeLock.setVisibility(!paid)
    }

    /**
     * Uses the same priority as the place badge, so a row's bar and badge always get the same
     * color.
     */
    private fun View.setProgressColor(rankingPlace: RankingPlace, paid: Boolean) {
        val colorFiler = PorterDuffColorFilter(
            ContextCompat.getColor(
                view.context, when {
                    rankingPlace.isContextUser -> R.color.perwinkle_blue
                    rankingPlace.place in (1..3) && paid -> R.color.sun_yellow_61
                    else -> R.color.pale_grey_four
                }
            ), PorterDuff.Mode.SRC_IN
        )

        progress.background.colorFilter = colorFiler
    }

    private fun View.setAvgMarkAndTrend(rankingPlace: RankingPlace, paid: Boolean) {
        if (rankingPlace.isContextUser) {
            // Up maps to true, Down maps to false and any other value maps to null;
            // TrendImageFactory.getTrend receives this result.
            val trend = when (rankingPlace.trend) {
                RankingPlace.Trend.Up -> true
                RankingPlace.Trend.Down -> false
                else -> null
            }
            val trendDrawable = TrendImageFactory.getTrend(view.context, trend)
            avgMark.setCompoundDrawablesWithIntrinsicBounds(null, null, trendDrawable, null)
        } else {
            // Other rows clear the right drawable, so a trend icon from a recycled context-user
            // row does not linger.
            avgMark.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // Unpaid rows blank the mark and show the lock in its place.
        avgMark.text = if (paid) rankingPlace.averageMark else ""
        avgLock.setVisibility(!paid)
        if (rankingPlace.isContextUser) avgMark.setTextColor(
            ContextCompat.getColor(
                view.context,
                R.color.black
            )
        ) else avgMark.setTextColor(defaultAvgMarkColors)
    }

    private fun View.loadAvatar(url: String?, contextUser: Boolean) {
        val options = RequestOptions().circleCrop()
        // Initials come from the selected person in settings, not from the row; with no selected
        // person they are empty.
        val userName = settingsRepository.getSelectedPerson()?.initials ?: ""
        val avatarImage = Glide.with(view)
            .load(url)
            .apply(options)
        // Only the context user's row is given a circle-cropped letter avatar as its error
        // request.
        if (contextUser) {
            avatarImage
                .error(
                    Glide.with(view)
                        .load(LetterAvatar.createAvatar(view.context, userName))
                        .apply(options)
                )
        }
        // Glide's into replaces any earlier request on the same ImageView, so a recycled row does
        // not receive the previous row's image.
        avatarImage.into(animal)
    }

    private fun View.setBackgroundColor(isCurrentUser: Boolean) {
        // Other rows clear the tint, so a recycled context-user row loses its highlight.
        if (isCurrentUser) {
            val colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(view.context, R.color.very_light_bue),
                PorterDuff.Mode.SRC_IN
            )
            background.colorFilter = colorFilter
        } else {
            background.clearColorFilter()
        }
    }
}
