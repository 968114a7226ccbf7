/*
 * Callback contract that hands the clicked view to whoever implements markClick.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.View

interface MarkClickListener {
    fun markClick(view: View)
}
