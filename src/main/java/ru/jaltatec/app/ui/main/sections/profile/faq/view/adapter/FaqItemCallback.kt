/*
 * DiffUtil treats two FaqItems as the same only when they are the same object, so an equal copy in
 * a new list is removed and re-inserted.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqItem

class FaqItemCallback : DiffUtil.ItemCallback<FaqItem>() {

    override fun areItemsTheSame(oldItem: FaqItem, newItem: FaqItem): Boolean =
        oldItem === newItem

    /**
     * The lint warning on equals is suppressed; contents match exactly when FaqItem.equals says
     * so.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: FaqItem, newItem: FaqItem): Boolean =
        oldItem == newItem
}
