/*
 * Holds fixed composable lambdas for the weekly average increase card, built the same way as the
 * decrease variant: a blue bold share label, a sample event whose marks are preformatted strings
 * with a comma decimal separator, and a LazyRow that hosts that sample as its single item.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

object ComposableSingletonsWeeklyAverageIncreaseItemKt {
  /**
   * Uses stringResource, so it must run during composition; the RowScope receiver restricts it to
   * row-scoped slots.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(R.string.share),
          color = DnevnikTheme.colors.dkDefaultBlue,
          style = DnevnikTheme.typography.boldDkTitle4,
      )
  }

  // Sample event used by the preview row
  internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
      WeeklyAverageIncreaseItem(
          PeriodResultItem.WeeklyAverageIncreaseEvent(
              "sharing text",
              "Средний балл вырос\nпо 7 предметам",
              PeriodResultItem.WeeklyAverageIncreaseEvent.SubjectCard(
                  PeriodResultItem.WeeklyAverageIncreaseEvent.Subject(
                      1L,
                      "Алг234242322222222222ебра",
                      MetaData(true),
                  ),
                  "Лучший рост\nсреднего балла",
                  PeriodResultItem.WeeklyAverageIncreaseEvent.Mark(
                      "4,42",
                      "Good",
                  ),
                  PeriodResultItem.WeeklyAverageIncreaseEvent.Mark(
                      "3,23",
                      "Average",
                  ),
              ),
          ),
          false,
          {},
          {},
      )
  }

  /**
   * Fills the parent with Modifier.fillMaxSize and holds exactly one item, so the card is shown
   * alone.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
      LazyRow(
          modifier = Modifier.fillMaxSize(),
      ) {
          // This reference is resolved when the row composes its item rather than when the object
          // is created, so the order of the three properties has no effect.
          item(content = `ComposableSingletonsWeeklyAverageIncreaseItemKt`.`lambda-2`)
      }
  }
}
