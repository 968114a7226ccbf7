/*
 * Extends the feed click listener with a callback for a holder becoming visible, taking its list
 * position plus an optional inner position and size that default to null.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

interface FeedItemInteractor : FeedItemClickListener {

    fun onItemVisible(viewHolder : RecyclerView.ViewHolder,
                      globalPosition : Int,
                      innerPosition : Int? = null,
                      innerSize : Int? = null)
}
