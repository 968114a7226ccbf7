/*
 * Callbacks for a screen that handles WebView SSL errors: progress and foreground toggles, error
 * display, and starting a check of a task's state.
 */
package ru.jaltatec.esiaauthorizator.view

import android.net.http.SslError
import android.webkit.SslErrorHandler
import ru.jaltatec.esiaauthorizator.data.TaskId

interface EsiaView {
    
    fun displayProgress(status: Boolean)
    
    fun showError(throwable: Throwable)
    
    fun handleSSLError(handler: SslErrorHandler, error: SslError)
    
    fun displayForeground(visibility: Boolean)
    
    fun runCheckTaskState(task: TaskId)
}
