package ru.jaltatec.app

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.MailTo
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.webkit.WebView
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.di.dependencies.ProfileScreenDependencies
import ru.jaltatec.app.core.fcm.MessagingService
import ru.jaltatec.app.core.payments.PaymentStateCheckerService
import ru.jaltatec.core.di.HasComponentDependencies

/** Profile, settings and payments jobs (P1–P9, Pay1–Pay3) from the app's start against the stub. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Before
    fun lightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Before
    fun reset() { server.fixture("reset", "{}") } // a test that sets a user paid leaves the next one the seed

    /** Logs the seeded parent in, leaves the reward and opens the profile tab. */
    private fun profile(): AppHost {
        val host = AppHost().startLoggedIn()
        host.leaveReward()
        host.activity.findViewById<View>(R.id.profile_navigation_graph).performClick()
        host.settle(2000)
        return host
    }

    private fun AppHost.tap(id: Int) { activity.findViewById<View>(id).performClick(); settle(2000) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)

    @Test
    fun profileShowsUserChildrenAndUnpaidState() {
        val host = profile()
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ирина Петрова", "Мария Петрова", "Михаил Петров")))
        assertTrue(host.activity.findViewById<View>(R.id.tryPro).isShown)
        assertFalse(host.activity.findViewById<View>(R.id.trialDate).isShown)
        // the user's avatar and name lead the profile; the entries below the window come up by scrolling
        fun inWindow(id: Int) = host.activity.findViewById<View>(id).getGlobalVisibleRect(Rect())
        assertTrue(inWindow(R.id.userAvatar) && inWindow(R.id.userFirstName))
        assertFalse(inWindow(R.id.logout))
        host.activity.findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
        host.settle(500)
        assertTrue(inWindow(R.id.logout))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun settingsChoicesAreKeptAcrossRestart() {
        val host = profile()
        host.tap(R.id.settings)
        assertEquals(ToggleableState.On, host.nodes(true).firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        // the chosen theme card stays selected when the screen is drawn again
        fun chosen() = host.nodes(true).single { it.config.getOrNull(SemanticsProperties.Selected) == true }.texts()
        val before = chosen()
        host.tapText("Показывать рейтинг")
        assertEquals(before, chosen())
        host.tapText("Тёмная")
        val again = profile()
        // the dark theme: a dark window ground, and the user's name reads on it
        assertTrue(ColorUtils.calculateLuminance((again.activity.window.decorView.background as ColorDrawable).color) < 0.05)
        assertTrue(again.contrastOnGround(again.activity.findViewById<TextView>(R.id.userFirstName)) >= 4.5)
        again.tap(R.id.settings)
        val merged = again.nodes(true)
        assertEquals(ToggleableState.Off, merged.firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        assertTrue(merged.single { it.config.getOrNull(SemanticsProperties.Selected) == true }.texts().contains("Тёмная"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageDialogOffersLocaleConfigAndChoiceBecomesAppLocale() {
        val host = profile()
        host.tap(R.id.changeLanguage)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Русский", "Английский")))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        host.settle(2000)
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // the app's own texts follow the choice: English on the screen it returns to, Russian again after choosing Russian
        assertTrue(host.texts().toString(), "App language" in host.texts())
        // the recreated screens' Compose settings and FAQ show their English texts
        host.tap(R.id.settings)
        assertTrue(host.texts().toString(), "Show the rating" in host.texts())
        host.back()
        host.tap(R.id.sendSupport)
        assertTrue(host.texts().toString(), "No answer found? Write to us" in host.texts())
        val again = profile()
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        again.tap(R.id.changeLanguage)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        again.settle(2000)
        assertTrue(again.texts().toString(), "Язык приложения" in again.texts())
    }

    @Test
    fun faqShowsStubTopicsAndWritesToSupport() {
        val host = profile()
        host.tap(R.id.sendSupport)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Вход в приложение", "Как восстановить пароль?")))
        host.tapText("Не нашли ответ? Напишите нам")
        host.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Не приходят оценки"))
        host.tapText("Отправить")
        host.settle(3000)
        // one chooser per tap (the host has no push token)
        val started = generateSequence { shadowOf(host.activity).nextStartedActivity }.toList()
        val email = started.single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val mail = Uri.decode(email.data.toString())
        for (field in listOf("support@support.example", "Не приходят оценки", "Тема: МП Вход в приложение", "UserID: 101", "Selected person: Мария Петрова"))
            assertTrue(mail, field in mail)
        // a mail app reads the recipient and the body from the link as it stands
        val parsed = MailTo.parse(email.data.toString())
        assertEquals("support@support.example", parsed.to)
        assertTrue(parsed.body, "Не приходят оценки" in parsed.body)
    }

    @Test
    @Config(qualifiers = "+night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onADarkDeviceTheFaqQuestionFieldShowsItsLabelAndTypedQuestion() {
        val host = profile()
        host.tap(R.id.sendSupport)
        host.tapText("Не нашли ответ? Напишите нам")
        fun field() = host.tagged("questionText", merged = true).first()
        // the empty field shows its label, then the typed question once the field has no focus
        host.contrastOnGround(field()).let { assertTrue("label: $it", it >= 4.5) }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Не приходят оценки"))
        host.settle()
        host.typedContrastOnGround(field()).let { assertTrue("typed: $it", it >= 4.5) }
    }

    @Test
    fun paymentScreenOffersProAndBuyingFindsNoStoreAndStaysUnpaid() {
        val host = profile()
        host.tap(R.id.tryPro)
        assertEquals(R.id.paymentFragment, host.navController.currentDestination?.id)
        // no web offer in the user's context: the app's own one, its slides (the stub's subscription info),
        // subscriptions and pay button
        val offer = host.activity.findViewById<WebView>(R.id.additionalInfoView)
        val slides = host.activity.findViewById<RecyclerView>(R.id.carouselRecyclerView)
        assertTrue(host.texts().toString(), !offer.isShown && slides.adapter!!.itemCount > 0 && slides.isShown &&
            host.texts().containsAll(listOf("Год", "Месяц", "Купить подписку")))
        // the real billing library finds no store on the host: the purchase cannot start
        host.activity.findViewById<View>(R.id.payButton).performClick()
        host.settle(200) // before the snackbar times out
        assertTrue(host.texts().toString(), host.texts().contains("Нет связи с магазином приложений"))
        assertFalse(server.fixture("telemetry").contains("purchaseValidation"))
        host.back()
        assertTrue(host.activity.findViewById<View>(R.id.tryPro).isShown)
    }

    private fun deps(host: AppHost) =
        (host.app as HasComponentDependencies).getDependencies()[ProfileScreenDependencies::class.java] as ProfileScreenDependencies

    /** Purchases as the store reports them; the host has no store, so the test puts its answer in. */
    private fun storeReports(host: AppHost, vararg skus: String) = deps(host).subscriptionStateProvider.updatePurchasedSubscriptions(
        skus.map { Purchase("""{"productId":"$it","purchaseToken":"token-$it","purchaseState":1}""", "") }
    )

    @Test
    fun aStorePurchaseIsValidatedWithTheStubAndRefused() {
        val host = profile()
        storeReports(host, "pro_yearly")
        host.tap(R.id.repairSubscription)
        storeReports(host)
        assertTrue(server.fixture("telemetry").contains("{\"subscriptionId\": \"pro_yearly\", \"token\": \"token-pro_yearly\"}"))
        assertFalse(deps(host).subscriptionStateProvider.paymentState)
        assertTrue(host.activity.findViewById<View>(R.id.tryPro).isShown)
    }

    @Test
    fun paidStateIsReadFromTheStubAndTheStoreOnStartAndStaysUnpaid() {
        val host = AppHost()
        val settings = deps(host).settingsRepository
        settings.setBackendPaymentState(true) // a flag left from an earlier session
        profile()
        assertFalse(settings.getBackendPaymentState())
        // the store check the main activity starts: the real billing library finds no store and stops
        val started = shadowOf(host.app).nextStartedService
        assertEquals(PaymentStateCheckerService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(PaymentStateCheckerService::class.java, started).create().startCommand(0, 1).get()
        host.settle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(settings.getStorePaymentState() || deps(host).subscriptionStateProvider.paymentState)
    }

    @Test
    fun theSubscriptionStateIsOneForAllItsHoldersAndSpeaksOnlyOnChange() {
        val host = AppHost()
        val mine = deps(host).subscriptionStateProvider
        val theirs = deps(host).subscriptionStateProvider
        assertTrue(mine !== theirs)
        val states = mutableListOf<Boolean>()
        theirs.subscriptionStateSubject.subscribe { states += it }
        // every answer of the stub tells the same state again: no reload follows
        mine.updateBackendPaymentState(false)
        mine.updatePlayMarketPaymentState(false)
        assertEquals(listOf(false), states)
        storeReports(host, "pro_monthly")
        assertEquals(listOf("pro_monthly"), theirs.purchasedSubscriptionsSubject.value!!.single().skus)
        storeReports(host)
    }

    @Test
    fun pushCheckShowsTheHostsDiagnosticsAndTheStubsSwitchesWithTheProGate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val host = profile()
        host.tap(R.id.notifications)
        host.settle(5000)
        fun state(id: Int) = host.activity.findViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }
        // it reads top to bottom: the toolbar on top, each header above its part, the texts off the screen's edge
        fun at(id: Int) = IntArray(2).also(host.activity.findViewById<View>(id)::getLocationInWindow)
        assertTrue(at(R.id.checkPushToolbar)[1] < at(R.id.title)[1] && at(R.id.title)[1] < at(R.id.switchersContainer)[1])
        assertTrue(at(R.id.switchersContainer)[1] < at(R.id.title1)[1] && at(R.id.title1)[1] < at(R.id.playServTitle)[1])
        assertTrue(at(R.id.playServTitle)[0] > 0)
        // the host has no Play services, so FCM gives no token: the test push cannot be asked for
        assertEquals(R.drawable.ic_error_scarlet, state(R.id.playServImage))
        assertEquals(R.drawable.ic_success_2, state(R.id.appSettingsImage))
        assertEquals(R.drawable.ic_error_scarlet, state(R.id.registrationSettingsImage))
        assertFalse(server.fixture("telemetry").contains("testPush"))
        // a test push that arrives (as FCM hands it over) marks the last check done
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("push@fcm").setData(mapOf("category" to "TestPush", "title" to "Тест", "body" to "Тест", "key" to "1")).build()
        )
        host.settle()
        assertEquals(R.drawable.ic_success_2, state(R.id.testNotificationImage))
        fun rows() = host.activity.findViewById<ViewGroup>(R.id.switchersContainer)
        fun row(type: String) = rows().findViewWithTag<View>(type).parent as View
        assertEquals(5, rows().childCount)
        // the diagnostics' lines, the switches and the test push come into the window by scrolling
        for (id in listOf(R.id.playServTitle, R.id.registrationSettingsTitle, R.id.testNotificationTitle))
            assertTrue(host.seen(host.activity.findViewById(id)))
        assertTrue(host.seen(row("NewPost")))
        assertFalse(row("NewMark").findViewById<View>(R.id.pushSwitcher).isEnabled)
        assertTrue(row("NewMark").findViewById<View>(R.id.plugPaidButton).isShown)
        assertFalse(row("NewPost").findViewById<View>(R.id.plugPaidButton).isShown)
        row("NewPost").findViewById<View>(R.id.pushSwitcher).performClick()
        host.settle()
        host.back()
        host.tap(R.id.notifications)
        assertFalse(row("NewPost").findViewById<CompoundButton>(R.id.pushSwitcher).isChecked)
        row("NewMark").findViewById<View>(R.id.plugPaidButton).performClick()
        host.settle()
        assertEquals(R.id.paymentFragment, host.navController.currentDestination?.id)
        host.activity.finish() // leaves the app: the screen lets its push receiver go
        host.settle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun activationCodesComeFromTheStubAndOneIsShared() {
        val host = profile()
        host.tap(R.id.activationCodes)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("PRO-5A-2024", "PRO-5A-2025")))
        // every code lies above the share button's layout, which has the sheet's ground down to the window's bottom
        val sheet = ShadowDialog.getLatestDialog()
        val codes = sheet.findViewById<RecyclerView>(R.id.codesRecyclerView)
        val sticky = sheet.findViewById<View>(R.id.shareCodeListButton).parent as View
        for (code in codes.children) assertTrue(box(code).bottom <= box(sticky).top)
        // each code is a list row's height, its text apart from the next one's; the active code shows its share mark at its end, blue
        val rowHeight = TypedValue().also { sheet.context.theme.resolveAttribute(R.attr.listPreferredItemHeightSmall, it, true) }.getDimension(sheet.context.resources.displayMetrics)
        val rows = codes.children.map { it as TextView }.toList()
        for (row in rows) assertTrue("${row.text}: ${row.height}", row.height >= rowHeight)
        fun TextView.textTop() = box(this).top + totalPaddingTop
        for ((a, b) in rows.zipWithNext()) assertTrue(b.textTop() > a.textTop() + a.layout.height)
        val active = rows.single { it.text == "PRO-5A-2025" }
        val shot = host.bitmap(sheet.window!!.decorView)
        val markX = box(active).right - 1 - (active.totalPaddingEnd + active.paddingEnd) / 2
        assertEquals(host.activity.getColor(R.color.dk_default_blue), shot.getPixel(markX, box(active).centerY()))
        assertEquals(shot.getPixel(shot.width - 1, box(codes).top), shot.getPixel(shot.width - 1, shot.height - 1))
        host.clickText("PRO-5A-2025")
        val share = shadowOf(host.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("PRO-5A-2025", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun enterAGroupCodeShowsTheStubsAnswerUnderTheFieldAndStaysUnpaid() {
        val host = profile()
        host.tap(R.id.enterProActivationCode)
        val sheet = ShadowDialog.getLatestDialog()
        val field = sheet.findViewById<EditText>(R.id.codeEditText)
        val input = sheet.findViewById<TextInputLayout>(R.id.enterCodeInputLayout)
        assertTrue(input.editText === field) // the field is its input layout's own, the answer under it
        // the sheet reads top down: handle, label, field, Активировать, Где взять код?; the date stands in its container
        val order = listOf(R.id.holeImageView, R.id.labelTextView, R.id.enterCodeInputLayout, R.id.activateButton, R.id.whereTakeCodeButton)
            .map { box(sheet.findViewById(it)).top }
        assertTrue(order.toString(), order.zipWithNext().all { (above, below) -> above < below })
        assertEquals("Ввести код активации", sheet.findViewById<TextView>(R.id.labelTextView).text.toString())
        assertTrue(sheet.findViewById<View>(R.id.expirationDateTextView).parent === sheet.findViewById(R.id.proActiveContainer))
        // an empty code, an unknown one and a known one (which the stub does not activate: unpaid)
        for ((code, answer) in listOf("" to "Код не найден", "PRO-0000" to "Код не найден", "PRO-5A-2025" to "Оплата подписки в этой среде недоступна")) {
            field.setText(code)
            sheet.findViewById<View>(R.id.activateButton).performClick()
            host.settle(2000)
            val shown = ArrayList<View>().also { input.findViewsWithText(it, answer, View.FIND_VIEWS_WITH_TEXT) }
            assertTrue(host.texts().toString(), shown.single().isShown && box(shown.single()).top >= box(field).bottom)
        }
        host.back()
        assertTrue(profile().activity.findViewById<View>(R.id.tryPro).isShown)
    }

    @Test
    fun renewalIsCancelledOnTheStubByAPaidUserOnlyAndAStorePurchaseIsManagedInTheStore() {
        val host = profile()
        assertFalse(host.activity.findViewById<View>(R.id.googleUnsubscribe).isShown)
        // a subscription bought in the store is managed there
        storeReports(host, "pro_monthly")
        host.settle()
        host.clickText("Управление подпиской")
        storeReports(host)
        val market = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertTrue(market.dataString, market.dataString!!.endsWith("subscriptions?sku=pro_monthly&package=ru.jaltatec.app"))
        // a paid subscriber cancels renewal on the stub; the next profile tells it is off
        server.fixture("paid", "{\"userId\": 101}")
        val paid = profile()
        paid.clickText("Отключить автопродление")
        paid.clickText("Отменить автопродление")
        val again = profile()
        again.clickText("Отключить автопродление")
        assertTrue(again.texts().toString(), again.texts().contains("Автопродление уже отключено"))
        assertTrue(server.fixture("telemetry").contains("\"kind\": \"autoRenewCancel\", \"userId\": 101"))
    }

    @Test
    fun logoutRemovesTheUserAndTheNextStartAsksToLogIn() {
        val host = profile()
        host.tap(R.id.logout)
        host.clickText("Выйти")
        host.settle(3000)
        assertTrue(host.activity.findViewById<View>(R.id.loginButton).isShown)
        assertEquals(null, AccountUtils.getStoredAccount(host.app, deps(host).settingsRepository))
        assertTrue(AppHost().start().activity.findViewById<View>(R.id.loginButton).isShown)
    }
}
