package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class GradesTitle(val title: String) : FeedItem() {
    /**
     * The id comes from the data-class hash, so two titles with equal text get the same id.
     */
    override fun getItemId(): Long = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.SUBJECT_GRADES_TITLE
    override fun getSerializableName(): String = this::class.java.simpleName
}
