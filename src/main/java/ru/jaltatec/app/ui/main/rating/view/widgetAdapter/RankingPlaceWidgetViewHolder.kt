/*
 * Draws one ranking row: a progress bar whose width follows the place's percent and whose tint
 * marks the current user or a top-three place, plus a circular avatar loaded with Glide. The init
 * block injects SettingsRepository, which bindTo later reads for fallback initials, so injection
 * must succeed before any bind.
 */
package ru.jaltatec.app.ui.main.rating.view.widgetAdapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.ui.main.general.DnevnikApp

class RankingPlaceWidgetViewHolder (val view: View): RecyclerView.ViewHolder(view) {

    init {
        DnevnikApp.appComponent.inject(this)
    }

    @Inject lateinit var settingsRepository: SettingsRepository

    fun bindTo(rankingPlace: RankingPlace, paid: Boolean) {
        // After tinting, the bar's LinearLayout weight is set to percent as a float, or 0 when
        // percent is null, so its width tracks that value.
        setProgressColor(view, rankingPlace, paid)
        (view.findViewById<FrameLayout>(R.id.progress)
            .layoutParams as LinearLayout.LayoutParams)
            .weight = rankingPlace.percent?.toFloat() ?: 0.toFloat()
        loadAvatar(rankingPlace.imageUrl, rankingPlace.isContextUser)
    }

    private fun setProgressColor(view: View, rankingPlace: RankingPlace, paid: Boolean) {
        // The current user's colour takes priority over the top-three colour, so a context user at
        // place 2 gets perwinkle_blue, not sun_yellow_61; any place outside 1..3 gets
        // pale_grey_four.
        val colorId = if (rankingPlace.isContextUser) R.color.perwinkle_blue
        else
            if (rankingPlace.place in 1..3) {
                R.color.sun_yellow_61
            } else {
                R.color.pale_grey_four
            }

        val color = ContextCompat.getColor(view.context, colorId)
        // SRC_IN keeps the background's shape and replaces its colour.
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        view.findViewById<FrameLayout>(R.id.progress).background.colorFilter = colorFilter
    }

    private fun loadAvatar(url: String?, contextUser: Boolean) {
        val opt: RequestOptions = RequestOptions().circleCrop()
        val initials = settingsRepository.selectedPerson?.initials ?: ""
        val builder = Glide
            .with(view)
            .load(url)
            .apply(opt)

        // Only the current user's row falls back to a letter avatar from the selected person's
        // initials (empty when none is selected) if the URL load fails.
        if (contextUser) {
            builder.error(
                Glide
                    .with(view)
                    .load(LetterAvatar.createAvatar(view.context, initials))
                    .apply(opt)
            )
        }

        builder
            .into(view.findViewById<ImageView>(R.id.animal))
    }

}
