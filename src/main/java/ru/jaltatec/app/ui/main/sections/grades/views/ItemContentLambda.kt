/*
 * Picks and draws the widget for one position of a lazy grades list, and builds that widget's
 * click callbacks. invoke is called with the item scope and an index. It reads the item at that
 * index, tests it against each supported type in turn and hands it to the matching composable.
 * Clicks are wired to pushEvent screen events, logMetric calls or onOpenRatingAction. An item of
 * none of the listed types draws nothing.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.jaltatec.app.core.networking.gradesScreen.GradesEmptyRecentMarks
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingWidget
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.core.networking.models.AskTeacher
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.data.EmptyGradesListItem
import ru.jaltatec.app.ui.main.sections.grades.views.composeComponents.GradesAskTeacherWidget
import ru.jaltatec.app.ui.main.sections.grades.views.composeComponents.GradesBySubjectWidget
import ru.jaltatec.app.ui.main.sections.grades.views.composeComponents.GradesEmptyList
import ru.jaltatec.app.ui.main.sections.grades.views.composeComponents.GradesEmptyRecentMarksWidget
import ru.jaltatec.app.ui.main.sections.grades.views.composeComponents.GradesRatingWidget as GradesRatingWidgetComposable

/** Renders a single grades list item with the widget matching its type. */
internal class ItemContentLambda(
  private val items: List<FeedItem>,
  private val pushEvent: Function1<GradesBySubjectScreenEvent, Unit>,
  private val logMetric: Function2<String, String?, Unit>,
  private val dirty: Int,
  private val onOpenRatingAction: Function0<Unit>
) {
  @Composable
  fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // Throws IndexOutOfBoundsException if index is outside items, so the caller must pass indices
    // below items.size.
    val item: FeedItem = items.get(index)
    if (item is SubjectMarks) {
      val  it: SubjectMarks = item
      // Remembered across recompositions and rebuilt only when pushEvent, item or logMetric
      // changes, so the widget gets a stable lambda; one click both posts CardClicked and logs an
      // EduSubject metric with a null second value.
      val onCardClick: Function0<Unit> = remember(pushEvent, item, logMetric) {
        object : Function0<Unit> {
          override fun invoke(): Unit {
            pushEvent.invoke(GradesBySubjectScreenEvent.CardClicked(it))
            logMetric.invoke("EduSubject", null)
          }
        }
      }
      val onCorrectionSectionClick: Function0<Unit> = remember(pushEvent, item) {
        object : Function0<Unit> {
          override fun invoke(): Unit {
            // The average and the correction are read from the captured item when clicked, and
            // keying on item keeps that capture current.
            pushEvent.invoke(GradesBySubjectScreenEvent.MarkCorrectionSectionClicked(it.getAverageMarks(), it.getMarksCorrection()))
          }
        }
      }
      val onAboutCorrectionClick: Function0<Unit> = remember(pushEvent, item) {
        object : Function0<Unit> {
          override fun invoke(): Unit {
            pushEvent.invoke(GradesBySubjectScreenEvent.AboutMarkCorrectionClicked(it.getAverageMarks(), it.getMarksCorrection()))
          }
        }
      }
      GradesBySubjectWidget(it, onCardClick, onCorrectionSectionClick, onAboutCorrectionClick)
    }
    else if (item is GradesEmptyRecentMarks) {
      val  it: GradesEmptyRecentMarks = item
      GradesEmptyRecentMarksWidget(it)
    }
    else if (item is GradesRatingWidget) {
      val  it: GradesRatingWidget = item
      // Keyed only on the two callbacks because the click uses no data from the rating item.
      val onClick: Function0<Unit> = remember(onOpenRatingAction, logMetric) { 
        object : Function0<Unit> {
          override fun invoke(): Unit {
            onOpenRatingAction.invoke()
            logMetric.invoke("RatingWidget", null)
          }
        }
      }
      GradesRatingWidgetComposable(it, onClick)
    }
    else if (item is AskTeacher) {
      val  it: AskTeacher = item
      // The widget supplies the string argument, which is forwarded unchanged inside
      // OpenChatCLicked.
      val onChatClicked: Function1<String, Unit> = remember(pushEvent) { 
        object : Function1<String, Unit> {
          override fun invoke(p: String): Unit {
            pushEvent.invoke(GradesBySubjectScreenEvent.OpenChatCLicked(p))
          }
        }
      }
      GradesAskTeacherWidget(it, onChatClicked)
    }
    else if (item is EmptyGradesListItem) {
      val  it: EmptyGradesListItem = item
      // fillParentMaxSize is only available inside LazyItemScope, so with(scope) lets the
      // empty-state view fill the list's viewport.
      GradesEmptyList(it, with(scope) { Modifier.fillParentMaxSize() })
    }
  }
}
