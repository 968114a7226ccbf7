/*
 * Base holder whose bindTo fills its row view from one item of type T.
 */
package ru.jaltatec.esiaauthorizator.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindTo(data: T)
}
