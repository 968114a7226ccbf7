/*
 * Robolectric tests of the login paths, each starting the app through AppHost against one
 * StubServer shared by the class. Covered paths include credential login and its errors, ESIA
 * login, manual linking, activation, forced password change, token refresh and access denial.
 * Before each test the stub is reset, and a test adjusts the stub's behaviour through fixture
 * calls before or during its run. For ESIA the test plays the WebView itself: it posts the form to
 * the stub and hands the returned page to the app's callbacks. Checks read visible texts,
 * navigation destination labels, stored preferences, started intents and text contrast.
 */
package ru.jaltatec.app

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.textfield.TextInputLayout
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.jaltatec.app.ui.login.view.LoginHostActivity

/**
 * Login jobs A1–A6 from the app's start against the stub server. Fixed order: a test that logs in
 * through activation as the first of a run left state that made the next start open the shell.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LoginJobsTest {
    /**
     * One stub for the whole class, started and stopped by the class rule.
     */
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Before
    fun reset() {
        // Returns the stub to its seeded state, so fixtures a test set, such as maintenance or
        // shortened lifetimes, do not reach the next test.
        server.fixture("reset", "{}")
    }

    /**
     * Sets the text directly, with no key events, so callers settle afterwards to let the screen
     * react.
     */
    private fun AppHost.type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun AppHost.click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Waits up to 2500 ms for the navigation or requests the click started.
        settle(2500)
    }

    private fun post(url: String, type: String, body: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        c.outputStream.use { it.write(body.toByteArray()) }
        // HttpURLConnection throws from inputStream on an error status, so a refused request fails
        // the test here.
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * The label of the current navigation destination, which the tests compare with fragment
     * names. With no destination the result is the string "null".
     */
    private fun AppHost.destination() = navController.currentDestination?.label.toString()

    /** The stub's answer ("reason") to a login with these credentials. */
    private fun stubLoginReason(login: String, password: String): String {
        // Talks to the stub directly, past the app, to learn which password the stub now accepts
        // for the login.
        val answer = post(server.baseUrl + "mobile/v9.1/authorizations/bycredentials", "application/json",
            """{"clientId":"CLIENT_ID_PLACEHOLDER","clientSecret":"CLIENT_SECRET_PLACEHOLDER","username":"$login","password":"$password"}""")
        // Takes the first "reason" value made of word characters, allowing spaces after the colon,
        // for example Authenticate or InvalidCredentials. The !! fails the test when the answer
        // has none.
        return Regex("\"reason\": *\"(\\w+)\"").find(answer)!!.groupValues[1]
    }

    @Test
    fun a1ParentLogsInAndReachesShell() {
        val host = AppHost().start().login("parent", "parent123")
        // After login the reward screen is shown, and going back from it reaches the feed.
        host.back()
        assertEquals("FeedFragment", host.destination())
        assertTrue(host.texts().contains("Мария"))
    }

    @Test
    fun a1EmptyFieldsAndWrongPasswordShowTheCodesErrors() {
        val host = AppHost().start()
        // the login field is laid out as the password field: its text below its label, not over it
        val (login, password) = listOf(R.id.login, R.id.password).map { host.activity.findViewById<EditText>(it) }
        assertTrue(login.paddingTop > 0)
        assertEquals(password.height, login.height)
        // Each attempt stays on the login screen and shows the general title beside the
        // field-specific message.
        host.login("", "x")
        assertTrue(host.texts().containsAll(listOf("Не удалось войти", "Введите логин")))
        host.login("parent", "")
        assertTrue(host.texts().contains("Введите пароль"))
        host.login("parent", "wrong1")
        assertTrue(host.texts().contains("Неверный логин или пароль"))
        assertEquals("LoginFragment", host.destination())
    }

    /** Opens ESIA for Moscow and plays the WebView's part: sends the ESIA form, hands the page over. */
    private fun AppHost.esiaLogin(login: String) {
        click(R.id.esiaAuthorizationContainer)
        // Choosing the region makes the app load that region's ESIA page in a WebView.
        tapText("Москва")
        // ESIA's screens run in the login's own activity
        assertTrue(activity is LoginHostActivity)
        // single fails the test if the window holds no WebView or more than one.
        val web = views(activity.window.decorView).filterIsInstance<WebView>().single()
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(server.baseUrl + "web/esia/77", url)
        // Sends the ESIA form to the stub to obtain the page a real WebView would end on.
        val page = post(url, "application/x-www-form-urlencoded", "login=$login&password=esia123")
        // Signals that the page has loaded, which makes the app evaluate its JavaScript.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        // evaluateJavascript delivers its result as a JSON value, so the page is passed as a
        // quoted JSON string.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(org.json.JSONObject.quote(page))
        // Waits up to 4000 ms for the login that the page's content starts.
        settle(4000)
    }

    @Test
    fun a2EsiaLinkedUserLogsIn() {
        val host = AppHost().start()
        // the ESIA button, below the form, comes into the window by scrolling
        assertTrue(host.seen(host.activity.findViewById(R.id.esiaAuthorizationContainer)))
        // the regions screen's bar shows back and search: search opens its field, back closes it, then leaves
        host.click(R.id.esiaAuthorizationContainer)
        // Search replaces the title with the search field, and the first back restores the title
        // before the second leaves the screen.
        host.tap(host.icon("Поиск"))
        assertTrue(host.texts().toString(), "Поиск" in host.texts() && "Ваш регион" !in host.texts())
        host.tap(host.icon("Назад"))
        assertTrue(host.texts().toString(), "Ваш регион" in host.texts())
        host.tap(host.icon("Назад"))
        assertEquals("LoginFragment", host.destination())
        host.esiaLogin("esia-parent")
        assertEquals("RewardFragment", host.destination())
        // the token's stored expiry is the answer's 30 days from now, not a thousand times later
        val stored = host.app.getSharedPreferences(host.app.packageName + ".storage", 0).getString("token_expire_date", null)!!
        // The expiry is stored as a local date-time string in the default locale. The window of 29
        // days to 30 days plus a minute leaves slack for the time between the answer and this
        // check.
        val expiresIn = Duration.between(Instant.now(), SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).parse(stored)!!.toInstant())
        assertTrue(stored, expiresIn > Duration.ofDays(29) && expiresIn <= Duration.ofDays(30).plusMinutes(1))
    }

    @Test
    fun a2EsiaWithoutLinkedUserAsksForManualLinkAndRejectsOtherName() {
        val host = AppHost().start()
        host.esiaLogin("esia-new")
        // Matched by prefix, because the message goes on after this text.
        assertTrue(host.texts().any { it.startsWith("Учётная запись Госуслуг ещё не связана с Дневником") })
        // its own "Забыли пароль?" opens the help, which "Понятно" closes
        host.tapText("Забыли пароль?")
        assertEquals("ForgetPasswordDialogFragment", host.destination())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // an account that still needs activation gets no link result but its activation, whose steps follow
        host.linkManually("newparent", "welcome1")
        // The activation's first screen shows the full name of the account being activated.
        assertTrue(host.texts().toString(), host.texts().contains("Сергей Андреевич Смирнов"))
        // Going back returns to the link screen, so a second account can be tried.
        host.back()
        host.linkManually("parent", "parent123")
        assertTrue(host.texts().contains("Имя и фамилия в Дневнике и на Госуслугах не совпадают"))
    }

    @Test
    fun a2EsiaUnconfirmedAccountIsSentToSupport() {
        val host = AppHost().start()
        host.esiaLogin("esia-simple")
        host.linkManually("parent", "parent123")
        assertTrue(host.texts().contains("Для входа в Дневник нужна подтверждённая учётная запись Госуслуг"))
        host.tapText("Оставить заявку")
        // Skips other started activities, such as the start's permission request. first fails the
        // test when the sequence ends with no ACTION_VIEW.
        val opened = generateSequence { shadowOf(host.activity).nextStartedActivity }.first { it.action == android.content.Intent.ACTION_VIEW }
        assertEquals(server.baseUrl + "web/support", opened.dataString)
    }

    /** Types the account to link on the ESIA manual link screen and sends it (unless told not to). */
    private fun AppHost.linkManually(login: String, password: String, send: Boolean = true) {
        for ((tag, value) in listOf("login" to login, "password" to password)) {
            // Invokes the field's SetText semantics action on the merged node, as typing would.
            tagged(tag, merged = true).first()
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        // With send set to false, the fields stay filled and unsent, so a test can inspect them.
        settle()
        if (send) tapText("Войти")
    }

    @Test
    @Config(qualifiers = "+night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun a2OnADarkDeviceTheTypedEsiaAccountReadsOnceTheFieldsLoseFocus() {
        // Lets the "+night" qualifier decide the theme by following the system's night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val host = AppHost().start()
        host.esiaLogin("esia-new")
        host.linkManually("parent", "parent123", send = false)
        for (tag in listOf("login", "password"))
            // 4.5 is the WCAG minimum contrast ratio for normal-size text.
            host.typedContrastOnGround(host.tagged(tag, merged = true).first()).let { assertTrue("$tag: $it", it >= 4.5) }
    }

    @Test
    fun a2EsiaLoginTheServerRefusesShowsTheErrorAndStopsTheLoader() {
        val host = AppHost().start()
        host.esiaLogin("esia-family")
        // the service goes down before the chosen account's login
        server.fixture("maintenance", """{"on": true}""")
        host.tap(host.tagged("linkedUserName").first(), 4000)
        server.fixture("maintenance", """{"on": false}""")
        assertEquals("LoginFragment", host.destination())
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Не удалось войти", "Ведутся технические работы")))
        // The loader must be hidden again after the failure.
        assertEquals(View.GONE, host.activity.findViewById<View>(R.id.loader).visibility)
    }

    @Test
    fun a2EsiaTaskExpiredBeforeItFinishedShowsTheCodesMessage() {
        // A lifetime of zero seconds makes the ESIA task expire before it can finish.
        server.fixture("esia-task-lifetime", """{"seconds":0}""")
        val host = AppHost().start()
        host.esiaLogin("esia-parent")
        assertEquals("LoginFragment", host.destination())
        assertTrue(host.texts().contains("Учётная запись Госуслуг не связана ни с одним пользователем Дневника"))
    }

    @Test
    fun a7TokenNearExpiryIsRefreshedBeforeTheNextCall() {
        // A two-day lifetime for user 101 counts as near expiry, so the app must refresh before
        // its next call.
        server.fixture("token-lifetime", """{"userId":101,"days":2}""")
        val host = AppHost().start().login("parent", "parent123").leaveReward()
        // The stub records each token it issued on refresh per user. Exactly one refresh is
        // expected, and the stored accessToken must be that token.
        val refreshed = org.json.JSONObject(server.fixture("refreshes")).getJSONArray("101")
        assertEquals(1, refreshed.length())
        val stored = host.app.getSharedPreferences(host.app.packageName + ".storage", 0).getString("accessToken", null)
        assertEquals(refreshed.getString(0), stored)
        assertEquals("FeedFragment", host.destination())
        assertTrue(host.texts().contains("Мария"))
    }

    @Test
    fun a5ForgottenPasswordShowsHelp() {
        val host = AppHost().start()
        host.click(R.id.forgetPasswordButon)
        assertEquals("ForgetPasswordDialogFragment", host.destination())
        assertTrue(host.texts().any { it.startsWith("Пароль выдаёт школа") })
    }

    @Test
    fun a6TeacherAndNoMemberGetAccessDenied() {
        val host = AppHost().start().login("teacher", "teacher123")
        assertTrue(host.texts().containsAll(listOf("Вход недоступен", "Вход для учителей доступен в приложении для учителей")))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dialog's click start the store page before the next started activity is read.
        host.settle()
        assertEquals("market://details?id=ru.jaltatec.teacher", shadowOf(host.activity).nextStartedActivity.dataString)

        host.login("nomember", "nomember1")
        val texts = host.texts()
        assertTrue(texts.contains("У вас нет активных участий в образовательных организациях"))
        // A user with no memberships gets the message without the store button a teacher is
        // offered.
        assertFalse(texts.contains("Перейти в Google Play"))
    }

    @Test
    fun b4OldParentMustChangePassword() {
        val host = AppHost().start().login("oldparent", "expired1")
        assertEquals("RegistrationResetPasswordFragment", host.destination())
        host.type(R.id.passwordEditText, "renewed9")
        host.type(R.id.repeatPasswordEditText, "renewed9")
        host.settle()
        // Once the repeated password matches, done saves it and leads on to the feed.
        host.click(R.id.doneButton)
        assertEquals("FeedFragment", host.destination())
        // The stub now accepts the new password and refuses the expired one.
        assertEquals("Authenticate", stubLoginReason("oldparent", "renewed9"))
        assertEquals("InvalidCredentials", stubLoginReason("oldparent", "expired1"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun b3NewParentActivatesAndLogsInWithNewPassword() {
        val host = AppHost().start().login("newparent", "welcome1")
        assertTrue(host.texts().contains("Сергей Андреевич Смирнов"))
        host.click(R.id.nextButton)
        host.type(R.id.emailEditText, "new@mail.ru")
        host.settle()
        host.click(R.id.nextButton)
        // typed a key at a time, as the user does: the note's view is kept and takes each level's style
        for (key in "fresh123") host.activity.findViewById<EditText>(R.id.passwordEditText).append(key.toString())
        host.type(R.id.repeatPasswordEditText, "fresh123")
        host.settle()
        // the good password's note (the warning style) reads on its ground
        val note = host.activity.findViewById<TextInputLayout>(R.id.passwordInput).let { input -> views(input).filterIsInstance<TextView>().single { it.isShown && it.text == input.helperText } }
        // The helper note must reach the WCAG ratio of 4.5 for normal text.
        host.contrastOnGround(note).let { assertTrue("${note.text}: $it", it >= 4.5) }
        host.activity.findViewById<CheckBox>(R.id.license).isChecked = true
        // Lets the screen react to the ticked licence before done is clicked.
        host.settle()
        host.click(R.id.doneButton)
        assertEquals("RewardFragment", host.destination())
        // After activation the stub accepts the password that was set during it.
        assertEquals("Authenticate", stubLoginReason("newparent", "fresh123"))
    }
}
