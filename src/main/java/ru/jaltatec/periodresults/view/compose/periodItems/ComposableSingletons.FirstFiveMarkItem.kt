/*
 * Holds composable lambdas for first-five-mark period items: a themed share label for row content
 * and a sample rendering of FirstFiveMarkItem with fixed data. lambda3 puts lambda2 in as the only
 * item of a full-size horizontal lazy list, so exactly one card is drawn. The sample passes empty
 * callbacks, so tapping marks or taking a screenshot does nothing.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.OffsetDateTime
import ru.jaltatec.core.utils.IDateFormatter
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Uses a RowScope receiver so it can fill row-based slots. The text comes from the share string
 * resource, so it follows the app locale, and colour and style come from DnevnikTheme.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.share),
		color = DnevnikTheme.colors.dkDefaultBlue,
		style = DnevnikTheme.typography.boldDkTitle4
	)
}

/**
 * Builds one event with two marks and two categories, plus IDateFormatter.STUB as the formatter.
 * The lesson date calls OffsetDateTime.now() each time this runs, so the shown date is never
 * fixed.
 */
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
	FirstFiveMarkItem(
		item = PeriodResultItem.FirstFiveMarkEvent(
			title = "Первая пятёрка за 3 четверть была по предмету История России\n13 ноября",
			description = "Её поставила\nМария Иванова",
			firstFiveMarkContent = PeriodResultItem.FirstFiveMarkEvent.FirstFiveMarkContent(
				marks = listOf(
					PeriodResultItem.FirstFiveMarkEvent.PeriodResultMark(
						markId = 0L,
						mark = "2",
						subtitle = "Average",
					),
					PeriodResultItem.FirstFiveMarkEvent.PeriodResultMark(
						markId = 1L,
						mark = "5",
						subtitle = "Good",
					),
				),
				categories = listOf(
					PeriodResultItem.FirstFiveMarkEvent.Categories(
						name = "Average",
						amount = 25f,
						marksCount = 2,
						colorCode = 0,
						mark = "5",
					),
					PeriodResultItem.FirstFiveMarkEvent.Categories(
						name = "Good",
						amount = 50f,
						marksCount = 2,
						colorCode = 1,
						mark = "5",
					),
				),
				lesson = PeriodResultItem.FirstFiveMarkEvent.Lesson(
					name = "История",
					teacher = "АДМ",
					date = OffsetDateTime.now(),
				),
			),
			sharingText = "SHARING_TEXT",
		),
		dateFormatter = IDateFormatter.STUB,
		showMarkDetails = {},
		takeScreenshot = {},
	)
}

/**
 * fillMaxSize makes the row take all the space its parent offers.
 */
internal val lambda3: @Composable () -> Unit = {
	LazyRow(
		modifier = Modifier.fillMaxSize(),
	) {
		// Passes lambda2 as the item's LazyItemScope content, which matches its receiver type.
		item(content = lambda2)
	}
}
