/*
 * One shared scroll listener records the first visible position, and its left edge, of whichever
 * list the user scrolls, then applies both to every other attached list. The stored position also
 * places a list as soon as it attaches. Only lists with a LinearLayoutManager take part.
 */
package ru.jaltatec.app.core.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps horizontally scrolling lists in step: scrolling one scrolls the other attached lists to
 * the same position. Lists attach as they are bound and detach as they are recycled.
 */
class SyncScrollDispatcher(private val expectedListsCount: Int) {

    /**
     * The count is only a capacity hint. The set keeps each list once, so a repeated attach adds
     * no second listener.
     */
    private val recyclerViews = LinkedHashSet<RecyclerView>(expectedListsCount.coerceAtLeast(1))
    private var dispatching = false
    private var position = RecyclerView.NO_POSITION
    private var offset = 0

    private val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The flag stops lists moved by this loop from broadcasting back; a dx of 0 means
            // there was no horizontal movement.
            if (dispatching || dx == 0) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            position = layoutManager.findFirstVisibleItemPosition()
            // Item 3 with its left edge at -40 is placed at -40 in each of the other lists.
            offset = layoutManager.findViewByPosition(position)?.left ?: 0
            dispatching = true
            recyclerViews.filter { it !== recyclerView }.forEach { other -> scrollTo(other) }
            dispatching = false
        }
    }

    private fun scrollTo(recyclerView: RecyclerView) {
        // Before the first user scroll there is no position to copy.
        if (position == RecyclerView.NO_POSITION) return
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }

    fun attachToSyncScroll(recyclerView: RecyclerView) {
        if (recyclerViews.add(recyclerView)) {
            recyclerView.addOnScrollListener(listener)
            scrollTo(recyclerView)
        }
    }

    fun detachFromSyncScroll(recyclerView: RecyclerView) {
        if (recyclerViews.remove(recyclerView)) {
            recyclerView.removeOnScrollListener(listener)
        }
    }
}
