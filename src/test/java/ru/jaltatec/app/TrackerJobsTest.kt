package ru.jaltatec.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.firebase.messaging.RemoteMessage
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.jaltatec.app.core.fcm.MessagingService
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter.AddressSuggestionsAdapter

/**
 * Tracker jobs (T1–T6) from the app's start against the stub: Мария (601) has a linked
 * phone, places Дом and Школа and the day's positions; Михаил's phone (602) is linked and has sent
 * nothing yet. The map is the Maps library without Play services here: it stays blank.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Before
    fun reset() {
        server.fixture("reset", "{}")
    }

    /** Logs the parent in (the app keeps the account between tests), picks the child and opens the tracker from the feed's widget. */
    private fun tracker(child: String? = null): AppHost {
        val host = AppHost().startLoggedIn()
        host.leaveReward()
        if (child != null) host.chooseChild(child)
        host.tap(R.id.whereChildrenContainer)
        return host
    }

    private fun AppHost.tap(id: Int, millis: Long = 3000) {
        activity.findViewById<View>(id).performClick()
        settle(millis)
    }

    private fun AppHost.destination() = navController.currentDestination?.id

    private fun locate(latitude: Double, longitude: Double, extra: String = "") =
        server.fixture("locations", """{"personId": 601, "latitude": $latitude, "longitude": $longitude$extra}""")

    /** The row at a position of a list, scrolled to (the test screen is short). */
    private fun AppHost.row(id: Int, position: Int): View {
        val list = activity.findViewById<RecyclerView>(id)
        list.scrollToPosition(position)
        settle(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun AppHost.rowTexts(id: Int): List<List<String>> =
        (0 until activity.findViewById<RecyclerView>(id).adapter!!.itemCount).map { row(id, it).texts() }

    private fun AppHost.placeNames() = (0 until activity.findViewById<RecyclerView>(R.id.placesRecyclerView).adapter!!.itemCount)
        .map { row(R.id.placesRecyclerView, it).findViewById<TextView>(R.id.name).text.toString() }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun t1WhereTheChildIsNow() {
        locate(44.4991, 34.1602, """, "battery": 64""")
        val host = tracker()
        assertEquals(R.id.childPositionFragment, host.destination())
        val texts = host.texts()
        // the child, the phone's charge and the day's last fragment: the stay at school since the morning
        assertTrue(texts.toString(), texts.containsAll(listOf("Мария", "64%", "Школа")))
        assertTrue(texts.toString(), texts.any { Regex("\\d\\d:\\d\\d – \\d\\d:\\d\\d").matches(it) })
        // Михаил's phone sends its first position, at no place of his: a stop there since then
        server.fixture("locations", """{"personId": 602, "latitude": 44.51, "longitude": 34.17}""")
        val first = tracker("Михаил Петров")
        assertTrue(first.texts().toString(), "Адрес не определён" in first.texts() &&
            first.texts().any { Regex("\\d\\d:\\d\\d – \\d\\d:\\d\\d").matches(it) })
    }

    @Test
    fun t2MovementHistory() {
        val host = tracker()
        host.tap(R.id.allHistoryButton)
        assertEquals(R.id.childPositionFeedFragment, host.destination())
        val rows = host.rowTexts(R.id.trackFeedRecyclerView)
        // newest first: at school, the way from home (its length, and its minutes from leaving home to school), at home
        assertTrue(rows.toString(), rows[0].contains("Школа"))
        assertTrue(rows.toString(), rows[1].containsAll(listOf("0,6 км", "(18 мин)")))
        assertTrue(rows.toString(), rows.last().contains("Дом"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun t3PlacesListDeleteAndTheProGateOnAdding() {
        // the child walks to a place that is none of hers and stays there: the story offers to add it
        locate(44.5050, 34.1650)
        locate(44.5100, 34.1700)
        locate(44.5101, 34.1701)
        val host = tracker()
        // adding it from the position screen needs Pro: an unpaid parent gets the Pro dialog
        host.tap(R.id.addPersonZoneButton)
        assertEquals(R.id.proDialog, host.destination())
        host.touch(ShadowDialog.getLatestDialog().findViewById(R.id.closeImageView))
        host.tap(R.id.allHistoryButton)
        host.row(R.id.trackFeedRecyclerView, 0).findViewById<View>(R.id.addPersonZoneButton).performClick()
        host.settle(3000)
        assertEquals(R.id.placesFragment, host.destination())
        assertEquals(listOf("Дом", "Школа"), host.placeNames())
        // a swipe slides the row open over its delete, which is touched
        val place = host.row(R.id.placesRecyclerView, 0)
        host.touch(place, dx = -200f, millis = 300)
        host.touch(place.findViewById(R.id.deleteButton), millis = 3000)
        // the list comes again from the stub, which no longer holds the place
        assertEquals(listOf("Школа"), host.placeNames())
        // the row bound in its slot is shown closed: its front covers the delete, its icon in the row
        val next = host.row(R.id.placesRecyclerView, 0) as ViewGroup
        assertTrue(box(next.getChildAt(next.childCount - 1)).contains(box(next.findViewById(R.id.deleteButton))) &&
            box(next).contains(box(next.findViewById(R.id.zoneImage))))
        // adding from the list needs Pro too: the payment screen
        host.tap(R.id.addPlaceButton)
        assertEquals(R.id.paymentFragment, host.destination())
        // the app's own offer: its subscriptions and pay button
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Год", "Месяц", "Купить подписку")))
        // made paid, the parent adds a place: no Places server here, so a typed address ends in its error,
        // and "Далее" goes on with the map's point to the name step, which saves it
        server.fixture("paid", """{"userId": 101}""")
        host.back()
        host.tap(R.id.addPlaceButton)
        // the step's bar has its title and a back arrow, which leaves the step
        val toolbar = host.activity.findViewById<Toolbar>(R.id.addPlaceToolbar)
        val items = views(toolbar)
        assertTrue(items.any { it is TextView && it.text.toString() == "Добавить место" && it.width > 0 })
        host.touch(items.first { it is ImageButton })
        assertEquals(R.id.placesFragment, host.destination())
        host.tap(R.id.addPlaceButton)
        // the map takes the free height between the bar and "Далее" at the bottom, the marker over its centre
        val (bar, map) = listOf(R.id.search_bar, R.id.map).map { box(host.activity.findViewById<View>(it)) }
        val further = box(host.activity.findViewById<View>(R.id.furtherButton))
        assertTrue("$bar $map $further", map.height() > 0 && map.top >= bar.bottom && map.bottom <= further.top &&
            further.bottom == box(host.activity.findViewById<View>(R.id.addAddressFragmentRoot)).bottom)
        assertEquals(map.centerY(), box(host.activity.findViewById<View>(R.id.icon)).centerY())
        // the bar asks for an address; a touch on it opens the search field, its suggestions under it
        val searchBar = host.activity.findViewById<SearchBar>(R.id.search_bar)
        assertEquals("Поиск адреса", searchBar.hint.toString())
        host.touch(searchBar)
        val search = host.activity.findViewById<SearchView>(R.id.searchView)
        assertTrue(search.isShowing)
        assertTrue(box(host.activity.findViewById<View>(R.id.addressRecyclerView)).top >= box(search.editText).bottom)
        search.editText.setText("Садовая, 2")
        host.settle(3000)
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.shownToastCount() == 1)
        // a suggestion (as Places would answer one) is one line: pin, address, arrow
        (host.activity.findViewById<RecyclerView>(R.id.addressRecyclerView).adapter as AddressSuggestionsAdapter)
            .suggestions = listOf("place" to "Садовая улица, 2, Ялта")
        val suggestion = host.row(R.id.addressRecyclerView, 0)
        val (pin, address, arrow) = listOf(R.id.pinImageView, R.id.addressTextView, R.id.upAddressImageView)
            .map { box(suggestion.findViewById(it)) }
        assertTrue("$pin $address $arrow", pin.right <= address.left && address.right <= arrow.left &&
            listOf(pin, arrow).all { it.centerY() in address.top..address.bottom })
        // the field's back arrow closes it over the map, and "Далее" is touched
        host.touch(views(search.toolbar).first { it is ImageButton })
        host.touch(host.activity.findViewById(R.id.furtherButton), millis = 3000)
        // the name step's grid shows all 22 types in square cells
        val types = host.activity.findViewById<RecyclerView>(R.id.palceImageRecyclerView)
        assertEquals(22, types.childCount)
        // (the grid's spans are whole pixels: 65 or 66 wide in a row 66 high)
        assertTrue((0 until 22).map(types::getChildAt).all { abs(it.width - it.height) <= 1 && it.bottom <= types.height })
        // after several picks only the chosen type is drawn at full strength
        fun cell(position: Int) = types.findViewHolderForAdapterPosition(position)!!.itemView
        listOf(7, 6, 3, 6).forEach { host.touch(cell(it)) }
        val drawn = host.bitmap(types)
        assertEquals(listOf(6), (0 until 22).filter { cell(it).run { Color.alpha(drawn.getPixel(left + width / 2, top + height / 2)) == 255 } })
        host.activity.findViewById<EditText>(R.id.nameEditText).setText("Бабушка")
        host.tap(R.id.completeButton)
        assertEquals(listOf("Школа", "Бабушка"), host.placeNames())
        // a row's front layer covers the delete under it, and its icon is in sight
        val row = host.row(R.id.placesRecyclerView, 0) as ViewGroup
        val front = row.getChildAt(row.childCount - 1)
        assertTrue(front.height >= row.findViewById<View>(R.id.deleteButton).height && front.height == row.height)
        assertTrue(front.findViewById<View>(R.id.zoneImage).height >= row.findViewById<View>(R.id.deleteButton).height / 2)
    }

    @Test
    fun aZoneChangePushOpensWhereTheChildIs() {
        val host = tracker()
        host.activity.finish()
        val service = Robolectric.setupService(MessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(
            mapOf("category" to "ZoneChange", "title" to "Мария пришла в школу", "body" to "Школа", "key" to "24")).build())
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val opened = AppHost().start(shadowOf(shadowOf(manager).getNotification(24).contentIntent).savedIntent)
        assertEquals(R.id.childPositionFragment, opened.destination())
        assertTrue(opened.texts().toString(), opened.texts().containsAll(listOf("Мария", "Школа")))
    }

    @Test
    fun t4LinkTheChildsPhone() {
        // Михаил's phone is no longer linked: the screen asks for the tracker and its code
        server.fixture("unbind", """{"personId": 602}""")
        val host = tracker("Михаил Петров")
        assertTrue(host.texts().toString(), "Установите трекер на телефон ребёнка и введите код" in host.texts())
        host.touch(host.activity.findViewById(R.id.infoImageView), millis = 3000)
        assertTrue(host.texts().toString(), "Где сейчас Михаил?" in host.texts())
        host.tap(R.id.furtherButton)
        assertTrue(host.texts().toString(), "Скачайте трекер на телефон ребёнка" in host.texts())
        host.tap(R.id.nextButton)
        // the code from the stub goes to the child's phone through the share sheet
        val chooser = shadowOf(host.activity).nextStartedActivity
        val shared = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val code = Regex("Код: (\\d+)").find(shared)!!.groupValues[1]
        // the step tells what the code has done so far: no phone is bound before the child enters it
        assertTrue(host.texts().toString(), "Код отправлен: телефон подключится, когда ребёнок введёт его в трекере" in host.texts())
        // the child's tracker app enters it: the stub binds that phone to Михаил
        assertTrue(server.fixture("bind", """{"code": "$code"}""").contains("602"))
        host.tap(R.id.completeButton)
        // the position screen loads the tracker state again: the linked phone opens the tracker's onboarding,
        // and below it the screen waits for the phone's first position
        assertEquals(R.id.trackerOnBoardingFragment, host.destination())
        host.back()
        assertTrue(host.texts().toString(), "Телефон ребёнка подключён, ждём первое местоположение" in host.texts())
    }

    @Test
    fun t5FixTrackerProblems() {
        locate(44.4991, 34.1602, """, "geolocation": false""")
        val host = tracker()
        assertEquals(R.id.fixTrackerIssueFragment, host.destination())
        val page = host.activity.findViewById<WebView>(R.id.fixIssueWebView)
        assertEquals(server.baseUrl + "web/tracker-help", shadowOf(page).lastLoadedUrl)
        // back leaves the instructions for the position screen, which does not open them again
        host.back()
        host.settle(2000)
        assertEquals(R.id.childPositionFragment, host.destination())
    }

    @Test
    fun t6OnboardingAndItsProUpsell() {
        val host = tracker("Михаил Петров")
        host.settle(3000)
        assertEquals(R.id.trackerOnBoardingFragment, host.destination())
        assertTrue(host.texts().toString(), "Дальше" in host.texts())
        host.tap(R.id.nextButton, 1500)
        host.tap(R.id.plugTrackerButton)
        assertEquals(R.id.paymentFragment, host.destination())
        // back past the onboarding: his phone is linked and has sent no position yet
        host.back()
        host.back()
        assertEquals(R.id.childPositionFragment, host.destination())
        assertTrue(host.texts().toString(), "Телефон ребёнка подключён, ждём первое местоположение" in host.texts())
        // the feed's card agrees: no position yet
        host.back()
        assertTrue(host.texts().toString(), "Информации пока нет" in host.texts())
    }
}
