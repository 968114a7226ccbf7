/*
 * Base holder for rating rows; @UnsafeVariance lets the adapter pass any RatingItem, so each
 * holder must receive its own item type.
 */
package ru.jaltatec.app.ui.main.rating.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class RatingItemViewHolder<out T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindTo(item: @UnsafeVariance T, paid: Boolean, showAvgMarkAndTrend: Boolean)
}
