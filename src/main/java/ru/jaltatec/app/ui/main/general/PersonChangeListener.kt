/*
 * Callback that receives a person's id whenever that person changes.
 */
package ru.jaltatec.app.ui.main.general

interface PersonChangeListener {
    fun onPersonChanged(personId: Long)
}
