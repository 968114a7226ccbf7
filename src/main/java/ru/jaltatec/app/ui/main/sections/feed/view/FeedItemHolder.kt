package ru.jaltatec.app.ui.main.sections.feed.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base holder of the feed lists: binds one item of type T. A bind with payloads falls back to a
 * full bind of a non-null item unless the holder overrides it.
 */
abstract class FeedItemHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun applyData(data: T)

    open fun applyData(data: T?, payloads: List<Any>) {
        if (data != null) applyData(data)
    }
}
