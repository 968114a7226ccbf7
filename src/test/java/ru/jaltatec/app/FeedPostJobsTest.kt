package ru.jaltatec.app

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.net.URL
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view.GroupHeroesFragment
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view.GroupHeroesScreenEvent
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.feed.view.PostDescriptionDialogFragment
import ru.jaltatec.app.core.networking.feedScreen.UserFeedResponse
import ru.jaltatec.app.ui.main.sections.feed.presentation.FeedPresenter
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository
import ru.jaltatec.app.ui.main.sections.feed.view.FeedFragment
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedRankingPlace
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.feedScreen.recentMarks.Reward
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.wrappers.FeedPostWrapper

/** Feed jobs (F1–F7) from the app's start against the stub's seeded feed. */
@RunWith(RobolectricTestRunner::class)
class FeedPostJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Before
    fun reset() {
        server.fixture("reset", "{}")
    }

    private fun feed(): AppHost = AppHost().start().login("parent", "parent123").leaveReward().also { it.settle(2000) }

    private fun state() = JSONObject(server.fixture("feed-state"))

    private val AppHost.list: RecyclerView get() = activity.findViewById(R.id.feedRecyclerView)

    private fun AppHost.find(root: View = activity.window.decorView, test: (View) -> Boolean): View? {
        fun walk(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            test(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(root)
    }

    private fun AppHost.textView(text: String) = find { it is TextView && it.text.toString() == text }

    /** Scrolls the feed, and the carousels in its rows, until the text shows; gives its feed row. */
    private fun AppHost.reveal(text: String): View {
        revealInFeed(text)
        return row(textView(text) ?: error("'$text' shows in no view"))
    }

    private fun row(view: View): View {
        var v = view
        while (v.parent !is RecyclerView || (v.parent as View).id != R.id.feedRecyclerView) v = v.parent as View
        return v
    }

    private fun AppHost.rowTexts(row: View): List<String> {
        val out = mutableListOf<String>()
        find(row) { if (it is TextView && it.text.isNotBlank()) out += it.text.toString(); false }
        return out
    }

    /** The rating carousel, scrolled to in the feed. */
    private fun AppHost.ratings(): RecyclerView = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
        list.scrollToPosition(i); settle(150); list.findViewById<RecyclerView>(R.id.ratingsRecyclerView) }

    /**
     * Pulls the feed down at its top. The host does not draw, so the spinner's animation, whose
     * end hands the pull to the refresh listener, never ends: the listener is called as it would.
     */
    private fun AppHost.pull() {
        list.scrollToPosition(0); settle(300)
        val layout = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        assertTrue(layout.isEnabled)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle(2500)
    }

    private fun AppHost.send(text: String) {
        activity.findViewById<EditText>(R.id.message).setText(text)
        activity.findViewById<View>(R.id.sendImageView).performClick()
        settle(2500)
    }

    @Test
    fun f1FeedShowsEventsRefreshesAndReportsSeen() {
        // the teacher comments the last lesson up to today (from Saturday to Monday the seed's Tuesday comment is out of the feed's last three days)
        server.fixture("lesson-comment", """{"groupId": 2000, "text": "Принесите атлас к следующему уроку."}""")
        val host = feed()
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
        // marks, widgets, the teacher's comment, posts of the stub
        for (text in listOf("История", "Итоги периода уже готовы", "Принесите атлас к следующему уроку.",
            "Экскурсия в музей", "Родительское собрание", "Порадуйте одноклассника подарком")) host.reveal(text)
        // the rating widget's class card shows its five places
        val ratings = host.ratings()
        val card = (0 until ratings.adapter!!.itemCount).firstNotNullOf { i ->
            ratings.scrollToPosition(i); host.settle(150); ratings.findViewById<View>(R.id.ratingCommonGroupRoot)?.parent as? View }
        assertEquals(5, card.findViewById<RecyclerView>(R.id.ratingRecyclerView).childCount)
        // its places stand side by side as columns, each bar as high as its place's scalePercent makes it
        val columns = card.findViewById<RecyclerView>(R.id.ratingRecyclerView)
        val places = (columns.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
        val bars = (0 until columns.childCount).map { columns.getChildAt(it) }.sortedBy { it.left }.map { c ->
            assertEquals(columns.getChildAt(0).top, c.top)
            (places[columns.getChildAdapterPosition(c)] as FeedRankingPlace).scalePercent!! to c.findViewById<View>(R.id.progress).height
        }
        assertTrue(bars.toString(), bars.map { it.second }.distinct().size > 1)
        assertEquals(bars.toString(), bars.sortedBy { it.first }.map { it.second }, bars.map { it.second }.sorted())
        // once the card has moved her to her place, Мария's own column (2nd) is purple, the first other grey, the rest yellow
        host.settle(2000)
        fun tint(color: Int) = android.graphics.PorterDuffColorFilter(host.activity.getColor(color), android.graphics.PorterDuff.Mode.SRC_IN)
        assertEquals(listOf(R.color.dk_light_blue_gray, R.color.dk_perwinkle_blue, R.color.const_dk_yolk, R.color.const_dk_yolk, R.color.const_dk_yolk).map(::tint),
            (0 until columns.childCount).map { columns.getChildAt(it) }.sortedBy { it.left }.map { it.findViewById<View>(R.id.progress).background.colorFilter })
        // a new mark at the stub comes in with a pull to refresh
        fun recentMarks(): List<String> {
            host.list.scrollToPosition(0); host.settle(300)
            return host.rowTexts(host.list.layoutManager!!.findViewByPosition(0)!!)
        }
        assertFalse(recentMarks().toString(), "Биология" in recentMarks())
        server.fixture("marks", """{"personId": 601, "subjectId": 806, "value": 5}""")
        host.pull()
        assertTrue(recentMarks().toString(), "Биология" in recentMarks())
        // a recent mark with its reward goes through Java serialization, as a bundle would take it
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream())
            .writeObject(FeedRecentMark(categories = null, metadata = null, reward = Reward(imageUrl = "reward.png")))
        // a call that went through on its retry leaves the feed's next call all three retries
        val retry = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.fragments.filterIsInstance<FeedFragment>().first().presenter.retryManager
        val time = io.reactivex.schedulers.TestScheduler()
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { time }
        fun call(failures: Int): io.reactivex.observers.TestObserver<String> { var left = failures
            return io.reactivex.Single.fromCallable { if (left-- > 0) throw java.io.IOException() else "ok" }
                .retryWhen { it.flatMap(retry::observeRetry) }.test().also { time.advanceTimeBy(10, java.util.concurrent.TimeUnit.SECONDS) } }
        try { call(1).assertValue("ok"); call(3).assertValue("ok") }
        finally { io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null) }
        // a new post that is opened is reported as seen
        assertEquals(0, state().getJSONObject("posts").getJSONObject("1").getJSONArray("readBy").length())
        host.reveal("Родительское собрание").performClick(); host.settle(2000)
        assertEquals(R.id.postDetailsFragment, host.navController.currentDestination?.id)
        assertEquals(101, state().getJSONObject("posts").getJSONObject("1").getJSONArray("readBy").getInt(0))
        // so is a post of the class, which the app reports by its topic's key (group-2000)
        host.back()
        host.reveal("Экскурсия в музей").performClick(); host.settle(2000)
        assertEquals(101, state().getJSONObject("posts").getJSONObject("2").getJSONArray("readBy").getInt(0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun f1RatingCarouselShowsEachChildsSubjectCardsAndTheirTapsLead() {
        val host = feed()
        // each child's cards of a subject as the stub computes them from her marks (her place in the class, the
        // class's in the parallel, her reward, the marks that raise her average), and the screen a tap on each opens
        val cards = mapOf(
            "Мария Петрова" to listOf(listOf("Математика", "1", "место в классе") to R.id.subjectDetailsFragment,
                listOf("Математика", "5А", "1 место в параллели") to R.id.ratingBySubjectFragment,
                listOf("Три пятёрки подряд", "Поделиться") to R.id.rewardFragment,
                listOf("Математика", "4.83", "Средний балл", "0.17", "за неделю") to R.id.feedFragment,
                listOf("Русский язык", "4", "Получи 5 и за период выйдет", "5") to R.id.feedFragment),
            "Михаил Петров" to listOf(listOf("Математика", "4", "место в классе") to R.id.subjectDetailsFragment,
                listOf("Английский язык", "5А", "2 место в параллели") to R.id.ratingBySubjectFragment,
                listOf("Литература", "4", "Получи 5 и за период выйдет", "5") to R.id.feedFragment))
        val kinds = mapOf("Мария Петрова" to listOf(6, 6, 1, 2), "Михаил Петров" to listOf(6, 6, 0, 5))
        fun labels(card: View) = mutableListOf<TextView>().also { l -> host.find(card) { if (it is TextView && it.text.any(Char::isLetterOrDigit)) l += it; false } }
        fun besides(a: View, b: View) = box(a).let { ra -> box(b).let { rb -> ra.right <= rb.left && ra.centerY() in rb.top..rb.bottom } }
        for ((child, shown) in cards) {
            if (child != "Мария Петрова") host.chooseChild(child)
            // the schedule card's label, when the stub's day gives one (during its lessons white on blue or orange), reads on its ground
            host.list.scrollToPosition(0); host.settle(300)
            host.activity.findViewById<TextView>(R.id.feedScheduleLabel).takeIf { it.isShown }?.let { assertTrue("${it.text}", host.contrastOnGround(it) >= 4.5) }
            val list = (host.ratings().adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.map { (it as FeedItem).viewType }
            assertEquals(child, kinds[child], listOf(FeedItem.ViewType.RATING_PERSONAL_PLACE_BY_SUBJECT, FeedItem.ViewType.RATING_GROUP_PLACE_BY_SUBJECT,
                FeedItem.ViewType.RATING_ACHIEVEMENTS, FeedItem.ViewType.RATING_AVG_MARK_CORRECTION).map { kind -> list.count { it == kind } })
            // every card's texts read on the carousel's ground (or the card's own), the parallel card names its number, and the
            // average change's card sets the average beside its label and the change on its trend beside its period
            val all = host.ratings().let { ratings -> (0 until ratings.adapter!!.itemCount).flatMap { i ->
                ratings.scrollToPosition(i); host.settle(150)
                val card = ratings.findViewHolderForAdapterPosition(i)!!.itemView
                assertTrue(host.seen(card))
                card.findViewById<View>(R.id.avgChangeRoot)?.let { c -> for ((a, b) in listOf(R.id.averageMark to R.id.averageLabel, R.id.trendContainer to R.id.trendTextRow))
                    assertTrue(host.rowTexts(c).toString(), besides(c.findViewById(a), c.findViewById(b))) }
                labels(card).onEach { assertTrue("${it.text}", host.contrastOnGround(it) >= 4.5) }.map { it.text.toString() } } }
            assertTrue(all.toString(), "Место в параллели" in all)
            for ((texts, screen) in shown) {
                val ratings = host.ratings()
                val card = (0 until ratings.adapter!!.itemCount).firstNotNullOf { i -> ratings.scrollToPosition(i); host.settle(150)
                    ratings.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { host.rowTexts(it).containsAll(texts) } }
                // the card and each of its texts lie whole in the window, the texts standing out from their ground
                assertTrue(texts.toString(), host.seen(card))
                val labels = labels(card)
                for (v in labels + card) assertTrue("$texts: $v", Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height })
                for (v in labels) assertTrue("$texts: ${v.text}", host.contrastOnGround(v) >= 4.5)
                host.touch(card)
                assertEquals(texts.toString(), screen, host.navController.currentDestination?.id)
                if (screen != R.id.feedFragment) host.back()
            }
        }
    }

    @Test
    fun f2ReactToAPostAndTakeItBack() {
        val host = feed()
        fun counter() = host.reveal("Экскурсия в музей").findViewById<TextView>(R.id.likesCounterTextview).text.toString()
        fun like() { host.reveal("Экскурсия в музей").findViewById<View>(R.id.likeTextview).performClick(); host.settle(2000) }
        fun vote() = state().getJSONObject("posts").getJSONObject("2").getJSONObject("likes").optString("101", "")
        // the like comes to the feed as a new one: the feed shown before keeps the post as it was
        val repository = FeedPresenter::class.java.getDeclaredField("repository").apply { isAccessible = true }.get(
            (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
                .childFragmentManager.fragments.filterIsInstance<FeedFragment>().first().presenter) as FeedRepository
        fun userVote(feed: UserFeedResponse) = feed.feed!!.filterIsInstance<FeedPostWrapper>().first { it.content.id == 2L }.content.likes?.userVote
        val shown = repository.lastFeedResponseSubject.value!!
        assertEquals("1", counter())
        like()
        assertEquals("Вы и 1", counter())
        assertEquals("Like", vote())
        assertEquals(Likes.ReactionType.Like, userVote(repository.lastFeedResponseSubject.value!!))
        assertEquals(null, userVote(shown))
        like()
        assertEquals("1", counter())
        assertEquals("", vote())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun f3PostCommentsCommentAndUnsubscribe() {
        val host = feed()
        host.reveal("Экскурсия в музей").performClick(); host.settle(2500)
        assertEquals(R.id.postDetailsFragment, host.navController.currentDestination?.id)
        assertTrue(host.texts().toString(), "Нужно ли брать сменную обувь?" in host.texts() && "Нет, только рюкзак и воду." in host.texts())
        fun comments() = state().getJSONObject("posts").getJSONObject("2").getJSONArray("comments").length()
        host.send("") // not sent: the code checks for an empty message
        assertEquals(1, comments())
        host.send("Спасибо, возьмём воду")
        assertTrue(host.texts().toString(), "Спасибо, возьмём воду" in host.texts())
        assertEquals(2, comments())
        // the line drawn under the reply before it leaves the new comment's author on the list's white
        val name = generateSequence(host.textView("Спасибо, возьмём воду")) { it.parent as? View }.first { it.parent is RecyclerView }
            .findViewById<TextView>(R.id.commentAuthorTextView)
        assertTrue(host.seen(name))
        val at = IntArray(2).also(name::getLocationInWindow)
        assertEquals(android.graphics.Color.WHITE, host.bitmap().getPixel(at[0] + 1, at[1] + 1))
        // the club's post: unsubscribe from its club in the post's menu
        host.back()
        host.reveal("Турнир по шахматам").performClick(); host.settle(2500)
        host.activity.findViewById<Toolbar>(R.id.postDetailsToolbar).menu.performIdentifierAction(R.id.actionUnsubscribe, 0)
        host.settle(2000)
        assertTrue(host.texts().toString(), "Вы отписались от сообщества" in host.texts())
        assertEquals(101, state().getJSONObject("clubs").getJSONObject("901").getJSONArray("declined").getInt(0))
    }

    @Test
    fun f4PostImageAndItsWholeText() {
        val host = feed()
        // the image opens by its address at the stub, full screen in the viewer that takes it
        host.reveal("Экскурсия в музей").findViewById<View>(R.id.contentImageView).performClick(); host.settle()
        val image = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, image.action)
        assertTrue(image.dataString, image.dataString!!.startsWith(server.baseUrl + "static/img/post-2"))
        // the post's page shows its whole text
        host.reveal("Экскурсия в музей").performClick(); host.settle(2500)
        assertTrue(host.texts().toString(), "В пятницу 5А идёт в краеведческий музей. Сбор в 9:00 у школы." in host.texts())
    }

    @Test
    fun aPostsDescriptionSheetKeepsItsTextAsTheScreenIsRecreated() {
        val host = feed()
        // the description sheet is open as the screen turns (the activity is recreated with it): it shows its text again
        PostDescriptionDialogFragment.getInstance("Описание фотографии")
            .show((host.activity as MainActivity).supportFragmentManager, PostDescriptionDialogFragment.TAG)
        host.settle()
        host.activity.recreate()
        host.settle(2500)
        assertTrue(host.texts().toString(), "Описание фотографии" in host.texts())
    }

    @Test
    fun f5AcceptAClubAndDeclineTopics() {
        val host = feed()
        host.reveal("Вступить")
        host.clickText("Вступить"); host.settle(1500)
        host.reveal("Вы вступили в сообщество «Шахматный клуб»")
        assertEquals(101, state().getJSONObject("clubs").getJSONObject("901").getJSONArray("members").getInt(0))
        host.reveal("Не сейчас")
        host.clickText("Не сейчас"); host.settle(1500)
        assertTrue(host.textView("Подпишитесь на интересные сообщества") == null)
        assertTrue(state().getJSONObject("autosub").getJSONObject("101").getBoolean("closed"))
    }

    @Test
    fun f6OnboardingStoriesPlayAndClose() {
        val first = feed()
        first.activity.finish()
        server.fixture("onboarding", """{"experimentId": "feed-stories", "isShowPurchaseScreen": false, "screens": [
            {"image": null, "title": "Всё о школе в ленте", "subtitle": "Оценки и домашние задания"},
            {"image": null, "title": "Дайте пять", "subtitle": "Поддержите одноклассников"}]}""")
        val host = AppHost().start(); host.settle(3000)
        assertEquals(R.id.onBoardingFragment, host.navController.currentDestination?.id)
        assertTrue(host.texts().toString(), "Всё о школе в ленте" in host.texts())
        host.clickText("Далее")
        assertTrue(host.texts().toString(), "Дайте пять" in host.texts())
        host.clickText("Далее")
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
        assertTrue(server.fixture("telemetry").contains("onboardingShown"))
    }

    @Test
    fun f7GroupHeroesPageAndAGiftFromThere() {
        val host = feed()
        host.reveal("Выберите героя недели")
        host.textView("Выберите героя недели")!!.let { var v = it; while (!v.isClickable) v = v.parent as View; v.performClick() }
        host.settle(2000)
        assertEquals(R.id.groupHeroesFragment, host.navController.currentDestination?.id)
        val web = host.find { it is WebView } as WebView
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.contains("/web/group-heroes?"))
        // a pull hands Refresh to the screen's view model, as the pull-refresh indicator does: a new WebView loads the page again
        ((host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.fragments.filterIsInstance<GroupHeroesFragment>().first())
            .viewModel.onNewEvent(GroupHeroesScreenEvent.Refresh)
        host.settle(2000)
        val again = host.find { it is WebView } as WebView
        assertNotSame(web, again)
        assertEquals(page, shadowOf(again).lastLoadedUrl)
        // the page's gift button hands a classmate to the app
        val html = URL(page).readText()
        val literal = Regex("openGiftsScreen\\((.*?), false\\)").find(html)!!.groupValues[1]
            .replace("&quot;", "\"").replace("&#x27;", "'").replace("&amp;", "&")
        val person = Json.decodeFromString(String.serializer(), literal)
        val bridge = shadowOf(again).getJavascriptInterface("MobileFunction")
        bridge.javaClass.getMethod("openGiftsScreen", String::class.java, Boolean::class.javaPrimitiveType).invoke(bridge, person, false)
        host.settle(2000)
        assertEquals(R.id.giftSendNavigationGraph, host.navController.currentDestination?.parent?.id)
    }

    @Test
    fun failedFeedLoadShowsItsRetryAndARefusedCommentKeepsItsText() {
        server.fixture("feed-outage", """{"on": true}""")
        val host = feed()
        host.reveal("Не удалось загрузить ленту. Потяните вниз, чтобы обновить")
        server.fixture("feed-outage", """{"on": false}""")
        host.pull()
        host.reveal("Экскурсия в музей").performClick(); host.settle(2500)
        host.send("   ")
        assertTrue(host.activity.findViewById<View>(R.id.sendImageView).isEnabled)
        assertEquals("   ", host.activity.findViewById<EditText>(R.id.message).text.toString())
        assertEquals(1, state().getJSONObject("posts").getJSONObject("2").getJSONArray("comments").length())
    }
}
