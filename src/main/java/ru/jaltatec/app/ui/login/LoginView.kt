/*
 * Lists the screen operations the login presenter calls for loading state, errors, field filling,
 * the activity result and closing; setResult defaults its data to an empty Intent.
 */
package ru.jaltatec.app.ui.login

import android.accounts.Account
import android.content.Context
import android.content.Intent

interface LoginView {

    fun showLoading()

    fun hideLoading()

    fun showEmptyUsernameError()

    fun showEmptyPasswordError()

    fun hideError()

    fun showError(error: Throwable)

    fun finish()

    fun togglePasswordVisibilitySwitcher(isActive: Boolean)

    fun fillPassword(password: String)

    fun triggerLogin()

    fun fillUserData(account: Account?)

    fun loginSuccess()

    fun setResult(resultCode: Int, data: Intent = Intent())

    fun getContext(): Context
}
