/*
 * Draws the top header of the mark details screen from a MarkDetailsHeaderItem and reports user
 * actions through caller-supplied callbacks. HeaderWidget stacks a coloured band (knowledge-area
 * watermark and close button), a text block (date, subject row, work type) and, only when the
 * response carries a push widget, the SellingPush promotion card. The band's colour and what is
 * hidden or replaced by placeholders depend on the contentRestricted() flags of the response's
 * subject, mood, name and date. Subject forwards taps to onLessonClick only when a lesson exists,
 * and SellingPush sends its taps to onPlugPushClick and onWantPushButtonClick.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.skydoves.landscapist.rememberDrawablePainter
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsHeaderItem
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsPushWidget
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.markDetailsScreen.Subject
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkCloseButton
import ru.jaltatec.core_ui.composeComponents.gradientBackground
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.view.asMoodColor

/**
 * Only reads from data and emits callbacks, holding no state of its own. onLessonClick goes down
 * to Subject. onCloseIconClick goes to the close button. The three push callbacks go unchanged to
 * SellingPush, which is composed only when data.response.pushWidget is non-null.
 */
@Composable
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
fun HeaderWidget(
    data: MarkDetailsHeaderItem,
    onLessonClick: (MarkDetailsResponse.Lesson) -> Unit,
    onCloseIconClick: () -> Unit,
    onWantPushButtonClick: () -> Unit,
    onPlugPushClick: () -> Unit,
    onSellingPushShow: () -> Unit
) {
    val subject = data.response.subject

    // A restricted mood forces the default blue. Otherwise the mood value is mapped with
    // asMoodColor. A missing subject, mood or value passes an empty string to asMoodColor. The
    // same bgColor paints both the top Box and the text Column below, so they read as one band.
    val bgColor =
        if (subject?.mood?.contentRestricted() == true) DnevnikTheme.colors.dkDefaultBlue
        else (subject?.mood?.value ?: "").asMoodColor()

    val lesson = data.response.lesson
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Set on the outer Column so every testTag below it, built with asUiTestTag, is
                // exposed as a resource id to UI automation tools.
                testTagsAsResourceId = true
            }
    ) {
        // background comes before statusBarsPadding, so the colour also fills the area behind the
        // status bar while the children are pushed below it. heightIn(103.dp) sets only a minimum
        // height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor)
                .heightIn(103.dp)
                .statusBarsPadding()
        ) {
            subject?.let {
                // The watermark appears only for a present, unrestricted subject. A restricted
                // subject gets no image, leaving just the colour and the close button.
                if (!subject.contentRestricted()) {
                    // This 135×97 dp frame, anchored bottom-right and clipped to its bounds, crops
                    // the 166×171 dp image placed at its top-left. Only the image's top-left part
                    // stays visible, in the header's lower-right corner.
                    Box(
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .width(135.dp)
                            .height(97.dp)
                            .align(Alignment.BottomEnd)
                            .clipToBounds()
                    ) {
                        val imageIconRes =
                            KnowledgeAreaImageFactory.getKnowledgeAreaRes(subject.knowledgeArea)

                        // ContentScale.None keeps the drawable at its own size inside the larger
                        // image bounds. Alpha 0.2 together with the light tint turns it into a
                        // faint background mark.
                        Image(
                            painter = painterResource(imageIconRes),
                            contentDescription = "area",
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .width(166.dp)
                                .height(171.dp),
                            alignment = Alignment.TopStart,
                            alpha = 0.2f,
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(DnevnikTheme.colors.dkLightBlueGray)
                        )
                    }
                }
            }

            // Declared after the watermark so it is drawn above it in the Box. It stays at the
            // top-right corner regardless of whether the image is shown.
            DkCloseButton(
                onCloseIconClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .size(32.dp)
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor)
                .padding(start = 20.dp, top = 16.dp, end = 70.dp, bottom = 16.dp)
        ) {
            // Final marks and criteria marks both use the final-mark string, and so does a
            // restricted lesson date. Otherwise the date value is formatted with the "d MMM, EEEE"
            // pattern and inserted into the usual-mark string. Every branch is uppercased. If the
            // lesson, its date or the date value is null, dateText is null and an empty line is
            // shown.
            val dateText =
                if (data.response.markDetails?.isFinal == true ||
                    data.response.isCriteria == true
                ) {
                    stringResource(R.string.mark_details_date_text__format_for_final_mark).uppercase()
                } else if (lesson?.date?.contentRestricted() == true) {
                    stringResource(R.string.mark_details_date_text__format_for_final_mark).uppercase()
                } else {
                    lesson?.date?.value?.let {
                        stringResource(
                            R.string.mark_details_date_text__format_for_usual_mark,
                            DateFormat.format(
                                it,
                                "d MMM, EEEE"
                            )
                        ).uppercase()
                    }
                }

            Text(
                text = dateText ?: "",
                modifier = Modifier.testTag("dateTextView".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DnevnikTheme.typography.regularDkCaption
            )

            // Null flags on the response count as false here, so only an explicit true suppresses
            // the navigation arrow inside Subject.
            Subject(
                lesson,
                subject,
                data.response.markDetails?.isFinal == true,
                data.response.isCriteria == true,
                onLessonClick
            )

            // A missing markDetails or markTypeText yields an empty string. The Text is still laid
            // out with its top padding and up to three lines at 60% opacity.
            val workTypeText = data.response.markDetails?.markTypeText ?: ""
            Text(
                text = workTypeText,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .alpha(0.6f)
                    .testTag("workType".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = DnevnikTheme.typography.regularDkHeadline
            )
        }

        // The push promotion block exists only when the response carries a pushWidget. Without it,
        // only the trailing 14 dp spacer follows the band.
        data.response.pushWidget?.let { pushWidget ->
            SellingPush(
                widget = pushWidget,
                onPlugPushClick = onPlugPushClick,
                onSellingPushShow = onSellingPushShow,
                onWantPushButtonClick = onWantPushButtonClick
            )
        }

        Spacer(Modifier.height(14.dp))
    }
}

/**
 * A Box with two layers. Underneath is a Column holding a clickable notification-style card and an
 * action row. The arrow image declared last is drawn on top, pinned to the Box's bottom-left
 * corner.
 */
@Composable
private fun SellingPush(
    widget: MarkDetailsPushWidget,
    onPlugPushClick: () -> Unit,
    onSellingPushShow: () -> Unit,
    onWantPushButtonClick: () -> Unit,
) {
    val context = LocalContext.current

    // Keyed on widget, so onSellingPushShow runs once when this enters composition and again only
    // when a widget that compares unequal arrives, not on every recomposition.
    LaunchedEffect(widget) {
        onSellingPushShow()
    }

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column {
            // Tapping anywhere on the card calls onPlugPushClick. onSellingPushShow is called
            // when the widget first appears.
            Card(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(
                    containerColor = DnevnikTheme.colors.dkBackground
                ),
                onClick = onPlugPushClick
            ) {
                Row(
                    modifier = Modifier
                        .heightIn(min = 76.dp)
                        .padding(16.dp)
                ) {
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Builds the card's header line: the app name plus a trailing space in
                        // blue, then the "now" text in a lighter colour. These span colours
                        // override the color argument passed to the Text below.
                        val annotatedText = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = DnevnikTheme.colors.dkDefaultBlue,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(stringResource(id = R.string.app_name) + " ")
                            }

                            withStyle(
                                style = SpanStyle(
                                    color = DnevnikTheme.colors.dkLightText,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(stringResource(id = R.string.now))
                            }
                        }

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painterResource(R.drawable.ic_exclude),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 6.dp)
                                    .size(16.dp)
                            )

                            Text(
                                text = annotatedText,
                                color = DnevnikTheme.colors.dkTextColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = DnevnikTheme.typography.regularDkFootnote
                            )
                        }

                        // A missing personInfo gives an empty first name. Only a sex string equal
                        // to the Female enum name selects the female phrasing. Any other value,
                        // including null, falls back to the male string.
                        val firstName = widget.personInfo?.firstName ?: ""
                        val isFemale = widget.personInfo?.sex == ContextPerson.Sex.Female.name
                        val gotMarkText = if (isFemale)
                            stringResource(id = R.string.female_got_new_mark, firstName)
                        else
                            stringResource(id = R.string.male_got_new_mark, firstName)

                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = gotMarkText,
                            color = DnevnikTheme.colors.dkTextColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = DnevnikTheme.typography.regularDkFootnote
                        )
                    }

                    // The launcher icon is fetched from the mipmap resources through the current
                    // context and wrapped by rememberDrawablePainter to show as a 36 dp logo. The
                    // logo is aligned to the bottom of the card's row.
                    val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher)
                    Image(
                        painter = rememberDrawablePainter(drawable),
                        contentDescription = "logo",
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.Bottom)
                    )
                }
            }

        // The row sits below the card inside the Column, with a wider start padding than end
        // padding. The arrow image drawn later by the outer Box overlaps this row's lower-left
        // area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 47.dp, end = 20.dp, bottom = 12.dp)
        ) {
            // Tapping this text calls onPlugPushClick, the same handler as the card. weight(1f)
            // lets it take all width left beside the fixed 60 dp button. Longer text ellipsizes
            // after two lines.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = onPlugPushClick
                    ),
                text = buildAnnotatedString {
                    // Three string resources are concatenated into one sentence. Only the middle
                    // part, the push notifications phrase, is bold and blue.
                    append(stringResource(id = R.string.connect))
                    withStyle(
                        style = SpanStyle(
                            color = DnevnikTheme.colors.dkDefaultBlue,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(stringResource(id = R.string.the_push_notifications))
                    }
                    append(stringResource(id = R.string.to_getting_about_mark))
                },
                color = DnevnikTheme.colors.dkTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = DnevnikTheme.typography.regularDkCaption
            )

            // The corner radius is converted from 12 dp to pixels with the current density because
            // the gradient helper takes a CornerRadius in pixels. The following clip uses the same
            // 12 dp, so the bounded ripple from clickable stays inside the rounded shape.
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .height(30.dp)
                    .gradientBackground(
                        listOf(Color(0xFF0679FF), Color(0xFF55A0F9)),
                        45f,
                        CornerRadius(with(LocalDensity.current) { 12.dp.toPx() })
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = onWantPushButtonClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.want),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkSubHeadline,
                )
            }
        }
        }

        // Placed after the Column, so it draws above the card and action row. It is aligned to the
        // bottom-left with 16 dp start and 12 dp bottom padding.
        Image(
            painterResource(R.drawable.ic_push_up_arrow),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 16.dp, bottom = 12.dp)
                .size(
                    width = 34.dp,
                    height = 54.dp
                )
                .align(Alignment.BottomStart)
        )
    }
}

/**
 * Renders the subject title row. Takes isFinal and isCriteria as plain booleans, already defaulted
 * from nullable response fields by HeaderWidget.
 */
@Composable
private fun Subject(
    lesson: MarkDetailsResponse.Lesson?,
    subject: Subject?,
    isFinal: Boolean,
    isCriteria: Boolean,
    onLessonClick: (MarkDetailsResponse.Lesson) -> Unit
) {
    // The real name is used only when the name's restriction flag is explicitly false. A null
    // subject, a null name or a restricted name all show the paid-access placeholder string. An
    // unrestricted name whose value is null ends up as empty text.
    val subjectName = if (subject?.name?.contentRestricted() == false) {
        subject.name?.value
    } else {
        stringResource(id = R.string.subject_available_in_pro_or_site)
    }

    // The row is always clickable with an unbounded ripple. When lesson is null the tap does
    // nothing, because let skips the callback.
    Row(
        modifier = Modifier
            .padding(top = 6.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = {
                    lesson?.let(onLessonClick)
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lock icon and its 12 dp gap appear only for a restricted subject. A null subject
        // counts as not restricted here, even though its title comes from the placeholder.
        if (subject?.contentRestricted() == true) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_18dp),
                contentDescription = "lock",
                tint = DnevnikTheme.colors.dkWhiteConst
            )

            Spacer(Modifier.width(12.dp))
        }
        Text(
            text = subjectName ?: "",
            modifier = Modifier.testTag("subjectTextView".asUiTestTag()),
            color = DnevnikTheme.colors.dkWhiteConst,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = DnevnikTheme.typography.boldDkTitle2
        )

        // The arrow shows only when the subject is not restricted (a null subject included) and
        // the mark is neither final nor criteria. For example, with isFinal true there is no
        // arrow, yet a tap still calls onLessonClick if a lesson is present.
        if (subject?.contentRestricted() != true && !isFinal && !isCriteria) {
            Spacer(Modifier.width(6.dp))
            Icon(
                modifier = Modifier.padding(top = 2.dp),
                painter = painterResource(id = R.drawable.ic_arrow_right_16),
                contentDescription = "lock",
                tint = DnevnikTheme.colors.dkWhiteConst
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}
