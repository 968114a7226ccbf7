@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout activity_login by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.login: android.widget.AutoCompleteTextView
    get() = findViewById(R.id.login)

val Fragment.login: android.widget.AutoCompleteTextView
    get() = requireView().findViewById(R.id.login)

val Dialog.login: android.widget.AutoCompleteTextView
    get() = findViewById(R.id.login)

val Activity.clear_email: android.widget.ImageView
    get() = findViewById(R.id.clear_email)

val Fragment.clear_email: android.widget.ImageView
    get() = requireView().findViewById(R.id.clear_email)

val Dialog.clear_email: android.widget.ImageView
    get() = findViewById(R.id.clear_email)

val Activity.login_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.login_button)

val Fragment.login_button: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.login_button)

val Dialog.login_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.login_button)

val Activity.esiaAuthorizationButton: android.view.View
    get() = findViewById(R.id.esiaAuthorizationButton)

val Fragment.esiaAuthorizationButton: android.view.View
    get() = requireView().findViewById(R.id.esiaAuthorizationButton)

val Dialog.esiaAuthorizationButton: android.view.View
    get() = findViewById(R.id.esiaAuthorizationButton)

val Activity.loader: android.widget.ImageView
    get() = findViewById(R.id.loader)

val Fragment.loader: android.widget.ImageView
    get() = requireView().findViewById(R.id.loader)

val Dialog.loader: android.widget.ImageView
    get() = findViewById(R.id.loader)

val Activity.passwordTextInputLayout: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.passwordTextInputLayout)

val Fragment.passwordTextInputLayout: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById(R.id.passwordTextInputLayout)

val Dialog.passwordTextInputLayout: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.passwordTextInputLayout)

val Activity.password: android.widget.EditText
    get() = findViewById(R.id.password)

val Fragment.password: android.widget.EditText
    get() = requireView().findViewById(R.id.password)

val Dialog.password: android.widget.EditText
    get() = findViewById(R.id.password)

