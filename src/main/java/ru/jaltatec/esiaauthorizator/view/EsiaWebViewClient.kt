/*
 * Keeps every link inside the WebView, shows a progress indicator while a page loads, and scans
 * each finished page for a task id. After a page finishes, the page markup is fetched through
 * JavaScript, and any escaped taskId JSON fragment is parsed with Gson and handed to the view to
 * check the task state. SSL errors go to the view to decide. All view calls are skipped when the
 * view is null.
 */
package ru.jaltatec.esiaauthorizator.view

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson

import ru.jaltatec.esiaauthorizator.data.TaskId

class EsiaWebViewClient(val view: EsiaView?) : WebViewClient() {

    /**
     * Returning false lets the WebView load every URL itself instead of passing it to another app.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        return false
    }

    override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(webView, url, bitmap)
        view?.displayProgress(true)
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        // evaluateJavascript is asynchronous, so the task id callback may run after the progress
        // indicator is hidden.
        extractTaskId(webView)
        view?.displayProgress(false)
    }

    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler, error: SslError) {
        // super is not called, so the view must call proceed or cancel on the handler.
        view?.handleSSLError(handler, error)
    }

    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(webView, request, error)
        try {
            view?.displayProgress(false)
        } catch (e: Exception) {
            view?.showError(e)
        }
    }

    // Reads the page markup and looks for an escaped {"taskId":"..."} JSON fragment in it
    private fun extractTaskId(webView: WebView) {
        webView.evaluateJavascript(JAVASCRIPT_HTML, ValueCallback<String> { html ->
            if (TASK_ID_REGEXP.containsMatchIn(html)) {
                // Stripping the backslashes turns {\"taskId\":\"abc\"} into {"taskId":"abc"},
                // which Gson can parse.
                val taskId = Gson().fromJson(TASK_ID_REGEXP.find(html)?.value?.replace("\\", ""), TaskId::class.java)
                if (taskId != null) {
                    view?.displayForeground(true)
                }
                view?.runCheckTaskState(taskId)
            }
        })
    }

    private companion object {
        /**
         * evaluateJavascript returns the result JSON-encoded, so quotes in the markup arrive
         * escaped, which is why the regex expects backslashes.
         */
        const val JAVASCRIPT_HTML =
            "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();"
        /**
         * Matches the escaped fragment; the lazy .+? stops at the first \"} after the taskId.
         */
        val TASK_ID_REGEXP = Regex("\\{\\\\\\\"taskId\\\\\":\\\\\".+?\\\\\"\\}")
    }

}
