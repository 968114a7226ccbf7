/*
 * Fills one rating row for a Category with a pluralized student count, the category value and a
 * tint that the mood resource factory picks from the category's mood.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory
import ru.jaltatec.app.databinding.ItemRatingMarksCountBinding
import ru.jaltatec.core.networking.models.Category

class CategoryViewHolder(val viewBinding: ItemRatingMarksCountBinding, private val moodResourceFactory: IMarkMoodResourceFactory):
        RecyclerView.ViewHolder(viewBinding.root) {

    fun bindTo(category: Category) {
        // A missing count becomes 0, which both selects the plural form and is formatted into it.
        val count = category.studentCount ?: 0

        with(viewBinding) {
            description.text = root.resources.getQuantityString(R.plurals.student, count, count)
            value.text = category.value
            // A missing mood is passed to the factory as an empty string, not as null.
            value.backgroundTintList = moodResourceFactory.getMoodColorStateList(category.mood ?: "")
        }
    }

}
