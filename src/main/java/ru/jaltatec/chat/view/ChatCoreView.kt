/*
 * Contract for a chat view: supplies a Context, toggles progress, finishes, shows errors.
 */
package ru.jaltatec.chat.view

import android.content.Context

interface ChatCoreView {

    val context: Context

    /**
     * Показать / скрыть прогресс
     */
    fun displayProgress(status: Boolean)

    fun finish()

    fun showError(throwable: Throwable)

}
