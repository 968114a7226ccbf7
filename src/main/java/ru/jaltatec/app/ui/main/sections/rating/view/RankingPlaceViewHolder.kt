/*
 * Draws one ranking row. bindTo first sets the colours, then the place number, a progress bar
 * sized by percent, the average mark with a trend icon, an avatar, and a crown for first place.
 * Only the current user in paid mode gets the white place text, perwinkle_blue bar and
 * very_light_bue row tint; otherwise places 1 to 3 get terra_cotta and sun_yellow_61, and the rest
 * are grey. Rows are recycled, so every colour path either sets or clears its filter, and the
 * avatar is cleared when there is no URL.
 */
package ru.jaltatec.app.ui.main.sections.rating.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.storage.Storage

class RankingPlaceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bindTo(rankingPlace: RankingPlace, paid: Boolean) {
        view.setBackgroundColor(rankingPlace.isContextUser, paid)

        view.setProgressColor(rankingPlace, paid)
        view.setValueColor(rankingPlace, paid)

        // The bar's weight is percent, with null read as 0, so percent 40 gives weight 40f; its
        // width is shared with its siblings by the LinearLayout weight rules.
        view.findViewById<TextView>(R.id.place).text = rankingPlace.place.toString()
        (view.findViewById<FrameLayout>(R.id.progress).layoutParams as LinearLayout.LayoutParams).weight = (rankingPlace.percent
                ?: 0).toFloat()

        val avgMark = view.findViewById<TextView>(R.id.avgMark)
        // Prefers weightedAverageMark and falls back to averageMark; if both are null, toString
        // yields the text "null".
        avgMark.text = (rankingPlace.averageMark?.weightedAverageMark ?: rankingPlace.averageMark?.averageMark).toString()
        setTrend(avgMark, rankingPlace.isTrendUp)

        // Paid mode shows the real photo first, otherwise the impersonal image; each falls back to
        // the other. If both are null the image is cleared.
        val url = if (paid) {
            rankingPlace.imageUrl ?: rankingPlace.impersonalUrl
        } else {
            rankingPlace.impersonalUrl ?: rankingPlace.imageUrl
        }
        if (url != null) {
            view.loadAvatar(url, rankingPlace.isContextUser)
        } else {
            val avatar = view.findViewById<ImageView>(R.id.animal)
            // Clearing the Glide request stops a recycled row from later showing the previous
            // row's image.
            Glide.with(view).clear(avatar)
            avatar.setImageDrawable(null)
        }

        // The crown shows only for place 1, even when several rows share that place.
        view.findViewById<ImageView>(R.id.crown).setVisibility(rankingPlace.place == 1)
    }

    private fun View.setValueColor(rankingPlace: RankingPlace, paid: Boolean) {
        // For example, place 2 of another user gets terra_cotta, place 4 gets blue_grey, and place
        // 0 or a negative place also gets blue_grey.
        val color = if (rankingPlace.isContextUser && paid) {
            R.color.white
        } else {
            if (rankingPlace.place in 1..3) {
                R.color.terra_cotta
            } else {
                R.color.blue_grey
            }
        }
        ContextCompat.getColor(context, color).also { col ->
            findViewById<TextView>(R.id.place).setTextColor(col)
        }
    }

    private fun View.setProgressColor(rankingPlace: RankingPlace, paid: Boolean) {
        val color = if (rankingPlace.isContextUser && paid) {
            R.color.perwinkle_blue
        } else {
            if (rankingPlace.place in 1..3) {
                R.color.sun_yellow_61
            } else {
                R.color.pale_grey_four
            }
        }
        ContextCompat.getColor(context, color).also { col ->
            val filter = PorterDuffColorFilter(col, PorterDuff.Mode.SRC_IN)
            findViewById<FrameLayout>(R.id.position).background.colorFilter = filter
            findViewById<FrameLayout>(R.id.progress).background.colorFilter = filter
        }
    }

    private fun setTrend(textView: TextView, trendIsUp: Boolean?) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, TrendImageFactory.getTrend(view.context, trendIsUp),  null)
    }


    private fun View.loadAvatar(url: String, isContextUser: Boolean) {
        val avatarRequestOptions = RequestOptions().circleCrop()
        // The initials come from Storage.selectedPerson, not from rankingPlace, and are empty when
        // no person is selected.
        val initials = Storage.selectedPerson?.initials.orEmpty()

        // Inside apply, this is the RequestBuilder, which is why the error request uses
        // this@loadAvatar to get the View.
        Glide.with(this).load(url).apply {
            apply(avatarRequestOptions)
            // The current user falls back to a letter avatar built from their initials
            if (isContextUser)
                // The letter avatar is loaded only if the URL fails, and it gets the same circle
                // crop.
                error(Glide.with(this@loadAvatar).load(LetterAvatar.createAvatar(context, initials)).apply(avatarRequestOptions))
        }.into(findViewById<ImageView>(R.id.animal))
    }

    private fun View.setBackgroundColor(isCurrentUser: Boolean, paid: Boolean) {
        if (isCurrentUser && paid) {
            ContextCompat.getColor(context, R.color.very_light_bue).also { col ->
                val filter = PorterDuffColorFilter(col, PorterDuff.Mode.SRC_IN)
                background.colorFilter = filter
            }
        } else {
            // Without this clear, a recycled row could keep the current user's tint.
            background.clearColorFilter()
        }
    }

}
