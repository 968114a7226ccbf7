/*
 * Orders ImportantWork items by ascending lessonNumber through compareValues, which places a null
 * value before any non-null one.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import java.util.Comparator

import ru.jaltatec.app.core.networking.feedScreen.ImportantWork

class LessonNumberComparator : Comparator<ImportantWork> {
    override fun compare(o1: ImportantWork, o2: ImportantWork): Int = compareValues(o1.lessonNumber, o2.lessonNumber)

}
