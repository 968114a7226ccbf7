package ru.jaltatec.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.testing.FakeReviewManager
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.jaltatec.app.core.UploadIntentService
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment
import ru.jaltatec.core.networking.models.LessonTeacher

/** Daybook jobs (D1–D5 and the failed loads) from the app's start against the stub's seeded week. */
@RunWith(RobolectricTestRunner::class)
class DaybookJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /** Starts the app from the launcher (logging in as the parent if asked), leaves the reward screen and opens the daybook tab. */
    private fun daybook(): AppHost {
        server.fixture("reset", "{}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val host = AppHost().startLoggedIn(launcher)
        host.leaveReward()
        host.activity.findViewById<View>(R.id.daybook_navigation_graph).performClick()
        host.settle(3000)
        return host
    }

    private fun <T : View> AppHost.find(test: (View) -> Boolean): T? {
        fun walk(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            test(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        return walk(activity.window.decorView) as T?
    }

    /** The row of the list that shows the text, scrolling the list to it when it is out of sight. */
    private fun AppHost.row(text: String, listId: Int): View {
        val shows = { find<TextView> { it is TextView && it.text.toString() == text } }
        val list = activity.findViewById<RecyclerView>(listId)
        var i = 0
        while (shows() == null && i < list.adapter!!.itemCount) { list.scrollToPosition(i); settle(100); i += 2 }
        var v: View = shows() ?: error("no '$text' in ${texts()}")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun AppHost.filter(id: Int) { activity.findViewById<View>(id).performClick(); settle() }

    /** The texts of a whole list, scrolled through (lists are short on the test screen). */
    private fun AppHost.listTexts(id: Int): Set<String> {
        val list = activity.findViewById<RecyclerView>(id)
        val seen = linkedSetOf<String>()
        for (i in 0 until list.adapter!!.itemCount) { list.scrollToPosition(i); settle(200); seen += texts() }
        return seen
    }

    private inline fun <reified T> AppHost.fragment(): T =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.fragments.filterIsInstance<T>().first()

    /** The system runs the services the app started (the upload service works on its own thread). */
    private fun AppHost.runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            Robolectric.buildService(UploadIntentService::class.java, intent).create().startCommand(0, 1)
        }
        settle(4000)
    }

    private fun uploaded() = server.fixture("lesson-files")

    @Test
    @Config(qualifiers = "+w400dp-h1400dp")
    fun daybookWeekHomeworkAndLessonDetails() {
        val host = daybook()
        // D1: the week's lessons by day; the filters all / marks / homework change what shows
        assertEquals("WeeklyDayBookFragment", host.navController.currentDestination?.label)
        // it opens on today (the school's date; on a weekend, Friday): that day's header is the list's top row, its lessons under it
        var lm = host.activity.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
        fun header(date: LocalDate) = DateTimeFormatter.ofPattern("EEEE, d MMMM").format(minOf(date, date.with(DayOfWeek.FRIDAY))).replaceFirstChar { it.uppercase() }
        fun dayWhole(day: String) = (0 until lm.childCount).map { lm.getChildAt(it)!! }.firstOrNull { it.findViewById<TextView>(R.id.dayTextView)?.text?.endsWith(day) == true }
            ?.let(lm::getPosition)?.takeIf { it in lm.findFirstCompletelyVisibleItemPosition()..lm.findLastCompletelyVisibleItemPosition() }
        val today = header(LocalDate.now(ZoneOffset.ofHours(3)))
        assertEquals(lm.findFirstCompletelyVisibleItemPosition(), dayWhole(today))
        // ... and so after tab round trips (the first return reloads, the second keeps the list), the past-week row still above it
        for (tab in listOf(R.id.feed_navigation_graph, R.id.daybook_navigation_graph, R.id.grades_navigation_graph, R.id.daybook_navigation_graph)) { host.activity.findViewById<View>(tab).performClick(); host.settle(3000) }
        lm = host.activity.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
        assertEquals(lm.findFirstCompletelyVisibleItemPosition(), dayWhole(today))
        host.row("Предыдущая неделя", R.id.recyclerView)
        // days and weeks are the school's (+03:00) dates, the host's zone is UTC; scrolling to the end
        // loads the weeks after the first three, up to the stub's last (+4) and once more, finding none
        val monday = LocalDate.now(ZoneOffset.ofHours(3)).with(DayOfWeek.MONDAY)
        fun day(date: LocalDate, pattern: String = "d MMMM") = DateTimeFormatter.ofPattern(pattern).format(date)
        host.row(day(monday.minusWeeks(1).plusDays(4), "EEEE, d MMMM").replaceFirstChar { it.uppercase() }, R.id.recyclerView)
        val list = host.activity.findViewById<RecyclerView>(R.id.recyclerView)
        repeat(4) { list.scrollToPosition(list.adapter!!.itemCount - 1); host.settle(3000) }
        host.row("${day(monday.plusWeeks(4))} - ${day(monday.plusWeeks(4).plusDays(6))}", R.id.recyclerView)
        // the past-week row still loads the week before them
        host.row("Предыдущая неделя", R.id.recyclerView); host.clickText("Предыдущая неделя"); host.settle(3000)
        host.row("${day(monday.minusWeeks(2))} - ${day(monday.minusWeeks(2).plusDays(6))}", R.id.recyclerView)
        host.row("№ 251, 253", R.id.recyclerView)
        assertTrue(host.texts().toString(), "2. Математика" in host.texts())
        host.filter(R.id.filterMarks)
        host.row("Контрольная работа", R.id.recyclerView)
        // each mark of the rows is a shape of its own, its whole digit centred on it, reading on its colour
        fun whole(mark: TextView) = android.graphics.Rect().also { mark.paint.getTextBounds(mark.text.toString(), 0, mark.text.length, it) }
            .let { assertTrue("$it", it.width() <= mark.width - mark.totalPaddingLeft - mark.totalPaddingRight && it.height() <= mark.height) }
        val marks = mutableListOf<TextView>()
        host.find<View> { if (it.id == R.id.markView && (it as TextView).text.isNotEmpty()) marks += it; false }
        assertTrue(marks.isNotEmpty())
        for (mark in marks) {
            whole(mark)
            val ground = (mark.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            assertTrue(mark.width >= mark.height && mark.gravity == android.view.Gravity.CENTER)
            assertTrue(Math.abs(android.graphics.Color.luminance(mark.currentTextColor) - android.graphics.Color.luminance(ground)) > 0.5f)
        }
        host.filter(R.id.filterHomework)
        host.row("Упр. 120, выучить правило", R.id.recyclerView)
        host.clickText("Сегодня")
        // it takes the device's day, the school's one until the host's UTC evening (21:00) ends
        assertTrue(listOf(LocalDate.now(ZoneOffset.ofHours(3)), LocalDate.now()).any { dayWhole(header(it)) != null })
        // D2: a homework (Математика, № 251, 253) is marked done
        val row = host.row("№ 251, 253", R.id.recyclerView)
        val done = row.findViewById<CompoundButton>(R.id.homeworkCompleteButton)
        assertFalse(done.isChecked)
        done.performClick(); host.settle(3000)
        assertTrue(done.isChecked)
        // D3: its lesson's details, read from the stub again, show topic, mark, homework, teacher
        row.performClick(); host.settle(3000)
        assertEquals("LessonDetailsFragment", host.navController.currentDestination?.label)
        // the toolbar on top, the refresh layout holding the list below it
        val toolbar = host.activity.findViewById<View>(R.id.lessonDetailsToolbar)
        val lesson = host.activity.findViewById<View>(R.id.lessonDetailsRecyclerView)
        assertTrue(host.seen(toolbar) && host.seen(lesson))
        assertTrue(box(toolbar).bottom <= box(lesson).top)
        assertEquals(R.id.lessonDetailsSwipeRefreshLayout, (lesson.parent as View).id)
        val details = host.listTexts(R.id.lessonDetailsRecyclerView)
        listOf("Вычитание дробей", "Ответ на уроке", "№ 251, 253", "Скопировать", "Васильева Анна Сергеевна").forEach {
            assertTrue(details.toString(), it in details)
        }
        // the teacher's letters, drawn when her avatar does not load, leave out a missing or empty name
        assertEquals("В", LessonTeacher(null, null, "Васильева", null, null).initials)
        assertEquals("", LessonTeacher("", null, "", null, null).initials)
        // the mark stands on a shape of a mark's size, with its whole digit on it
        val mark = host.find<TextView> { it.id == R.id.markTextView }!!
        assertTrue(mark.text.isNotBlank() && mark.width < lesson.width / 4)
        whole(mark)
        // ... and the stub kept the homework done: its text is struck through
        fun struck() = (host.find<TextView> { it.id == R.id.homeworkText }!!.text as? Spanned)
            ?.getSpans(0, 1, StrikethroughSpan::class.java)?.size == 1
        assertTrue(struck())
        // D2 on the lesson page (all in sight): its button undoes the homework, a second tap redoes it
        val tick = { host.find<View> { it.id == R.id.scheduleCompleteButton }!!.performClick(); host.settle(3000) }
        tick(); assertFalse(struck())
        tick(); assertTrue(struck())
        // back in the daybook, the week shows again with the homework filter kept and the homework
        // done (one list stream: two would set each other's filter back without end)
        host.back()
        assertTrue(host.activity.findViewById<CompoundButton>(R.id.filterHomework).isChecked)
        assertTrue(host.row("№ 251, 253", R.id.recyclerView).findViewById<CompoundButton>(R.id.homeworkCompleteButton).isChecked)
        // back to the stub's first week (-9): the row goes once the stub has no week before it
        repeat(8) { host.row("Предыдущая неделя", R.id.recyclerView); host.clickText("Предыдущая неделя"); host.settle(3000) }
        host.row("${day(monday.minusWeeks(9))} - ${day(monday.minusWeeks(9).plusDays(6))}", R.id.recyclerView)
        assertFalse(host.texts().toString(), "Предыдущая неделя" in host.texts())
    }

    @Test
    fun homeworkFileIsAttachedThroughThePickerAndDeleted() {
        val host = daybook()
        // a homework that needs a file cannot be ticked without one: the daybook sends to its lesson
        host.filter(R.id.filterHomework)
        val homework = "Упр. 112, сфотографировать тетрадь"
        host.row(homework, R.id.recyclerView).findViewById<View>(R.id.homeworkCompleteButton).performClick()
        host.settle()
        host.clickText(host.app.getString(R.string.go_to_lesson))
        host.settle(2000)
        assertEquals("LessonDetailsFragment", host.navController.currentDestination?.label)
        // D4: the add button opens the picker (permissions granted); the picked file goes up
        // through the upload service and shows among the homework's result files
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        host.row(host.app.getString(R.string.homework_files_title), R.id.lessonDetailsRecyclerView)
        host.clickText("Прикрепить файл")
        val picker = shadowOf(host.activity).nextStartedActivityForResult
        val file = File(host.app.cacheDir, "tetrad.jpg").apply { writeBytes(ByteArray(1234) { it.toByte() }) }
        shadowOf(host.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.runStartedServices()
        val row = host.row("tetrad.jpg", R.id.lessonDetailsRecyclerView)
        assertTrue(uploaded(), uploaded().contains(""""name": "tetrad.jpg"""") && uploaded().contains(""""size": 1234"""))
        // ... and is deleted after the question
        row.findViewById<View>(R.id.closeImageView).performClick(); host.settle()
        host.clickText(host.app.getString(R.string.ok))
        host.settle(3000)
        assertFalse(host.listTexts(R.id.lessonDetailsRecyclerView).contains("tetrad.jpg"))
        assertEquals("""{"files": []}""", uploaded())
    }

    @Test
    fun reviewPromptFollowsTheWeeklyLaunchCountAndThePaidState() {
        // D5: the start counts the week's launches; the third launch ticks a homework done
        repeat(2) { daybook().activity.finish() }
        val host = daybook()
        val fragment = host.fragment<WeeklyDayBookFragment>()
        assertEquals(3, fragment.presenter.settingsRepository.getLastWeekApplicationLaunchCount())
        var asked = 0
        fragment.reviewManager = object : FakeReviewManager(host.app) {
            override fun requestReviewFlow() = super.requestReviewFlow().also { asked++ }
        }
        val done = host.row("№ 251, 253", R.id.recyclerView).findViewById<CompoundButton>(R.id.homeworkCompleteButton)
        done.performClick(); host.settle(3000)
        assertTrue(done.isChecked)
        // the stub's subscription is unpaid, so the rule does not ask for the review
        assertFalse(fragment.presenter.subscriptionStateProvider.paymentState)
        assertEquals(0, asked)
        // a launch in a later week than the last one starts the count again
        fragment.presenter.settingsRepository.setLaunchDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))
        host.activity.finish()
        assertEquals(1, daybook().fragment<WeeklyDayBookFragment>().presenter.settingsRepository.getLastWeekApplicationLaunchCount())
    }

    @Test
    fun failedLoadsShowTheErrorViewAndTheRetryLoads() {
        // the daybook: while the service is down, its load leads to the service-unavailable
        // screen; its retry, with the service back, shows the week
        server.fixture("reset", "{}")
        val host = AppHost().startLoggedIn()
        host.leaveReward()
        server.fixture("maintenance", """{"on": true}""")
        host.activity.findViewById<View>(R.id.daybook_navigation_graph).performClick()
        host.settle(3000)
        assertEquals(R.id.serviceUnavailableFragment, host.navController.currentDestination?.id)
        server.fixture("maintenance", """{"on": false}""")
        host.clickText(host.app.getString(R.string.service_unavailable_retry))
        host.settle(3000)
        assertEquals("WeeklyDayBookFragment", host.navController.currentDestination?.label)
        // lesson details: a failed load leaves the screen empty with its pull-to-refresh; the pull loads
        val row = host.row("№ 251, 253", R.id.recyclerView)
        server.fixture("maintenance", """{"on": true}""")
        row.performClick(); host.settle(3000)
        assertEquals("LessonDetailsFragment", host.navController.currentDestination?.label)
        assertFalse(host.texts().contains("Вычитание дробей"))
        server.fixture("maintenance", """{"on": false}""")
        host.pullToRefresh(R.id.lessonDetailsSwipeRefreshLayout)
        assertTrue(host.texts().toString(), host.texts().contains("Вычитание дробей"))
    }
}
