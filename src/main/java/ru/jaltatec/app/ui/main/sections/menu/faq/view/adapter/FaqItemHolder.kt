/*
 * Base for FAQ row holders, each binding one item type to its view.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FaqItemHolder<T>(open val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindTo(data: T)
}
