package ru.jaltatec.app.ui.main.general

/**
 * Lets a screen ask the host activity to show the person switcher.
 */
interface ContextPersonInteraction {
    fun showSelectPersonDialog()
}
