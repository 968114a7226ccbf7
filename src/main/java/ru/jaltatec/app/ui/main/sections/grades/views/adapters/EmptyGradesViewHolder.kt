/*
 * Binds an empty-state grades list item into its layout by resolving the item's string resource
 * through the row's context and setting its image resource on the icon.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import ru.jaltatec.app.databinding.ItemGradesEmptyBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.grades.data.EmptyGradesListItem

class EmptyGradesViewHolder(val viewBinding: ItemGradesEmptyBinding) : FeedItemHolder<EmptyGradesListItem>(viewBinding.root) {

    override fun applyData(data: EmptyGradesListItem) {
        viewBinding.run {
            emptyText.text = root.context.getString(data.textResource)
            emptyIcon.setImageResource(data.imageResource)
        }
    }

}
