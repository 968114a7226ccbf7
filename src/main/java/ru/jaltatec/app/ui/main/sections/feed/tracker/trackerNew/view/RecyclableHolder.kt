/*
 * Lets a view holder release its pending work when its row is recycled.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

interface RecyclableHolder {
    fun onRecycleHolder()
}
