package ru.jaltatec.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Profile, settings and payments jobs (P1–P4, Pay1, Pay3) from the app's start against the stub. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Before
    fun lightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Logs the seeded parent in, leaves the reward and opens the profile tab. */
    private fun profile(): AppHost {
        val host = AppHost().start()
        // the app's singletons keep the account of an earlier test in this class
        if (host.activity.findViewById<View>(R.id.login) != null) host.login("parent", "parent123")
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
    }

    @Test
    fun settingsChoicesAreKeptAcrossRestart() {
        val host = profile()
        host.tap(R.id.settings)
        assertEquals(ToggleableState.On, host.nodes(true).firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        host.tapText("Показывать рейтинг")
        host.tapText("Тёмная")
        val again = AppHost().start()
        again.navController.navigate(MainNavigationGraphDirections.actionGlobalSettingsComposeScreen())
        again.settle()
        val merged = again.nodes(true)
        assertEquals(ToggleableState.Off, merged.firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        assertTrue(merged.single { it.config.getOrNull(SemanticsProperties.Selected) == true }.texts().contains("Тёмная"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageDialogOffersLocaleConfigAndChoiceBecomesAppLocale() {
        val host = profile()
        host.tap(R.id.changeLanguage)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Russian", "English")))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        host.settle(2000)
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        AppHost().start()
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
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
        val email = shadowOf(host.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val mail = Uri.decode(email.data.toString())
        for (field in listOf("support@dnevnik.ru", "Не приходят оценки", "Тема: МП Вход в приложение", "UserID: 101", "Selected person: Мария"))
            assertTrue(mail, field in mail)
    }

    @Test
    fun paymentScreenOffersProAndProfileStaysUnpaid() {
        val host = profile()
        host.tap(R.id.tryPro)
        assertEquals(R.id.paymentFragment, host.navController.currentDestination?.id)
        val offer = host.activity.findViewById<WebView>(R.id.additionalInfoView)
        assertTrue(offer.isShown && shadowOf(offer).lastLoadedUrl == server.baseUrl + "web/paywall")
        host.back()
        assertTrue(host.activity.findViewById<View>(R.id.tryPro).isShown)
    }
}
