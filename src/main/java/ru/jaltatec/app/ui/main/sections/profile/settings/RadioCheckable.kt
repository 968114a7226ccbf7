package ru.jaltatec.app.ui.main.sections.profile.settings

import android.view.View
import android.widget.Checkable

/**
 * A checkable view that reports its checked changes to any number of listeners, so a
 * UIModeRadioGroup can keep one of its children checked.
 */
interface RadioCheckable : Checkable {

    fun addOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener?)

    fun removeOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener?)

    interface OnCheckedChangeListener {
        fun onCheckedChanged(radioView: View, isChecked: Boolean)
    }
}
