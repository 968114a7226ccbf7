/*
 * Base ViewHolder whose subclasses fill their row from one typed data item.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FaqItemHolder<T> (open val view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindTo(data: T)
}
