/*
 * Draws a clickable rating card whose actual places are hidden: a short bar chart of ranking
 * places on the left, a rating title in the middle, and two locked place badges on the right. The
 * ranking places are reordered so the context user sits at index 1, or at index 0 when no one else
 * is present. Each entry is then paired with that index, which serves as the list key and picks
 * the bar colour and width in RatingScale. The whole card forwards taps to mainClickAction. A
 * preview renders it with one sample place.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksHiddenRatingWidget
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingRankingPlace
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Ranking order is rebuilt on every recomposition, but the row state is only recreated when
 * data.rankingPlaces changes. A null rankingPlaces leaves list null, so the chart shows no rows.
 */
@Composable
fun GradesBySubjectHiddenRatingWidget(
	data: PeriodMarksHiddenRatingWidget,
	mainClickAction: () -> Unit,
) {
	val shape = RoundedCornerShape(12.dp)
	// Removes every context-user entry so that exactly one can be re-inserted at a fixed position
	// below.
	val list = data.rankingPlaces
		?.filterNot {
			it.isContextUser
		}
		?.toMutableList()
	// The context user is shown second in the list
	data.rankingPlaces?.find { it.isContextUser }?.let {
		// minOf keeps the index valid when the list is short. Others [A, B] with context user C
		// give [A, C, B]. Only C gives [C], so C takes index 0 and the first colour and width. If
		// several entries are flagged, find inserts only the first one.
		list?.add(minOf(1, list.size), it)
	}
	val items = remember(data.rankingPlaces) {
		// Keyed on data.rankingPlaces, so other ranking places rebuild the rows. The index is each
		// entry's own position, so equal entries keep distinct indices.
		mutableStateOf(list?.mapIndexed { index, it -> Pair(index, it) } ?: emptyList())
	}
	Box(
		Modifier
			.fillMaxWidth()
			.wrapContentHeight()
			.background(
				brush = DnevnikTheme.colors.dkDarkBlueGradient,
				shape = shape,
			)
			.clip(shape)
			.clickable { mainClickAction.invoke() }
	) {
		Row {
			// The weights 25 and 40 split the width left after the two fixed badge columns. Rows
			// beyond the 300dp height cap scroll inside the column.
			LazyColumn(
				Modifier
					.padding(top = 8.dp, end = 14.dp, bottom = 8.dp)
					.weight(weight = 25f, fill = true)
					.wrapContentHeight()
					.heightIn(max = 300.dp)
					.align(Alignment.CenterVertically),
				verticalArrangement = Arrangement.spacedBy(2.dp),
			) {
				items(
					items.value,
					key = { it.first },
				) {
					// The position, not anything in the entry itself, decides the bar's colour and
					// length.
					RatingScale(it.first, it.second)
				}
			}
			Column(
				Modifier
					.weight(weight = 40f, fill = true)
					.align(Alignment.CenterVertically)
					.wrapContentHeight(),
			) {
				Text(
					modifier = Modifier.fillMaxWidth(),
					text = stringResource(R.string.common_rating),
					color = DnevnikTheme.colors.dkWhiteConst,
					style = DnevnikTheme.typography.boldDkHeadline,
					overflow = TextOverflow.Ellipsis,
					softWrap = false,
					maxLines = 1,
				)
				Row(
					modifier = Modifier.fillMaxWidth(),
					verticalAlignment = Alignment.CenterVertically,
				) {
					Text(
						modifier = Modifier
							.wrapContentWidth(Alignment.Start)
							.weight(
								weight = 1f,
								fill = false,
							),
						text = stringResource(R.string.changed_label_1),
						color = DnevnikTheme.colors.dkGold,
						style = DnevnikTheme.typography.regularDkText,
						overflow = TextOverflow.Ellipsis,
						softWrap = false,
						maxLines = 1,
					)
				}
			}
			// This badge stays a lock over the badge image rather than a number, and the test tag
			// lets UI tests find it.
			Column(
				modifier = Modifier
					.wrapContentWidth(Alignment.CenterHorizontally)
					.wrapContentHeight(Alignment.Top)
					.padding(top = 11.dp, end = 4.dp, bottom = 6.dp),
			) {
				Box(
					modifier = Modifier.wrapContentSize(Alignment.Center),
				) {
					Image(
						painter = painterResource(R.drawable.place_widget_white),
						contentDescription = "",
						modifier = Modifier.align(Alignment.Center),
					)
					Icon(
						painter = painterResource(R.drawable.ic_lock_18dp),
						contentDescription = "",
						modifier = Modifier
							.size(16.dp)
							.align(Alignment.Center)
							.testTag("placeLock".asUiTestTag()),
						tint = DnevnikTheme.colors.dkWhiteConst,
					)
				}
				Text(
					text = stringResource(R.string.in_parallel),
					color = DnevnikTheme.colors.dkWildGray,
					style = DnevnikTheme.typography.regularDkCaption5,
				)
			}
			Column(
				modifier = Modifier
					.wrapContentWidth(Alignment.CenterHorizontally)
					.wrapContentHeight(Alignment.Top)
					.padding(top = 11.dp, end = 22.dp),
			) {
				// The fixed 32dp box gives the icon and image a common centre, so the 11dp lock
				// lands in the middle of the yellow badge.
				Box(
					modifier = Modifier
						.size(32.dp)
						.align(Alignment.CenterHorizontally),
				) {
					Image(
						painter = painterResource(R.drawable.place_image_yellow),
						contentDescription = "",
					)
					Icon(
						painter = painterResource(R.drawable.ic_lock_18dp),
						contentDescription = "",
						modifier = Modifier
							.size(11.dp)
							.align(Alignment.Center),
						tint = DnevnikTheme.colors.dkOlive,
					)
				}
				Text(
					modifier = Modifier.padding(4.dp),
					text = stringResource(R.string.in_class),
					color = DnevnikTheme.colors.dkWildGray,
					style = DnevnikTheme.typography.regularDkCaption5,
				)
			}
		}
	}
}

/**
 * Draws one bar with an avatar pinned to its right end. animateItem needs the LazyItemScope
 * receiver and makes rows move smoothly when the keyed list changes.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun LazyItemScope.RatingScale(
	index: Int?,
	place: PeriodMarksRatingRankingPlace,
) {
	// With the ordering above, index 1 is the context user whenever other places exist. Index 2
	// and later share the last colour.
	val rankColor = when (index) {
		0 -> DnevnikTheme.colors.constDkYolk
		1 -> DnevnikTheme.colors.dkPerwinkleBlue
		else -> DnevnikTheme.colors.dkLightBlueGray
	}
	val initials = place.contextPerson?.initials.orEmpty()
	val context = LocalContext.current
	// Indices 0, 1 and 2 map to 30, 60 and 90. Index 3 or more gives null, so the bar width is 0.
	// A null index counts as 0 and gives 30.
	val percent: Int? = listOf(30, 60, 90).getOrNull(index ?: 0)
	Box(
		modifier = Modifier
			.wrapContentHeight(Alignment.CenterVertically)
			.wrapContentWidth()
			.animateItem()
	) {
		Box(
			modifier = Modifier
				.padding(end = 4.dp)
				.align(Alignment.CenterStart)
				.height(18.dp)
				.fillMaxWidth((percent ?: 0).times(0.01f))
				.background(color = rankColor),
		)
		// Only the context user's own picture is loaded; every other place shows the same
		// placeholder drawable.
		GlideImage(
			model = if (place.isContextUser) place.imageUrl else R.drawable.ic_unknown_opossum,
			contentDescription = "",
			contentScale = ContentScale.FillBounds,
			modifier = Modifier
				.size(24.dp)
				.clip(CircleShape)
				.align(Alignment.CenterEnd)
				.testTag("userAvatar".asUiTestTag()),
		) {
			// If the user's image fails to load, a letter avatar built from the initials is shown
			// instead. The initials are empty when contextPerson is null.
			if (place.isContextUser) it.error(LetterAvatar.createAvatar(context, initials))
			it.centerCrop()
			// The lambda must return the request builder, so the configured builder is handed
			// back.
			it
		}
	}
}

@Composable
@Preview
fun PreviewGradesRatingHiddenItem() {
	// The single place has a null person and an empty image URL, so the preview exercises the
	// fallback paths.
	val data = PeriodMarksHiddenRatingWidget(
		rankingPlaces = listOf(
			PeriodMarksRatingRankingPlace(
				contextPerson = null,
				imageUrl = "",
			)
		)
	)
	AppTheme {
		GradesBySubjectHiddenRatingWidget(data = data) { }
	}
}
