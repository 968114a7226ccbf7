/*
 * Binds the day-book description row. Both the whole row and its details button pass the same item
 * to the shared click listener and log the tap. The paid flag is ignored, so paid and free rows
 * behave alike.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views.adapters

import android.view.View

import com.google.android.material.button.MaterialButton

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookDescriptionItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class DayBookDescriptionItemHolder(itemView: View, private val feedItemClickListener: FeedItemClickListener) : FeedItemHolder<DayBookDescriptionItem>(itemView)
{
    override fun applyData(data: DayBookDescriptionItem?, paid: Boolean)
    {
        // Listeners are reassigned on every bind, so a recycled holder replaces the previous
        // item's handler instead of stacking handlers.
        itemView.setOnClickListener {
            feedItemClickListener.feedItemClick(data)
            Log.logViewAction(javaClass, it)
        }
        itemView.findViewById<MaterialButton>(R.id.detailsButton).setOnClickListener {
            feedItemClickListener.feedItemClick(data)
            Log.logViewAction(javaClass, it)
        }
    }
}
