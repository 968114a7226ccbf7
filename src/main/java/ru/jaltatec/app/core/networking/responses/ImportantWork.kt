/*
 * Holds one important work for the feed, with every field optional, and names its view type and
 * serializable name.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class ImportantWork(
	val averageMarks: AverageMark? = null,
	val summativeMarks: SummativeMark? = null,
	val date : Long? = null,
	val lessonId : Long? = null,
	val lessonNumber : Int? = null,
	val subject	: Subject? = null,
	val workTypeName : String? = null
) : FeedItem() {

	fun hasSummativeMark(): Boolean = summativeMarks != null

	/**
	 * Built from the data-class hash of all seven fields, so works with equal fields share an id.
	 */
	override val itemId: Long get() = hashCode().toLong()

	override val viewType: ViewType get() = ViewType.FEED_IMPORTANT_WORK

	override val serializableName: String get() = "ImportantWork"
}
