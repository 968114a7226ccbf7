package ru.jaltatec.app.ui.login.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.getScope
import ru.jaltatec.core.networking.models.LoginData

/**
 * The login graph's own activity (login, ESIA, activation, password change), with no bottom
 * navigation: the account framework starts it above the activity that asked for an account
 * (DnevnikAuthenticatorService's intent), and the login deep links open it. LoginFragment finishes
 * it when the login is done. The activation and password steps fill the login data it builds.
 */
class LoginHostActivity : AppCompatActivity(R.layout.activity_login_host),
    LoginData.IBuilder by LoginData.Builder("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", getScope()) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // edge to edge, as in the main activity: the login screen's logo takes the status bar's inset
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
