package ru.jaltatec.app

import android.view.View
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.graphics.ColorUtils
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.core_ui.composeComponents.theme.darkPalette
import ru.jaltatec.core_ui.composeComponents.theme.lightPalette

/** Gifts (Gf1–Gf3) and reward (Rw1) jobs from the app's start against the stub's class 5А (Мария, 601). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftsJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Before
    fun reset() { server.fixture("reset", "{}") }

    private fun start(): AppHost {
        return AppHost().startLoggedIn()
    }

    private fun AppHost.shows(vararg expected: String) = texts().let { assertTrue(it.toString(), it.containsAll(expected.toList())) }

    private fun AppHost.type(text: String) {
        nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(500)
    }

    private fun gifts() = JSONObject(server.fixture("social")).getJSONArray("gifts").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** Taps the feed's gift widget [title], swiped to in the gifts row. */
    private fun AppHost.feedGift(title: String) {
        revealInFeed(title)
        clickText(title)
    }

    /** From the feed's "send a gift" widget to the gift list for [name]. */
    private fun AppHost.pickGiftFor(name: String) {
        feedGift("Порадуйте одноклассника подарком")
        tapText(name)
        tapText("Выбрать подарок", 3000)
    }

    /** Taps the gift card by its label and packs it. */
    private fun AppHost.pickGift(label: String) {
        tapText(label, 500)
        tapText("Упаковать подарок", 3000)
    }

    @Test
    fun gf1FreeGiftIsSent() {
        val host = start().leaveReward()
        host.pickGiftFor("Андрей Смирнов")
        // before a gift is chosen the packing button is off: its label still reads on its face, here and in the dark theme
        val pixels = host.pixels("Упаковать подарок")
        val face = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
        assertTrue(pixels.maxOf { ColorUtils.calculateContrast(it, face) } >= 4.5)
        // in both themes: that label on its face; the back arrow on the toolbar, the current page's segment apart from the
        // others, the inactive tab's text on its dark face; dividers and tracks a quiet grey, not text-dark
        fun contrast(a: Color, b: Color) = ColorUtils.calculateContrast(a.toArgb(), b.toArgb())
        for (p in listOf(lightPalette, darkPalette)) {
            assertTrue(contrast(p.dkLightText, p.dkSystemGray) >= 4.5 && contrast(p.dkSystemGray, p.dkBackground) < 3)
            assertTrue(contrast(p.dkWildGray, p.dkBackground) >= 3 && contrast(p.dkWildGray, p.dkSystemGray) >= 2 && contrast(p.dkWildGray, p.dkDarkGrayConst) >= 3)
        }
        host.pickGift("Сердце")
        host.type("С днём рождения!")
        host.tapText("Отправить подарок", 3000)
        host.shows("Подарок отправлен", "Андрей Смирнов получит «Сердце»")
        val gift = gifts().last()
        assertEquals(listOf(601, 603, 1, "С днём рождения!"), listOf(gift["from"], gift["to"], gift["type"], gift["comment"]))
        // one more gift starts again from the receivers
        host.tapText("Отправить ещё подарок")
        assertEquals(R.id.pickGiftReceiverFragment, host.navController.currentDestination?.id)
        // my gifts' sent tab shows it
        host.back()
        host.feedGift("Мои подарки")
        host.tapText("Отправленные")
        host.shows("Андрей Смирнов", "С днём рождения!")
        assertTrue("Спасибо за помощь с математикой!" !in host.texts())
    }

    @Test
    fun gf1ProGiftLeadsToThePaymentGate() {
        val host = start().leaveReward()
        host.pickGiftFor("Андрей Смирнов")
        host.pickGift("Корона")
        host.tapText("Отправить подарок", 3000)
        host.shows("Подарок доступен с подпиской")
        host.tapText("Оформить подписку", 3000)
        assertEquals(R.id.paymentFragment, host.navController.currentDestination?.id)
        assertEquals(1, gifts().size)
    }

    @Test
    fun gf2UpgradedGiftPaymentPageReportsNotPaid() {
        server.fixture("upgraded-gifts", """{"on": true}""")
        val host = start().leaveReward()
        host.pickGiftFor("Андрей Смирнов")
        host.pickGift("99 ₽")
        host.tapText("Улучшить подарок", 2000)
        host.type("petrova-example.org")
        host.tapText("Продолжить")
        host.shows("Неверный адрес электронной почты")
        assertEquals(1, gifts().size)
        host.type("petrova@example.org")
        host.tapText("Продолжить", 3000)
        val gift = gifts().last()
        assertEquals(listOf(11, "petrova@example.org", false), listOf(gift["type"], gift["email"], gift["paid"]))
        val web = views(host.activity.window.decorView).filterIsInstance<WebView>().single()
        val url = shadowOf(web).lastLoadedUrl
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.outputStream.use { it.write(ByteArray(0)) }
        val page = c.inputStream.bufferedReader().readText()
        assertTrue(page, "Платёж не выполнен" in page && "MobileFunction.openUpgradedGiftSendError(true)" in page)
        val bridge = shadowOf(web).getJavascriptInterface("MobileFunction")
        bridge.javaClass.getMethod("openUpgradedGiftSendError", Boolean::class.java).apply { isAccessible = true }.invoke(bridge, true)
        host.settle(2000)
        host.shows("Произошла ошибка")
    }

    @Test
    fun gf3MyGiftsThankAndGiftBack() {
        val host = start().leaveReward()
        host.feedGift("Новый подарок!")
        host.shows("Андрей Смирнов", "Спасибо за помощь с математикой!")
        // gift back: the gift list for Андрей, the receiver step passed over
        host.tapText("Подарить в ответ", 3000)
        assertEquals(R.id.pickGiftFragment, host.navController.currentDestination?.id)
        host.back()
        host.back()
        // thank: the chat with Андрей's family account (his parent, user 102)
        host.tapText("Поблагодарить", 3000)
        assertEquals("user102@dnevnik.local", host.navController.currentBackStackEntry?.arguments?.getString("chatJId"))
    }

    @Test
    fun rw1RewardShowsAfterLoginAndSharingStarts() {
        val host = start()
        assertEquals(R.id.rewardFragment, host.navController.currentDestination?.id)
        host.shows("Три пятёрки подряд", "Три пятёрки подряд по предмету «Математика»")
        // once the bottom bar has gone (after the screen's transition) the title shows whole under the picture, clear of the share button
        host.settle()
        val title = host.node("Три пятёрки подряд")
        val button = host.clickable(host.node("Поделиться достижением со своим классом"))
        assertEquals(title.size.height.toFloat(), title.boundsInWindow.height)
        assertTrue("${title.boundsInWindow} ${button.boundsInWindow}", !title.boundsInWindow.overlaps(button.boundsInWindow))
        // its label reads on the button's white face (a bold title: 3:1)
        assertTrue(host.pixels("Поделиться достижением со своим классом").any { ColorUtils.calculateContrast(it, android.graphics.Color.WHITE) >= 3 })
        // its white description and title read on the screen's ground
        for (text in listOf("Три пятёрки подряд по предмету «Математика»", "Три пятёрки подряд"))
            assertTrue(text, host.contrastOnGround(text) >= 4.5)
        // and so does its close button (an icon: 3:1)
        assertTrue(host.contrastOnGround(host.clickable(host.icon("close button"))) >= 3)
        assertTrue(server.fixture("telemetry").contains("rewardShown"))
        // sharing first takes the screen without its buttons, then shares it once the reward's image has loaded
        host.tapText("Поделиться достижением со своим классом", 4000)
        val share = generateSequence { shadowOf(host.activity).nextStartedActivity }.first { it.action == android.content.Intent.ACTION_SEND }
        assertEquals("Мария Петрова: Три пятёрки подряд", share.getStringExtra(android.content.Intent.EXTRA_TEXT))
        assertTrue(share.extras.toString(), share.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java) != null)
        host.shows("Поделиться достижением со своим классом")
    }
}
