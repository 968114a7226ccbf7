/*
 * Section header item that carries a title and reports the HEADER view type.
 */
package ru.jaltatec.app.ui.main.sections.feed.views

class FeedHeaderItem(val title: String) : FeedItem() {

	override val itemId: Long
		get() = hashCode().toLong()

	override val viewType: ViewType
		get() = ViewType.HEADER
}
