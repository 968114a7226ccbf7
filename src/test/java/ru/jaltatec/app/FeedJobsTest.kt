package ru.jaltatec.app

import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Daybook jobs of issue 20 (D1–D3) from the app's start against the stub's seeded week. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /** Logs in as the parent, leaves the reward screen and opens the daybook tab. */
    private fun daybook(): AppHost {
        val host = AppHost().start().login("parent", "parent123")
        host.back()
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

    /** The list row that shows the text. */
    private fun AppHost.row(text: String): View {
        var v: View = find { it is TextView && it.text.toString() == text } ?: error("no '$text' in ${texts()}")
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

    // One test for the three jobs: a second test in a class starts "logged in" (state the app keeps
    // beyond the test's application) without a token, and every call then answers 401.
    @Test
    fun daybookWeekHomeworkAndLessonDetails() {
        val host = daybook()
        // D1: the week's lessons by day; the filters all / marks / homework change what shows
        assertEquals("WeeklyDayBookFragment", host.navController.currentDestination?.label)
        val all = host.texts()
        assertTrue(all.toString(), "2. Математика" in all && "№ 251, 253" in all)
        host.filter(R.id.filterMarks)
        assertTrue(host.texts().toString(), "Контрольная работа" in host.texts())
        host.filter(R.id.filterHomework)
        assertTrue(host.texts().toString(), "Упр. 120, выучить правило" in host.texts())
        host.clickText("Сегодня")
        // D2: a homework (Математика, № 251, 253) is marked done
        val row = host.row("№ 251, 253")
        val done = row.findViewById<CompoundButton>(R.id.homeworkCompleteButton)
        assertFalse(done.isChecked)
        done.performClick(); host.settle(3000)
        assertTrue(done.isChecked)
        // D3: its lesson's details, read from the stub again, show topic, mark, homework, teacher
        row.performClick(); host.settle(3000)
        assertEquals("LessonDetailsFragment", host.navController.currentDestination?.label)
        val details = host.listTexts(R.id.lessonDetailsRecyclerView)
        listOf("Вычитание дробей", "Ответ на уроке", "№ 251, 253", "Васильева Анна Сергеевна").forEach {
            assertTrue(details.toString(), it in details)
        }
        // ... and the stub kept the homework done: its text is struck through
        val text = host.find<TextView> { it.id == R.id.homeworkText }!!.text as Spanned
        assertEquals(1, text.getSpans(0, text.length, StrikethroughSpan::class.java).size)
    }
}
