/*
 * Base row holder: subclasses bind one item type and expose a nullable group id.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class TrackFragmentHolder<T>(itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract val groupId: Int?
    abstract fun bindTo(data: T)
}
