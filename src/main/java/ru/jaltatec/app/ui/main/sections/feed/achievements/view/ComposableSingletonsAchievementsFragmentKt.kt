/*
 * Keeps three composable lambdas as fields of one object: a tinted close icon, a share label for a
 * row slot, and a sample AchievementsContent in a Success state with empty callbacks.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.achievementScreen.AchievementScreen
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

internal object `ComposableSingletons$AchievementsFragmentKt` {
  /**
   * Passes an empty string as the content description and tints the close drawable with the
   * theme's dkWhiteConst color.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close_filled), "", tint = DnevnikTheme.colors.dkWhiteConst)
  }

  /**
   * The receiver is RowScope, so this lambda fits only slots that expect row-scoped content, such
   * as button content.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.share), style = DnevnikTheme.typography.boldDkTitle4)
  }

  // Sample content with no-op callbacks
  internal val lambda_3: @Composable () -> Unit = {
    AchievementsContent(
      AchievementScreenState.Success(
        Content(
              title="Александра получила 7 пятёрок подряд по предмету Математика!",
              sharingText = "123",
              type = AchievementScreen.Type.HIGH_GRADES_ONLY
          )
      ),
      {},
      {},
      { _, _ -> },
      {},
    )
  }
}
