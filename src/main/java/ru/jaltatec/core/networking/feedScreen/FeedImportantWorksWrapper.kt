/*
 * Wraps a nullable list of important works as a serializable FeedItem with fixed serializable name
 * and view type.
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class FeedImportantWorksWrapper(
    val works: List<ImportantWork>?,
) : FeedItem() {
    override val serializableName: String
        get() = "FeedImportantWorksWrapper"
    /**
     * Derived from the data-class hash, so wrappers with equal works lists share an id.
     */
    override val itemId: Long
        get() =  this.hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_IMPORTANT_WORKS_WRAPPER
}
