/*
 * Feeds a mixed FAQ list to a RecyclerView by mapping each item's viewType to a holder class.
 * CustomQuestion rows get CustomQuestionItemHolder with the shared listener, and Question rows get
 * QuestionItemHolder.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemCustomFaqBinding
import ru.jaltatec.app.databinding.ItemFaqBinding
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqItem

class FaqAdapter(val listener: CustomQuestionItemHolder.ClickListener): ListAdapter<FaqItem, FaqItemHolder<in FaqItem>>(FaqItemCallback()) {

    /**
     * The casts widen each concrete holder to accept any FaqItem. This works only while each
     * item's viewType matches the item class that its holder's bindTo expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemHolder<in FaqItem> {
        return when {
            viewType == FaqItem.ViewType.CustomQuestion.ordinal -> {
                val binding = ItemCustomFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CustomQuestionItemHolder(binding, listener) as FaqItemHolder<in FaqItem>
            }
            viewType == FaqItem.ViewType.Question.ordinal -> {
                val binding = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuestionItemHolder(binding) as FaqItemHolder<in FaqItem>
            }
            else -> throw Exception("FaqAdapter.onCreateViewHolder unknown view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item supplies its own type, which is an ordinal of FaqItem.ViewType that
        // onCreateViewHolder matches against.
        return getItem(position).viewType
    }
    override fun onBindViewHolder(holder: FaqItemHolder<in FaqItem>, position: Int) {
        holder.bindTo(getItem(position))
    }
}
