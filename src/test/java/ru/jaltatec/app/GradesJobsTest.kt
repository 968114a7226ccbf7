package ru.jaltatec.app

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.jaltatec.core.networking.models.Category
import ru.jaltatec.core.networking.subjectDetailsScreen.Ranking
import ru.jaltatec.core.networking.subjectDetailsScreen.RankingPlace

/**
 * Grades, rating and period-results jobs from the app's start against the stub. A second
 * start in the same JVM does not show the login screen again (the account outlives a test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GradesJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /** Each test starts from the seeded marks (one adds its own). */
    @Before
    fun seeded() {
        server.fixture("reset", "{}")
    }

    /** Whether a text colour reads on its ground: their luminances differ by more than half. */
    private fun reads(text: Int, ground: Int) = Math.abs(Color.luminance(text) - Color.luminance(ground)) > 0.5f

    /** Each row is one line: the parts shown side by side, left to right, across the first one's height. */
    private fun oneLine(rows: List<View>, vararg ids: Int) = rows.forEach { row ->
        val parts = ids.map { row.findViewById<View>(it) }
        parts.zipWithNext { a, b -> assertTrue("${box(a)} ${box(b)}", a.isShown && b.isShown && box(a).right <= box(b).left) }
        for (v in parts) assertTrue("${box(v)} ${box(parts[0])}", box(v).top < box(parts[0]).bottom && box(v).bottom > box(parts[0]).top)
    }

    /** The list's places: a higher average never has a shorter bar, and not every bar is as long. */
    private fun barsFollowAverages(places: androidx.recyclerview.widget.RecyclerView) = (0 until places.childCount).map { places.getChildAt(it) }
        .map { it.findViewById<android.widget.TextView>(R.id.avgTextView).text.toString().toDouble() to it.findViewById<View>(R.id.progressContainer).width }
        .let { bars -> for (a in bars) for (b in bars) assertTrue(bars.toString(), a.first <= b.first || a.second >= b.second); assertTrue(bars.toString(), bars.map { it.second }.distinct().size > 1) }

    /**
     * The personal tab: every place of the class (5) and of the parallel (7), one line each, the child's own (in class: [own]) marked,
     * each change pill's text reading on its pill; the best subjects one line each.
     */
    private fun AppHost.personalPlaces(own: String) {
        val pills = mutableListOf<android.widget.TextView>()
        for ((id, count) in listOf(R.id.ratingInClassRecyclerView to 5, R.id.ratingInParallelRecyclerView to 7)) {
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(id)
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            assertEquals(count, rows.size)
            assertEquals(own, rows.single { it.isSelected }.findViewById<android.widget.TextView>(R.id.achievePlaceTextView).text.toString())
            oneLine(rows, R.id.placeTextView, R.id.avatarImageView, R.id.progressTextView, R.id.avgTextView)
            barsFollowAverages(list)
            pills += rows.map { it.findViewById<android.widget.TextView>(R.id.trendTextView) }.filter { it.isShown }
        }
        assertTrue(pills.isNotEmpty())
        for (pill in pills) {
            assertTrue(seen(pill))
            val ground = box(pill).let { bitmap().getPixel(it.left + 1, it.centerY()) }
            assertTrue("${pill.text}: ${Integer.toHexString(pill.currentTextColor)} on ${Integer.toHexString(ground)}", reads(pill.currentTextColor, ground))
        }
        val subjects = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.subjectsRecyclerView)
        oneLine((0 until subjects.childCount).map { subjects.getChildAt(it) }, R.id.subjectName, R.id.avgTextView, R.id.placeImageView, R.id.arrowButton)
    }

    private fun AppHost.shows(vararg expected: String) =
        texts().let { assertTrue(it.toString(), it.containsAll(expected.toList())) }

    private fun open(): AppHost {
        val host = AppHost().startLoggedIn()
        return host.leaveReward()
    }

    /** Scrolls the screen's scrollable Compose list until a node shows the text. */
    private fun AppHost.scrollTo(text: String) {
        repeat(12) {
            if (text in texts()) return
            nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
            settle(300)
        }
    }

    /** The texts of the Compose nodes, placed or not (the period results' pager shows outside the views' walk). */
    private fun AppHost.nodeTexts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the looper until the text shows (the other tests' screens still run beside this one). */
    private fun AppHost.waitFor(text: String) {
        repeat(40) { if (text in texts() || text in nodeTexts()) return; settle(250) }
    }

    /** Runs the looper until a Compose node shows the text (a view may show it before). */
    private fun AppHost.waitForNode(text: String) {
        repeat(40) { if (text in nodeTexts()) return; settle(250) }
    }

    private fun AppHost.gradesTab() {
        activity.findViewById<View>(R.id.grades_navigation_graph).performClick()
        settle(2500)
    }

    /** A subject's details, opened from the grades tab's list. */
    private fun AppHost.subjectDetails(subject: String) {
        gradesTab()
        waitForNode("Математика")
        scrollTo(subject)
        tapText(subject, 3000)
        waitForNode("Оценки")
    }

    /** The common rating, opened by the rating widget atop the grades tab's current period. */
    private fun AppHost.ratingFromGrades() {
        gradesTab()
        waitForNode("Общий рейтинг")
        tapText("Общий рейтинг", 2500)
    }

    /** Scrolls the feed, and the carousels in its rows, until the text shows, then clicks it. */
    private fun AppHost.clickInFeed(text: String) {
        settle(2000)
        revealInFeed(text)
        clickText(text)
    }

    @Test
    fun gradesBySubjectAndTheCommonRatingShowTheStubsMarks() {
        val host = open()

        // G1: the grades tab, Мария's current quarter; Математика 5 5 4 5 5 5 averages 29 / 6,
        // with her places in class and parallel
        host.gradesTab()
        assertEquals(R.id.gradesTabsFragment, host.navController.currentDestination?.id)
        host.waitFor("4.83")
        host.shows("2 четверть", "Математика", "4.83", "Средний балл", "место в классе", "место в параллели")
        // the subject's card is drawn in its mood's colour under its white name and average
        val card = host.tagged("subjectCardRoot").first().boundsInWindow
        assertNotEquals(Color.WHITE, host.bitmap().getPixel(card.left.toInt() + 6, card.top.toInt() + 24))
        // under it the minis' captions stand apart, not run together as "место в классеместо в параллелиТри пятёрки подряд"
        val captions = listOf("место в классе", "место в параллели", "Три пятёрки подряд").map { host.node(it).boundsInWindow }
        captions.zipWithNext { a, b -> assertTrue("$a $b", a.top == b.top && a.right < b.left) }
        // on the Общий рейтинг card her class place, the olive 2 over "В классе", reads at 3:1 on its badge (where the digit lies on it)
        val inClass = host.node("В классе").boundsInWindow
        val place = host.nodes().single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "2" } == true &&
            n.boundsInWindow.let { it.bottom <= inClass.top && it.left < inClass.right && it.right > inClass.left } }.boundsInWindow
        val badge = host.nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && it.boundsInWindow.contains(place.center) }.boundsInWindow
        val digit = place.intersect(badge).run { android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) }
        host.contrastOnGround(host.pixels(digit)).let { assertTrue("$it", it >= 3.0) }

        // R1: the grades tab's rating widget opens the common rating's personal tab: her class's places
        // (the leader's average 4.73), best subject Математика (4.83, up 0.17 on the week before)
        host.tapText("Общий рейтинг", 2500)
        assertEquals(R.id.ratingTabsFragment, host.navController.currentDestination?.id)
        host.shows("Личный", "Место в классе", "4.73", "Лучшие предметы", "Математика", "4.83")
        // every place of 5А and of the parallel, one line each: hers second in 5А (4.65)
        host.personalPlaces(own = "2")
        host.back()
        // R1 for Михаил, fourth in 5А: his own place shows, and so after four twos of his and a pull drop him to fifth
        // (before another study year is chosen below: a child chosen then may load with that year's group)
        host.chooseChild("Михаил Петров")
        host.ratingFromGrades()
        host.personalPlaces(own = "4")
        repeat(4) { server.fixture("marks", """{"personId": 602, "subjectId": 801, "value": 2}""") }
        host.pullToRefresh(R.id.swipeToRefresh)
        host.personalPlaces(own = "5")
        host.back()
        host.chooseChild("Мария Петрова")

        // the first quarter: no marks yet, Математика's final 5 for it
        host.tapText("2 четверть")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        host.settle(2500)
        host.shows("1 четверть", "Математика", "Оценок пока нет")
        assertTrue(host.texts().toString(), "4.83" !in host.texts())
        // nothing to rank there: the subjects show no place ("null, место в классе" before)
        assertTrue(host.texts().toString(), "null" !in host.texts())
        // the study year before (listed first): 4А's second semester, Математика 4 5 4
        host.clickText("Учебный год")
        host.tapText(host.nodeTexts().first { it.endsWith("учебный год") }, 500)
        host.tapText("Выбрать", 2500)
        host.waitFor("4.33")
        host.shows("2 полугодие", "Математика", "4.33")
        // with the bottom bar shown, Русский язык lies further down the list
        host.scrollTo("Русский язык")
        host.shows("Русский язык", "4.5")
        // the list ends with the survey beside "Нравится эта страница?"; its button opens the survey's page
        host.scrollTo("Пройти опрос")
        host.tapText("Пройти опрос")
        val opened = generateSequence { org.robolectric.Shadows.shadowOf(host.activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(server.baseUrl + "web/survey", opened.dataString)
    }

    @Test
    fun theStudyYearSheetKeepsItsYearsAsTheScreenIsRecreated() {
        val host = open()
        host.gradesTab()
        // the study year sheet is open as the screen turns (the activity is recreated with it): it lists the years again
        host.clickText("Учебный год")
        host.activity.recreate()
        host.settle(2500)
        assertTrue(host.nodeTexts().toString(), host.nodeTexts().any { it.endsWith("учебный год") })
    }

    @Test
    fun finalGradesShowEachPeriodUnderItsNumber() {
        // G2: Мария's first-quarter final marks under I, the current quarter II, then the year
        val host = open()
        host.gradesTab()
        host.clickText("Итоговые")
        host.waitForNode("Годовая")
        host.shows("Математика", "Русский язык", "I", "II", "Годовая", "5", "4")
        assertTrue(host.texts().toString(), "III" !in host.texts())
    }

    @Test
    fun subjectDetailsShowMarksAndTheLockedMarksToGet() {
        // G3: История from the grades list: 4 4, two fives lift the quarter to 5; how many is Pro
        // content, so a non-Pro parent sees "x " with a lock in place of the count
        val host = open()
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        // the texts of the marks widget, whose average tile shows a change only against an average a week ago
        fun marks() = texts(host.tagged("averageMarkValue").first().parent!!)
        host.subjectDetails("Математика")
        assertTrue(marks().toString(), "0.17" in marks())
        host.back()
        host.subjectDetails("История")
        assertEquals(R.id.subjectDetailsFragment, host.navController.currentDestination?.id)
        host.shows("История", "2 четверть", "Оценки", "Средний балл", "Получи ", "x ")
        assertTrue(host.texts().toString(), "2 x " !in host.texts())
        // her place's row and the average's tile: with no average a week ago, no (empty) change pill
        val row = host.clickable(host.node("Место в 5А"))
        assertTrue(texts(row).toString(), "" !in texts(row))
        assertTrue(marks().toString(), "" !in marks())
        // a place with her class's and the parallel's ranking goes through Java serialization, as a bundle would take it
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream())
            .writeObject(RankingPlace(ranking = Ranking(place = 2), contextGroupRanking = Ranking(place = 1)))
    }

    @Test
    fun markDetailsShowTheMarkAndItsAverages() {
        // G5: a mark of Математика from its subject details: the mark card, the average, the report;
        // with a control work's five beside her 5 5 4 5 5 5
        server.fixture("marks", """{"personId": 601, "subjectId": 801, "value": 5, "workType": "ControlWork"}""")
        val host = open()
        host.subjectDetails("Математика")
        host.tapText("4", 3000)
        host.waitFor("Ваша оценка")
        assertEquals(R.id.markDetailsFragment, host.navController.currentDestination?.id)
        host.shows("Математика", "Ваша оценка", "4", "Ответ на уроке")
        // the header's close shows its icon on the mood's colour
        assertTrue(!host.icon("Закрыть").boundsInWindow.isEmpty)
        // her classmates in that lesson: she alone got a mark there, a 4
        host.shows("Одноклассники", "1 ученик")
        assertTrue(host.texts().toString(), host.texts().none { it.startsWith("0 ") })
        // the classmates' marks sort by mood, one without a mood or with an unknown one last
        assertEquals(listOf("5", "3", "4", "2"), listOf(Category(value = "4"), Category(mood = "Bad", value = "3"),
            Category(mood = "Good", value = "5"), Category(mood = "Unknown", value = "2")).sortedWith(Category.moodAndValueComparator).map { it.value })
        // the header's work type stands on its colour, not on white; the push promo covers no text of its card
        fun bounds(text: String) = host.node(text).boundsInWindow
        val work = bounds("Ответ на уроке")
        assertNotEquals(Color.WHITE, host.bitmap().getPixel(work.left.toInt() + 1, work.top.toInt() + 1))
        val promo = bounds("Подключите push-уведомления и узнавайте об оценках сразу")
        for (text in listOf("Дневник сейчас", "Мария получила новую оценку")) assertTrue(text, !promo.overlaps(bounds(text)))
        // and the promo's dark text under its card stands on a light ground (the colour most of its box shows)
        val shot = host.bitmap()
        val ground = (promo.left.toInt() until promo.right.toInt()).flatMap { x ->
            (promo.top.toInt() until promo.bottom.toInt().coerceAtMost(shot.height)).map { y -> shot.getPixel(x, y) } }
            .groupingBy { it }.eachCount().maxBy { it.value }.key
        assertTrue(Integer.toHexString(ground), Color.luminance(ground) > 0.5f)
        // the subject's summary below the mark card
        host.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.markDetailsRecyclerView)!!.scrollToPosition(2)
        host.waitForNode("Итоги по предмету")
        // the average of the important (control) works beside the average
        host.shows("по важным работам", "5.0")
        // the chart opens the averages over the period
        val card = host.tagged("chartCard").first()
        fun clickable(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { c -> c.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: clickable(c) }
        clickable(card)!!.config[SemanticsActions.OnClick].action!!.invoke()
        host.settle(2500)
        assertEquals(R.id.markDetailsAverageMarksBottomSheet, host.navController.currentDestination?.id)
        host.shows("Средний балл", "По важным работам", "4.86")
        // the report chart of the quarter: her weekly average and the class's, each line ending in a
        // point; their numbers are Pro content, so a non-Pro parent's points carry none
        host.shows("1 чет.", "2 чет.", "Ваш средний балл", "Средний балл класса")
        // the sheet shows its header (the averages and the place), the legend and the periods beside the chart
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED // drawn up, as a finger would
        host.settle(500)
        for (id in listOf(R.id.leftMark, R.id.rightMark, R.id.ratingPosition, R.id.studentAvg, R.id.classAvg, R.id.periodsContainer))
            assertTrue(host.seen(sheet.findViewById(id)))
        // its summary: each value over its title (the averages, her place on its rhombus), the three side by side, all reading on their ground
        val summary = listOf(R.id.leftMark to R.id.leftMarkTitle, R.id.rightMark to R.id.rightMarkTitle, R.id.ratingPosition to R.id.ratingTitle)
            .map { (value, title) -> sheet.findViewById<android.widget.TextView>(value) to sheet.findViewById<android.widget.TextView>(title) }
        summary.zipWithNext { a, b -> assertTrue("${box(a.second)} ${box(b.second)}", box(a.second).right <= box(b.second).left) }
        for ((value, title) in summary) {
            assertTrue("${box(value)} ${box(title)}", box(value).bottom <= box(title).top && box(value).centerX() in box(title).left..box(title).right)
            for (text in listOf(value, title)) host.contrastOnGround(text).let { assertTrue("${text.text}: $it", it >= 4.5) }
        }
        // loaded: no spinner and no refresh button; the period chips stand in one row
        val periods = sheet.findViewById<android.view.ViewGroup>(R.id.periodsContainer)
        for (id in listOf(R.id.progress, R.id.refreshButton)) assertTrue(!(periods.parent as View).findViewById<View>(id).isShown)
        assertEquals(1, (0 until periods.childCount).map { periods.getChildAt(it).top }.distinct().size)
        fun charts(v: View): List<LineChart> = if (v is LineChart) listOf(v) else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { charts(g.getChildAt(it)) } }.orEmpty()
        val chart = charts(ShadowDialog.getLatestDialog().window!!.decorView).single()
        val sets = chart.data.dataSets
        assertEquals(4, sets.size)
        assertEquals(4.86f, sets[1].entries.single().y, 0.001f)
        assertEquals(" ", sets[1].valueFormatter.getFormattedValue(4.83f, sets[1].entries.single(), 1, chart.viewPortHandler))
        // she leaves the app with the sheet open: the platform parcels the activity's saved state (the sheet's mark, its
        // lesson's date among it), and the activity comes back from it with the sheet and its one chart, not a second on top
        val state = android.os.Bundle().also { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host.activity, it) }
        android.os.Parcel.obtain().run { writeBundle(state); recycle() }
        host.activity.recreate()
        host.settle(2500)
        assertEquals(R.id.markDetailsAverageMarksBottomSheet, host.navController.currentDestination?.id)
        charts(ShadowDialog.getLatestDialog().window!!.decorView).single()
    }

    /** Scrolls the period results to the page at the index. */
    private fun AppHost.showPage(index: Int) {
        tagged("periodResultsContentContainer").first()
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        settle(1000)
    }

    /** Shares the period-results page at the index by its "Поделиться" button: the text it sends. */
    private fun AppHost.sharePage(index: Int): String? {
        showPage(index)
        tapText("Поделиться", 2500)
        settle(1000)
        return org.robolectric.Shadows.shadowOf(activity).nextStartedActivity!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    /** The shown period page's buttons: its clickable nodes with a text. */
    private fun AppHost.pageButtons() = nodes(merged = true).filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) != null }

    /**
     * The period pages' art lies under none of their texts and hides none of the podium: "N оценок" and the first five's
     * teacher line read on their ground in both halves; the place page's three places show whole above its buttons,
     * each avatar's circle on its ground, each step in its own colour.
     */
    private fun AppHost.periodArtLeavesTextsAndPodium() {
        for ((page, line) in listOf(0 to Regex("\\d+ оценок"), 1 to Regex("Поставил\\(а\\) .+"))) {
            showPage(page)
            nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { line.matches(it.text) } }.boundsInWindow.run {
                for ((top, bottom) in listOf(top to center.y, center.y to bottom))
                    contrastOnGround(pixels(android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()))).let { assertTrue("page $page: $it", it >= 4.5) }
            }
        }
        showPage(2)
        val shot = bitmap()
        val density = app.resources.displayMetrics.density
        val buttonsTop = pageButtons().minOf { it.boundsInWindow.top }
        val images = nodes().filter { SemanticsProperties.ContentDescription in it.config && it.boundsInWindow.center.x in 0f..shot.width.toFloat() }
        val (avatars, steps) = listOf(66, 92).map { dp -> images.filter { it.size.width == Math.round(dp * density) } }
        for (place in avatars + steps) place.boundsInWindow.let { assertTrue("$it", it.height == place.size.height.toFloat() && it.bottom <= buttonsTop) }
        assertEquals(3, avatars.size)
        for (avatar in avatars) avatar.boundsInWindow.run { assertNotEquals(shot.getPixel(left.toInt() + 1, top.toInt() + 1), shot.getPixel(center.x.toInt(), center.y.toInt())) }
        assertEquals(3, steps.map { it.boundsInWindow.center.let { c -> shot.getPixel(c.x.toInt(), c.y.toInt()) } }.distinct().size)
    }

    @Test
    fun periodResultsShowTheirPagesAndShareOne() {
        // G6: the feed's period-results widget opens their pages; sharing one sends its image with the page's text;
        // a 3 in Биология eight days ago: her average there rose this week
        server.fixture("marks", """{"personId": 601, "subjectId": 806, "value": 3, "daysAgo": 8}""")
        val host = open()
        host.clickInFeed("Итоги периода уже готовы")
        host.waitFor("Оценки за 2 четверть")
        host.shows("Оценки за 2 четверть")
        host.tapText("Сохранить картинку", 2500)
        host.settle(1000)
        val shared = org.robolectric.Shadows.shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared?.action)
        assertEquals("Мария получил(а) 18 оценок за 2 четверть", shared!!.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(shared.hasExtra(Intent.EXTRA_STREAM))
        // the next page: the period's first five, shared with its own text
        val five = host.sharePage(1)
        assertTrue(five, five!!.startsWith("Мария получил(а) первую пятёрку за 2 четверть: "))
        // the class's leading subjects, the weeks gone, the expected marks and the week's rise: their buttons say "Поделиться" too
        assertEquals("5А первый в параллели: Математика, Биология, История", host.sharePage(3))
        assertEquals("2 четверть: прошло недель — 5 из 9", host.sharePage(5))
        assertEquals("Мария: ожидаемые оценки за 2 четверть", host.sharePage(6))
        assertEquals("Мария: средний балл по предмету Биология вырос с 3 до 4", host.sharePage(7))
        // each page shows its two buttons whole on the phone's screen: at a Material button's height at least, none of it cut off
        for (page in 0..7) {
            host.showPage(page)
            val buttons = host.pageButtons()
            assertEquals("page $page", 2, buttons.size)
            for (b in buttons) assertTrue("page $page: ${b.size} ${b.boundsInWindow}", b.size.height >= ButtonDefaults.MinHeight.value *
                host.app.resources.displayMetrics.density && b.boundsInWindow.height == b.size.height.toFloat())
        }
        host.periodArtLeavesTextsAndPodium()
    }

    @Test
    @Config(qualifiers = "+night")
    fun onADarkDeviceThePeriodPagesTheFirstFivesShareLabelAndTheMarksCardTitleRead() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // the period pages' texts and podium clear of their art, the first five's "Поделиться" (large, 20sp bold) on its
        // white button, "Оценки" on the subject's dark marks card
        val host = open()
        host.clickInFeed("Итоги периода уже готовы")
        host.waitFor("Оценки за 2 четверть")
        host.periodArtLeavesTextsAndPodium()
        host.showPage(1)
        host.contrastOnGround("Поделиться").let { assertTrue("Поделиться: $it", it >= 3.0) }
        host.back()
        host.subjectDetails("История")
        host.contrastOnGround("Оценки").let { assertTrue("Оценки: $it", it >= 4.5) }
    }

    @Test
    fun howToRaiseTheAverageShowsTheMarksToGetWithTheirCountsLocked() {
        // G4: История 4 4 (average 4, a 4 for the quarter): two fives lift it to 4.5, a 5 for the
        // quarter; how many is Pro content, so a non-Pro parent sees a lock for the count
        val host = open()
        host.gradesTab()
        host.waitFor("Математика")
        host.scrollTo("История")
        host.shows("Можно повысить", "до")
        assertTrue(host.tagged("marksToAchieveLock").isNotEmpty())
    }

    @Test
    fun groupRatingShowsTheClassesPlacesBySubject() {
        // R2: the common rating's classes tab: 5А's place among the parallel's classes by subject
        val host = open()
        host.ratingFromGrades()
        host.clickText("Классы")
        host.settle(2500)
        host.shows("Математика", "5А", "1", "История")
        // each subject's row shows 5А reading on its class's circle (white on white before)
        val subjects = host.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ratingGroupRecyclerView)
        val names = (0 until subjects.childCount).map { subjects.getChildAt(it).findViewById<android.widget.TextView>(R.id.classNameTextView) }
        assertTrue(names.isNotEmpty())
        for (name in names) {
            assertTrue(host.seen(name))
            assertEquals("5А", name.text.toString())
            host.contrastOnGround(name).let { assertTrue("$it", it >= 4.5) }
        }
    }

    @Test
    fun ratingBySubjectShowsTheWeeksClassCards() {
        // R3: Математика's rating of the parallel's classes this week, with her average's weekly change,
        // from Математика among the common rating's best subjects
        val host = open()
        host.ratingFromGrades()
        host.clickText("Математика")
        host.settle(2500)
        host.shows("Математика", "Сегодня ваш класс на 1 месте", "5А", "5Б", "Изменение вашего среднего балла", "0.17")
        // her own change of the week shows on 5А's card
        val change = host.activity.findViewById<View>(R.id.youAvgChange)
        assertTrue(change.isShown)
        assertEquals("0.17", change.findViewById<android.widget.TextView>(R.id.averageTextView).text.toString())
        // the card's column scrolls by itself: its week, the classes' places and her change come into the window
        fun cardShown(change: View): View {
            val card = generateSequence(change) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
            for (v in listOf(card.findViewById(R.id.dateRangeTextView), card.findViewById<View>(R.id.recyclerView), change)) assertTrue(host.seen(v))
            // above the places sheet, not under it
            val sheetTop = IntArray(2).also(host.activity.findViewById<View>(R.id.bottomSheet)::getLocationInWindow)[1]
            val at = IntArray(2).also(change::getLocationInWindow)[1]
            assertTrue("$at + ${change.height} > $sheetTop", at + change.height <= sheetTop)
            return card
        }
        val card = cardShown(change)
        // her change reads on its pill; the shown class's tile (5А) looks chosen beside the others
        val shot = host.bitmap()
        fun at(v: View, x: Int) = IntArray(2).also(v::getLocationInWindow).let { shot.getPixel(it[0] + x, it[1] + v.height / 2) }
        val own = change.findViewById<android.widget.TextView>(R.id.averageTextView)
        assertTrue(reads(own.currentTextColor, at(own, own.width - 2)))
        assertEquals(own.width / 2f, own.totalPaddingLeft + own.layout.getLineLeft(0) + own.layout.getLineWidth(0) / 2, 2f)
        val tiles = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        val chosen = tiles.single { it.isSelected }
        for (tile in tiles - chosen) assertNotEquals(at(chosen, 1), at(tile, 1))
        // the best's changes: of 5А's best only she has an average a week ago, so hers alone shows, marked, with her avatar
        val top = card.findViewById<View>(R.id.avgTop1)
        val topChange = top.findViewById<android.widget.TextView>(R.id.averageTextView)
        assertEquals("0.17", topChange.text.toString())
        assertTrue(topChange.isSelected && !card.findViewById<View>(R.id.avgTop2).isShown && !card.findViewById<View>(R.id.dynamicNoDataTextView).isShown)
        val face = top.findViewById<android.widget.ImageView>(R.id.averagePlaceholderAvatarImageView)
        assertTrue(face.drawable != null && face.tag == card.findViewById<View>(R.id.avatarImageView1).tag)
        // the card reads top down: its week over the classes, each label over its content
        fun y(id: Int) = IntArray(2).also(card.findViewById<View>(id)::getLocationInWindow)[1]
        for ((over, under) in listOf(R.id.dateRangeTextView to R.id.recyclerView, R.id.recyclerView to R.id.groupTopLabel,
                R.id.groupTopLabel to R.id.avatarImageView1, R.id.podiumImage1 to R.id.avgChangeTopLabel,
                R.id.avgChangeTopLabel to R.id.avgTop1, R.id.avgTop1 to R.id.youAvgChangeLabel,
                R.id.youAvgChangeLabel to R.id.youAvgChange))
            assertTrue(card.resources.getResourceEntryName(over), y(over) + card.findViewById<View>(over).height <= y(under))
        // on 5Б's tile her own change shows no more
        host.clickText("5Б")
        host.shows("Изменение среднего балла лучших в 5Б")
        assertTrue(!host.activity.findViewById<View>(R.id.youAvgChange).isShown)
        // the places sheet's title shows under the card, and a finger drawing the sheet up opens it
        val sheet = host.activity.findViewById<View>(R.id.bottomSheet)
        val title = sheet.findViewById<View>(R.id.titleTextView)
        // its title and "Ср. балл" read on the sheet's blue, as its filter label does
        for (id in listOf(R.id.titleTextView, R.id.avgLabelTextView, R.id.filterButton))
            assertTrue(reads(sheet.findViewById<android.widget.TextView>(id).currentTextColor, (sheet.background as android.graphics.drawable.ColorDrawable).color))
        assertTrue(android.graphics.Rect().let { title.getGlobalVisibleRect(it) && it.height() == title.height })
        val behavior = BottomSheetBehavior.from(sheet)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
        host.touch(title, dy = -IntArray(2).also(title::getLocationInWindow)[1].toFloat(), millis = 1000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        // История from the classes tab: 5А is first among the parallel's classes, though she is third in 5А
        host.back()
        host.clickText("Классы")
        host.settle(2500)
        host.clickText("История")
        host.settle(2500)
        host.shows("История", "Сегодня ваш класс на 1 месте")
        // her marks of История are all of this week: with no average a week ago, her change says there is no data
        val none = host.activity.findViewById<android.widget.TextView>(R.id.youAvgChangeNoDataTextView)
        val history = cardShown(none)
        assertEquals("Нет данных", none.text.toString())
        assertTrue(!host.activity.findViewById<View>(R.id.youAvgChange).isShown)
        // nor has any of 5А's best: their changes say there is no data too
        assertTrue(history.findViewById<View>(R.id.dynamicNoDataTextView).isShown)
    }

    @Test
    fun allClassPlacesOpenInTheBottomSheet() {
        // R4: the personal tab's class place opens the five places in 5А with their averages
        val host = open()
        host.ratingFromGrades()
        host.waitFor("Место в классе")
        host.activity.findViewById<View>(R.id.ratingInClassContainerClickView).performClick()
        host.settle(2500)
        host.shows("Ср. балл", "Показать все", "место в 5А", "4.73")
        val places = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.placesRecyclerView)
        assertEquals(5, places.adapter?.itemCount)
        // the title, the filter label, the averages and the rows' "место в 5А" read on the sheet's colour
        val sheetColor = ((places.parent.parent as View).background as android.graphics.drawable.ColorDrawable).color
        for (id in listOf(R.id.titleTextView, R.id.filterButton, R.id.avgTextView, R.id.achieveLabelTextView))
            assertTrue(reads(ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(id).currentTextColor, sheetColor))
        // a place is one line: its number, the avatar, the bar, the average and the place in 5А with its number
        val first = places.getChildAt(0)
        assertEquals("1", first.findViewById<android.widget.TextView>(R.id.placeTextView).text.toString())
        oneLine(listOf(first), R.id.placeTextView, R.id.avatarImageView, R.id.progressTextView, R.id.avgTextView, R.id.achieveImageView, R.id.achieveLabelTextView)
        // the sheet holds the whole parallel: showing all adds 5Б's two pupils, who have no place in 5А
        host.clickText("Показать все")
        assertEquals(7, places.adapter?.itemCount)
        val rows = (0 until places.childCount).map { places.getChildAt(it) }
        for (row in rows) assertEquals(row.findViewById<android.widget.TextView>(R.id.achievePlaceTextView).text.isNotEmpty(),
            row.findViewById<View>(R.id.achieveLabelTextView).isShown)
        assertTrue(rows.any { !it.findViewById<View>(R.id.achieveLabelTextView).isShown })
        // no row shows an empty change pill, and a higher average never has a shorter bar
        for (row in rows) row.findViewById<android.widget.TextView>(R.id.trendTextView).let { assertTrue(!it.isShown || it.text.isNotEmpty()) }
        barsFollowAverages(places)
        // ... and so after the filter goes to 5А and back: a row bound again takes its new bar
        host.clickText("Только 5А"); host.clickText("Показать все")
        barsFollowAverages(places)
        // the rating's date, as a day and month
        host.shows("на " + java.time.LocalDate.now(java.time.ZoneOffset.ofHours(3))
            .format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale("ru"))))
    }

    @Test
    @Config(qualifiers = "+night")
    fun onADarkDeviceTheRatingsPlacesClassesAndWeeksReadOnTheirGrounds() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val host = open()
        fun read(texts: List<android.widget.TextView>) = texts.filter { it.isShown && it.text.isNotBlank() && it.getGlobalVisibleRect(android.graphics.Rect()) }
            .also { assertTrue(it.isNotEmpty()) }.forEach { t -> host.contrastOnGround(t).let { assertTrue("${t.text}: $it", it >= 4.5) } }
        fun texts(v: View) = views(v).filterIsInstance<android.widget.TextView>()
        // the place digits and class bars on the server's fixed place colours; not her own row (its pill selected):
        // dark on the stub's own colour #7B61FF is 3.46:1, as in the light theme
        fun places(list: View) = read(views(list).filter { it.parent === list && !it.findViewById<View>(R.id.trendTextView).isSelected }
            .flatMap { row -> listOf(row.findViewById<android.widget.TextView>(R.id.placeTextView), row.findViewById(R.id.progressTextView)) })
        host.ratingFromGrades()
        host.waitFor("Место в классе")
        places(host.activity.findViewById(R.id.ratingInClassRecyclerView))
        places(host.activity.findViewById(R.id.ratingInParallelRecyclerView))
        host.activity.findViewById<View>(R.id.ratingInClassContainerClickView).performClick()
        host.settle(2500)
        ShadowDialog.getLatestDialog().run { places(findViewById(R.id.placesRecyclerView)); dismiss() }
        // the classes tab's subjects and places on the window
        host.clickText("Классы")
        host.settle(2500)
        read(texts(host.activity.findViewById(R.id.ratingGroupRecyclerView)))
        // Математика's week on its pale card (the changes' pills keep their fixed white on the trend's colour, as in light)
        host.clickText("Математика")
        host.settle(2500)
        val card = generateSequence(host.activity.findViewById<View>(R.id.dateRangeTextView)) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        read(texts(card).filter { it.id != R.id.averageTextView })
    }
}
