/*
 * Holds fixed composable lambdas for the weekly average decrease card: a share label in the
 * theme's blue bold title style, one sample event drawn through WeeklyAverageDecreaseItem with
 * false and two empty callbacks, and a full-size LazyRow that shows that sample as its only item.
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

object ComposableSingletonsWeeklyAverageDecreaseItemKt {
  /**
   * The RowScope receiver means this label can only be placed inside a row-scoped content slot;
   * its text comes from the share string resource, so it follows the device locale.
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
      WeeklyAverageDecreaseItem(
          PeriodResultItem.WeeklyAverageDecreaseEvent(
              "sharing text",
              "Средний балл снизился\nпо 7 предметам",
              PeriodResultItem.WeeklyAverageDecreaseEvent.SubjectCard(
                  PeriodResultItem.WeeklyAverageDecreaseEvent.Subject(
                      1L,
                      "Алгебра",
                      MetaData(true),
                  ),
                  "Наибольшее снижение\nсреднего балла",
                  PeriodResultItem.WeeklyAverageDecreaseEvent.Mark(
                      "4,42",
                      "Good",
                  ),
                  PeriodResultItem.WeeklyAverageDecreaseEvent.Mark(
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
   * Needs no receiver, so it can be called from any composable; it sizes the row to all the space
   * its parent offers.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
      LazyRow(
          modifier = Modifier.fillMaxSize(),
      ) {
          // The item lambda is read only when LazyRow builds its content, after the object has set
          // all its properties, so declaring it after this row would still work.
          item(content = `ComposableSingletonsWeeklyAverageDecreaseItemKt`.`lambda-2`)
      }
  }
}
