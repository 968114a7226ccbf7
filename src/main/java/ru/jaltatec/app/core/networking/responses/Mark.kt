/*
 * Represents one mark as a serializable feed item, with an optional id, a mood string and a value.
 */
package ru.jaltatec.app.core.networking.responses

import java.io.Serializable

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class Mark(
	val id: Long? = null,
	val mood: String?,
	val value: String? = null,
) : FeedItem(), Serializable {

	/**
	 * Drops one trailing minus, then one plus: "4-" and "4+" both give "4"; a null value stays
	 * null.
	 */
	val unsignedValue get() = value?.removeSuffix("-")?.removeSuffix("+")

	/**
	 * A mark with no id gets item id 0.
	 */
	override val itemId: Long get() = id ?: 0

	override val viewType: ViewType get() = ViewType.MARK

	override val serializableName: String get() = SERIALIZABLE_NAME
	companion object {
		const val SERIALIZABLE_NAME = "Mark"
	}

	enum class Mood {
		Good, Average, Bad, NotSet
	}
}
