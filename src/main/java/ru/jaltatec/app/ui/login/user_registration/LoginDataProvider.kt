/*
 * Exposes a LoginData value to whoever holds this provider, without giving write access.
 */
package ru.jaltatec.app.ui.login.user_registration

import ru.jaltatec.core.networking.models.LoginData

interface LoginDataProvider {
    val loginData: LoginData
}
