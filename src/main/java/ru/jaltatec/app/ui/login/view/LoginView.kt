/*
 * Declares the operations a login screen must offer to the code that drives it: showing and hiding
 * loading, access-denied and password-setup prompts, filling the credential fields, reporting
 * empty-field errors, and finishing with an optional activity result.
 */
package ru.jaltatec.app.ui.login.view

import android.accounts.Account
import android.content.Intent

import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.models.ActivationData
import ru.jaltatec.core_ui.CoreView

interface LoginView : CoreView {
    fun triggerLogin()
    /**
     * Callers that omit showStoreLink get false, so the store link stays hidden unless they ask
     * for it.
     */
    fun showAccessDenied(
        description: String?,
        teacherAppLink: String?,
        showStoreLink: Boolean = false,
    )

    fun showLoading()
    fun hideLoading()
    fun firstLogin(
        activationData: ActivationData?,
        validationRules: LoginResponse.ValidationRules?,
    )

    fun changePassword(
        activationData: ActivationData?,
        validationRules: LoginResponse.ValidationRules?,
    )

    fun fillPassword(password: String)
    fun fillUserData(account: Account?)
    /**
     * With the default of false, implementations are asked to finish without opening the main
     * activity.
     */
    fun finish(openMainActivity: Boolean = false)
    /**
     * When no intent is passed, a new empty Intent goes with the result code.
     */
    fun setResult(result: Int, intent: Intent = Intent())
    fun showEmptyUsernameError()
    fun showEmptyPasswordError()
    fun hideKeyBoard()
    fun togglePasswordVisibilitySwitcher(isActive: Boolean)
    fun hideError()
}
