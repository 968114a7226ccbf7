package ru.jaltatec.app.ui.login.user_registration

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher for the registration fields that only reacts to onTextChanged.
 */
abstract class InputChangeListener : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
