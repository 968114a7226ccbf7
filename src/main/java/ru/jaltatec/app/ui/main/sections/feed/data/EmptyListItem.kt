package ru.jaltatec.app.ui.main.sections.feed.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.jaltatec.core.FeedItem

/**
 * Placeholder row of an empty list. Without an image the holder picks one of the no-data images
 * by the day of timestamp (today when null).
 */
data class EmptyListItem(
    @StringRes val textResource: Int,
    @DrawableRes val imageResource: Int? = null,
    val timestamp: Long? = null
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.EMPTY_LIST
}
