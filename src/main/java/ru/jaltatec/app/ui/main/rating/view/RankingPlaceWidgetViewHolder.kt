/*
 * Binds a compact ranking row with only a tinted, weighted progress bar and a circular avatar, and
 * sets no text. The tint gives the context user blue, then places 1 to 3 yellow, then grey for the
 * rest. Here the yellow check does not depend on paid. The avatar comes from the row's imageUrl,
 * and only the context user's row gets a letter-avatar error request built from the selected
 * person's initials.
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
import kotlinx.android.synthetic.main.item_ranking_place_widget.view.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.ui.main.general.DnevnikApp

class RankingPlaceWidgetViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Injection in the constructor ensures settingsRepository is set before loadAvatar reads
        // it.
        DnevnikApp.appComponent.inject(this)
    }

    @Inject
    lateinit var settingsRepository: SettingsRepository

    fun bindTo(rankingPlace: RankingPlace, paid: Boolean) {
        view.apply {
            setProgressColor(view, rankingPlace, paid)

            val progressParams =
                progress.layoutParams as LinearLayout.LayoutParams

            // A null percent gives weight 0f; otherwise the bar's width is its weight relative to
            // its siblings.
            progressParams.weight = (rankingPlace.percent ?: 0).toFloat()

            loadAvatar(rankingPlace.imageUrl, rankingPlace.isContextUser)
        }
    }

    private fun setProgressColor(view: View, rankingPlace: RankingPlace, paid: Boolean) {
        val colorFiler = PorterDuffColorFilter(
            ContextCompat.getColor(
                view.context, when {
                    rankingPlace.isContextUser -> R.color.perwinkle_blue
                    rankingPlace.place in (1..3) -> R.color.sun_yellow_61
                    else -> R.color.pale_grey_four
                }
            ), PorterDuff.Mode.SRC_IN
        )

        view.progress.background.colorFilter = colorFiler
    }

    private fun loadAvatar(url: String?, contextUser: Boolean) {
        val options = RequestOptions().circleCrop()
        // The initials come from settings, not from the row, and are empty when no person is
        // selected.
        val userName = settingsRepository.getSelectedPerson()?.initials ?: ""
        val avatarImage = Glide.with(view)
            .load(url)
            .apply(options)
        if (contextUser) {
            avatarImage
                .error(
                    Glide.with(view)
                        .load(LetterAvatar.createAvatar(view.context, userName))
                        .apply(options)
                )
        }
        // Glide's into replaces any earlier request on this ImageView, so a recycled holder shows
        // no stale image.
        avatarImage.into(view.animal)
    }
}
