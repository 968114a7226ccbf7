/*
 * Placeholder item for an empty grades list, holding a text resource and an image resource.
 */
package ru.jaltatec.app.ui.main.sections.grades.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class EmptyGradesListItem(
    val textResource: Int,
    val imageResource: Int
): FeedItem() {

    override val viewType: ViewType = ViewType.EMPTY_GRADES_LIST

    override val itemId: Long = hashCode().toLong()

    /**
     * textResource * 31 + imageResource, so 2 and 5 give 67; itemId is set from this value.
     */
    override fun hashCode(): Int {
        return textResource * 31 + imageResource
    }
}
