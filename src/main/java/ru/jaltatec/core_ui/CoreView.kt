/*
 * Contract for views that can toggle a progress indicator and report errors.
 */
package ru.jaltatec.core_ui

interface CoreView {
    fun displayProgress(visibility: Boolean)
    fun showError(throwable: Throwable)
}
