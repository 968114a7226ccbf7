/*
 * Declares the queries a layout manager answers about its laid-out children: which overlap a
 * rectangle, and which sits nearest the centre.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import android.graphics.Rect
import android.view.View

interface LocationHistoryLayoutInteractor {
    fun getItemsInRect(rect: Rect): List<View>
    fun getCentralItem(): View?
    fun getCentralItemPosition(): Int?
}
