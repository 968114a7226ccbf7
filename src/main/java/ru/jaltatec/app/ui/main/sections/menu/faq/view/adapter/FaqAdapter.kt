/*
 * Feeds FAQ items to a RecyclerView. It picks a holder layout from each item's view type and
 * passes the click listener to the custom-question holder.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.menu.faq.view.FaqItem

class FaqAdapter(
        var items: List<FaqItem>,
        val listener: CustomQuestionItemHolder.ClickListener
) : RecyclerView.Adapter<FaqItemHolder<in FaqItem>>() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemHolder<FaqItem> {
        // View types are ViewType ordinals, so reordering the enum changes them; any other value
        // throws.
        return if (viewType == FaqItem.ViewType.CustomQuestion.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_faq, parent, false)
            // The cast is unchecked: an item reporting a type must be of the class that holder
            // binds, or bindTo fails with a ClassCastException.
            CustomQuestionItemHolder(view, listener) as FaqItemHolder<FaqItem>
        } else if (viewType == FaqItem.ViewType.Question.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
            QuestionItemHolder(view) as FaqItemHolder<FaqItem>
        } else throw Exception("FaqAdapter.onCreateViewHolder unknown view type")
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: FaqItemHolder<in FaqItem>, position: Int) {
        holder.bindTo(items[position])
    }

    override fun getItemCount(): Int = items.size
}
