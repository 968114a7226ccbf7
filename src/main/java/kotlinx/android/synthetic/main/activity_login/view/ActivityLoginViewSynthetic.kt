@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_login.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout activity_login by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.login: android.widget.AutoCompleteTextView
    get() = findViewById(R.id.login)

val View.clear_email: android.widget.ImageView
    get() = findViewById(R.id.clear_email)

val View.login_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.login_button)

val View.esiaAuthorizationButton: android.view.View
    get() = findViewById(R.id.esiaAuthorizationButton)

val View.loader: android.widget.ImageView
    get() = findViewById(R.id.loader)

val View.passwordTextInputLayout: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.passwordTextInputLayout)

val View.password: android.widget.EditText
    get() = findViewById(R.id.password)

