/*
 * Runs the login screen: it implements LoginView so a LoginPresenter can drive it, and sends user
 * actions back to that presenter. onCreate builds the presenter with a RemoteLoginRepository and
 * lets it read the launch intent. It then wires the views and asks the presenter to load a stored
 * account. While a login runs, a spinner shows and the button is disabled until the presenter
 * calls hideLoading. Errors become an alert dialog worded by exception type, and the ESIA screen's
 * result returns through onActivityResult to the presenter.
 */
package ru.jaltatec.app.ui.login

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView

import androidx.appcompat.app.AlertDialog

import com.github.florent37.viewanimator.ViewAnimator
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import java.io.IOException

import kotlinx.android.synthetic.main.activity_login.*

import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.esiaauthorizator.setVisibility
import ru.jaltatec.esiaauthorizator.view.EsiaAuthorizationActivity

class LoginActivity : CoreActivity(), LoginView, View.OnClickListener {
  /**
   * Keeps the last error dialog shown so hideError can dismiss it; it stays null until the first
   * error.
   */
  private var errorDialog: AlertDialog? = null
  private lateinit var loginPresenter: LoginPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login)
    // The presenter must exist before handleIntent and setupLayout, since both call into it.
    loginPresenter = LoginPresenter(this, RemoteLoginRepository())
    loginPresenter.handleIntent(intent)
    setupLayout()
  }

  private fun setupLayout() {
    login.setAdapter(loginPresenter.getLoginAdapter(this))
    // Choosing a suggested login asks the presenter for the password stored for that entry.
    login.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
      loginPresenter.fillPassword(this@LoginActivity, login.adapter.getItem(position).toString())
    }
    login.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Any non-empty edit enables the password toggle and clears the password, so a filled
      // password never stays under a changed name.
      override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) {
          togglePasswordVisibilitySwitcher(true)
          password.setText("")
        }
      }
    })

    clear_email.setOnClickListener(this)
    login_button.setOnClickListener(this)
    esiaAuthorizationButton.setOnClickListener(this)

    // The ESIA button shows only on API levels above KitKat.
    esiaAuthorizationButton.setVisibility(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)

    loader.setVisibility(View.GONE)
    loginPresenter.loadUserInfo(this)
  }

  override fun fillUserData(account: Account?) {
    login.setText(account?.name)
    // Order matters: setText fires the watcher above, which clears the password, so the stored
    // password has to be filled afterwards.
    account?.name?.let { loginPresenter.fillPassword(this, it) }
  }

  override fun fillPassword(password: String) {
    this.password.setText(password)
  }

  override fun togglePasswordVisibilitySwitcher(isActive: Boolean) {
    passwordTextInputLayout.isPasswordVisibilityToggleEnabled = isActive
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.login_button -> triggerLogin()
      R.id.clear_email -> clearEmail()
      R.id.esiaAuthorizationButton -> startEsiaAuthorization()
    }
    // Every click is logged, even one that matched no branch above.
    Log.logViewAction(javaClass, view)
  }

  override fun getContext(): Context {
    return this
  }

  override fun triggerLogin() {
    loginPresenter.login(login.text.toString(), password.text.toString(), this)
  }

  override fun showLoading() {
    login_button.text = ""
    // A disabled button stops a second login from starting while one is running.
    login_button.isEnabled = false
    loader.setVisibility(View.VISIBLE)
    loader.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate))
  }

  override fun hideLoading() {
    login_button.setText(R.string.login_login)
    login_button.isEnabled = true
    // Clearing the animation stops the rotation started in showLoading before the loader is
    // hidden.
    loader.animation = null
    loader.setVisibility(View.GONE)
  }

  override fun showEmptyPasswordError() {
    ViewAnimator.animate(password).bounce().duration(700).start()
    showError(Throwable(getString(R.string.fill_password)))
  }

  override fun showEmptyUsernameError() {
    ViewAnimator.animate(login).bounce().duration(700).start()
    showError(Throwable(getString(R.string.fill_login)))
  }

  override fun showError(error: Throwable) {
    // No dialog is built for an activity that is already closing.
    if (!isFinishing)
      showErrorDialog(error)
  }

  private fun showErrorDialog(error: Throwable) {
    errorDialog = AlertDialog.Builder(this)
        .setTitle(R.string.login_error_title)
        .setMessage(getErrorMessage(error))
        .setPositiveButton(R.string.login_error_try_more, null)
        .show()
  }

  private fun getErrorMessage(error: Throwable): String {
    // For example, a dropped connection arrives as an IOException and shows the connection
    // message, while HTTP errors first try the server's body.
    return when (error) {
      is HttpException -> getHttpExceptionMessage(error)
      is IOException -> getString(R.string.network_error_check_connection)
      else -> error.localizedMessage
    }
  }

  private fun getHttpExceptionMessage(error: HttpException): String {
    return try {
      // A missing error body gives Gson a null string, so it returns null and hasError() throws.
      // That, like any parse failure, ends in the catch and falls back to the exception's message.
      val baseResponse = Gson().fromJson(error.response().errorBody()?.string(), BaseResponse::class.java)
      // The server's description is used only when the parsed body reports an error; otherwise the
      // exception's own message is shown.
      if (baseResponse.hasError()) {
        "${baseResponse.description}"
      } else error.localizedMessage
    } catch (e: Exception) {
      e.printStackTrace()
      error.localizedMessage
    }
  }

  override fun hideError() {
    // Only the latest dialog is tracked, so earlier dialogs shown by repeated errors are not
    // dismissed here.
    errorDialog?.dismiss()
    login.error = null
    password.error = null
  }

  private fun clearEmail() {
    login.setText("")
    password.setText("")
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // The presenter is told after the default back handling has run.
    loginPresenter.finish()
  }

  private fun startEsiaAuthorization() {
    getString(R.string.app_name)
    EsiaAuthorizationActivity.open(this, getString(R.string.app_name))
  }

  override fun loginSuccess() {

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Result of the ESIA authorization screen
    if (requestCode == EsiaAuthorizationActivity.REQUEST_CODE) {
      // The presenter decodes the result code and data, which may be null.
      loginPresenter.handleEsiaAuthorizationResult(resultCode, data)
    }
  }

}
