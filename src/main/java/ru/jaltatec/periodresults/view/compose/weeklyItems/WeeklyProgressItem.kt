package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private val weeklyProgressLambda1: @Composable RowScope.() -> Unit = {
    ProgressBarItem(this)
}

private val weeklyProgressLambda2: @Composable LazyItemScope.() -> Unit = {
    WeeklyProgressItem(this)
}

/**
 * Wraps the item in a full-size LazyRow so WeeklyProgressItem gets the LazyItemScope it takes as
 * its argument.
 */
private val weeklyProgressLambda3: @Composable () -> Unit = {
    LazyRow(modifier = Modifier.fillMaxSize()) {
        item(content = weeklyProgressLambda2)
    }
}
