package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksMark
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksMarkContainer
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRecentMark
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksResponse
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectMarks

/** The grades list's rule for which marks show as new when the shared indicators change. */
class GradesRepositoryImplTest {

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DnevnikApi::class.java)) { _, _, _ -> null } as DnevnikApi

    private fun mark(vararg ids: Long, new: Boolean) =
        PeriodMarksRecentMark(marks = ids.map { PeriodMarksMark(it, "5") }, isNew = new, mood = null, metadata = null)

    private fun GradesRepositoryImpl.newMarks() = lastMarksResponseSubject.value!!.periodSubjectMarks!!
        .flatMap { it.markContainers!! }.flatMap { it.recentMarks!! }.filter { it.isNew == true }.map { it.firstMark!!.id }

    @Test
    fun aMarkIsNewExactlyWhenItsFirstMarkIsListedAndOnlyAChangeIsPublished() {
        val repository = GradesRepositoryImpl(api)
        repository.lastMarksResponseSubject.onNext(PeriodMarksResponse(periodSubjectMarks = listOf(
            PeriodSubjectMarks(markContainers = listOf(PeriodMarksMarkContainer(listOf(
                mark(1, new = true), mark(2, new = false), mark(3, 4, new = false)))))
        )))
        val published = mutableListOf<PeriodMarksResponse>()
        repository.lastMarksResponseSubject.skip(1).subscribe { published += it }

        // 1 was read elsewhere, 2 came new; a double mark goes by its first mark (4 is not it)
        repository.updateMarksIndicators(listOf(2, 4))
        assertEquals(listOf(2L), repository.newMarks())
        assertEquals(1, published.size)

        // the same list again changes nothing and is not published again
        repository.updateMarksIndicators(listOf(2, 4))
        assertEquals(1, published.size)

        // a double mark listed by its first mark is new
        repository.updateMarksIndicators(listOf(3))
        assertEquals(listOf(3L), repository.newMarks())
    }
}
