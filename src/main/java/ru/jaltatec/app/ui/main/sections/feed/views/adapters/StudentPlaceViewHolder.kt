/*
 * Binds a group-rating card for one StudentPlace. Every bind logs the widget first, then styles
 * the card as paid or free. The paid card shows the numeric place, with gold styling for places 1
 * to 3. The free card shows a generic label with a lock icon. Both paths wire the arrow button to
 * ClickListener.onDetailsClick and load a round avatar and a background image through Glide,
 * falling back to a generated letter avatar.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.StudentPlace
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class StudentPlaceViewHolder(
        val view: View,
        val clickListener: ClickListener) : FeedItemHolder<StudentPlace>(view)
{
    /**
     * Adds a details callback to FeedItemClickListener; this holder calls only onDetailsClick
     * itself.
     */
    interface ClickListener : FeedItemClickListener
    {
        fun onDetailsClick(view: View, student: StudentPlace?)
    }
    
    override fun applyData(data: StudentPlace?, paid: Boolean)
    {
        sendLogRatingWidget(data)
        
        if (paid)
        {
            bindPaid(data)
        } else
        {
            bindFree(data)
        }
    }
    
    private fun bindPaid(dataInlined: StudentPlace?)
    {
        view.findViewById<ImageView>(R.id.knowMoreButton).setOnClickListener { clickListener.onDetailsClick(view, dataInlined) }
        
        // Places 1 to 3 get the highlighted styling
        val place = dataInlined?.place
        // A null item or null place falls outside the range, so it gets white styling. For
        // example, place 4 and a missing place both get the white background and arrow.
        val isThreeTop = place in 1..3
        
        val backgroundPlace = if (isThreeTop) R.drawable.rating_item_position_background_gold else R.drawable.rating_item_position_background_white
        
        val textPlace = if (isThreeTop) R.color.olive_drab else R.color.black
        
        val drawableArrow = if (isThreeTop) R.drawable.arrow_circle_yellow else R.drawable.arrow_circle_white
        
        view.findViewById<TextView>(R.id.place).text = view.context.getString(R.string.d_place_in_group, dataInlined?.place)
        view.findViewById<TextView>(R.id.place).background = ContextCompat.getDrawable(view.context, backgroundPlace)
        view.findViewById<TextView>(R.id.place).setTextColor(ContextCompat.getColor(view.context, textPlace))
        // Clears the lock icon that a recycled holder may still carry from a free bind.
        view.findViewById<TextView>(R.id.place).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        loadAvatar(view, dataInlined)
        loadBackground(view, dataInlined?.imageUrl ?: "")
        view.findViewById<ImageView>(R.id.knowMoreButton).setImageResource(drawableArrow)
    }
    
    private fun bindFree(dataInlined: StudentPlace?)
    {
        // bindFree resets every property that bindPaid styles: arrow, background, text, colour and
        // drawable. Because of this, a recycled holder never keeps gold styling.
        view.findViewById<ImageView>(R.id.knowMoreButton).setOnClickListener { clickListener.onDetailsClick(view, dataInlined) }
        view.findViewById<ImageView>(R.id.knowMoreButton).setImageResource(R.drawable.arrow_circle_white)
        view.findViewById<TextView>(R.id.place).background = ContextCompat.getDrawable(view.context, R.drawable.rating_item_position_background_white)
        view.findViewById<TextView>(R.id.place).text = view.context.getString(R.string.place_in_group)
        view.findViewById<TextView>(R.id.place).setTextColor(ContextCompat.getColor(view.context, R.color.black))
        val drawableLock = ContextCompat.getDrawable(view.context, R.drawable.ic_lock_gray_18dp)
        view.findViewById<TextView>(R.id.place).setCompoundDrawablesWithIntrinsicBounds(drawableLock, null, null, null)
        loadAvatar(view, dataInlined)
        loadBackground(view, dataInlined?.imageUrl ?: "")
    }
    
    /**
     * Glide.with(view) ties the request to the view's lifecycle, and into() cancels any earlier
     * request on the same ImageView. This keeps a recycled row from receiving a stale image.
     */
    private fun loadBackground(view: View, backgroundUrl: String)
    {
        Glide.with(view)
                .load(backgroundUrl)
                .into(view.findViewById(R.id.backgroundImage))
    }
    
    private fun loadAvatar(view: View, data: StudentPlace?)
    {
        // The same circleCrop options go to the main request and to the letter-avatar error
        // request, so either result is drawn round. Any failed load switches to the letter avatar.
        val opt = RequestOptions().circleCrop()
        Glide.with(view)
                .load(data?.person?.avatarUrl)
                .error(getLetterAvatar(data, opt))
                .apply(opt)
                .into(view.findViewById(R.id.avatar))
    }
    
    private fun getLetterAvatar(data: StudentPlace?, opt: RequestOptions): RequestBuilder<Drawable>
    {
        return Glide.with(view)
                .load(LetterAvatar.createAvatar(view.context, data?.person?.initials ?: ""))
                .apply(opt)
    }
    
    private fun sendLogRatingWidget(data: StudentPlace?)
    {
        // Runs before the paid check, so both variants are logged. A null item or place is logged
        // as the text "null", because Kotlin's toString on a null receiver returns that.
        Log.logRatingWidget(view.context, javaClass, data?.place.toString())
    }
}
