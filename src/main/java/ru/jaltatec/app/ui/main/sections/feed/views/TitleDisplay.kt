/*
 * Lets hosted content set its host screen's title.
 */
package ru.jaltatec.app.ui.main.sections.feed.views

interface TitleDisplay {
    fun showTitle(title: String)
}
