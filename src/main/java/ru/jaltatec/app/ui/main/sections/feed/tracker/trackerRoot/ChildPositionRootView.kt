/*
 * The presenter calls these to make the root host the new or old tracker screen.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot

import ru.jaltatec.app.core.fragments.CoreView

interface ChildPositionRootView : CoreView {
    fun setChildPositionNewFragment()
    fun setChildPositionOldFragment()
}
