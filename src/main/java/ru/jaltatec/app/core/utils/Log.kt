/*
 * A thin wrapper over android.util.Log plus metric helpers that all go through metric. Each helper
 * builds an event name and a list of values and writes them as one info line under the metrics
 * tag. Screens are named by screenName and views by viewName, and any null value is left out of
 * the line.
 */
package ru.jaltatec.app.core.utils

import android.content.Context
import android.view.View

/**
 * Logging and user-action metrics of the older screens. Metrics go to the system log under the
 * screen's name.
 */
object Log {
    private const val TAG = "Dnevnik"
    private const val METRICS_TAG = "DnevnikMetrics"

    /**
     * A screen that reports metrics under its own name.
     */
    interface MetricsScreen {
        val name: String
    }

    fun i(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }

    fun e(tag: String, throwable: Throwable) {
        android.util.Log.e(tag, throwable.message, throwable)
    }

    fun logScreen(screen: Any, context: Context? = null) {
        metric("screen", screenName(screen))
    }

    fun logScreenRating(context: Context?, screen: Any, content: String?) {
        metric("screen", screenName(screen), content)
    }

    fun logViewAction(screen: Any, view: View?) {
        metric("action", screenName(screen), viewName(view))
    }

    fun logViewActionNew(context: Context?, screen: Any, extra: String) {
        metric("action", screenName(screen), extra)
    }

    fun logViewActionManual(screen: Any, context: Context?, action: String, value: String?) {
        // A null value is written as text, giving "action=null".
        metric("action", screenName(screen), "$action=$value")
    }

    fun logBlockScreen(context: Context?, parentScreenName: String?, action: String) {
        // A missing parent name becomes an empty string, and the line is still written.
        metric("block", parentScreenName ?: "", action)
    }

    fun logMessengerEntryPoint(context: Context?, screen: Any, action: String, extra: String?) {
        metric("messenger", screenName(screen), action, extra)
    }

    fun logRatingSubject(screen: Any, view: View?, content: String?) {
        metric("ratingSubject", screenName(screen), viewName(view), content)
    }

    fun logRatingWidget(context: Context?, screen: Any, place: String?, vararg extras: String?) {
        metric("ratingWidget", screenName(screen), place, *extras)
    }

    /**
     * For example, metric("action", "Feed", null, "x") writes "action: Feed, x".
     */
    private fun metric(event: String, vararg values: String?) {
        android.util.Log.i(METRICS_TAG, "$event: ${values.filterNotNull().joinToString(", ")}")
    }

    /**
     * The order of these checks matters: the app's own interface is checked first, then the
     * analytics interface, a Class, a raw string, and finally the runtime class. An anonymous
     * class has an empty simpleName.
     */
    private fun screenName(screen: Any): String = when (screen) {
        is MetricsScreen -> screen.name
        is ru.jaltatec.analytics.MetricsScreen -> screen.name
        is Class<*> -> screen.simpleName
        is String -> screen
        else -> screen.javaClass.simpleName
    }

    private fun viewName(view: View?): String? {
        // Views without an id give null, which metric leaves out of the line.
        if (view == null || view.id == View.NO_ID) return null
        return try {
            // An id with no resource entry, such as one generated at run time, throws here, and
            // the number itself is used instead.
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            view.id.toString()
        }
    }

    @Suppress("unused")
    private val defaultTag = TAG
}
