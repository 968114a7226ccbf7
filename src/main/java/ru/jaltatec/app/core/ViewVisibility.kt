package ru.jaltatec.app.core

import android.view.View

/**
 * True when the view is VISIBLE; INVISIBLE and GONE both count as not visible.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE
