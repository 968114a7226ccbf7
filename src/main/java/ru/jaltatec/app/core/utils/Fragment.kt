/*
 * Starts an activity of a reified type for a result, letting the caller configure the intent
 * first.
 */
package ru.jaltatec.app.core.utils

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

inline fun <reified T: Activity> Fragment.startActivityForResult(init: Intent.() -> Unit = {}, code: Int) {
    val intent = Intent(context, T::class.java).apply(init)
    startActivityForResult(intent, code)
}
