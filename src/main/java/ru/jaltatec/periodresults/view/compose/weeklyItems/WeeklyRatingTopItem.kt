package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * RowScope receiver, so this text only fits a Row-based content slot.
 */
private val weeklyRatingLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.share),
        color = DnevnikTheme.colors.dkDefaultBlue,
        style = DnevnikTheme.typography.boldDkTitle4,
    )
}

/**
 * Fixed sample event whose message carries its own line breaks, with a remote image and a default
 * ContextPerson; the two callbacks do nothing.
 */
private val weeklyRatingLambda2: @Composable LazyItemScope.() -> Unit = {
    WeeklyRatingTopItem(
        PeriodResultItem.WeeklyTopRatingEvent(
            "sharing text",
            "Вы попадали\nв топ рейтинга \n2 раза\nна прошлой неделе",
            "https://e7.pngegg.com/pngimages/66/948/png-clipart-gold-award-achievement-award-medal-video-game.png",
            ContextPerson(),
        ),
        false,
        {},
        {},
    )
}

private val weeklyRatingLambda3: @Composable () -> Unit = {
    LazyRow(modifier = Modifier.fillMaxSize()) {
        item(content = weeklyRatingLambda2)
    }
}
