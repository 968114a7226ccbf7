/*
 * Callback contract carrying a single Int index to each implementer.
 */
package ru.jaltatec.app.ui.main.sections

interface PersonChangeListener {
    fun onPersonChanged(index: Int)
}
