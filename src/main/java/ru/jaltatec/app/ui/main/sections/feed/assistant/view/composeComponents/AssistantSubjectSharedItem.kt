/*
 * Draws one assistant card for a school subject. A header row holds an optional "new" badge and a
 * date. Below it sits a subject block whose two content rows and average-mark slot come from the
 * caller, then a divider, a prompt title, two more caller-filled rows and a gradient button. The
 * main composable fixes the spacing, order and position of every slot, while the lambdas decide
 * what each slot shows. IsNew, Date and Subject fill the header and subject title, and PreviewMe
 * renders the card with placeholder text inside AppTheme.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.assistantScreen.AssistantSubject
import ru.jaltatec.app.ui.main.composeComponents.DkGradientButton
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

/**
 * Each line lambda runs inside its own full-width Row that centres children vertically, so its
 * RowScope receiver can use row modifiers. avgMarkContent runs inside a Box, so it can align
 * itself, as the preview does with CenterEnd. A null subject gives an empty title.
 */
@Composable
fun AssistantSubjectSharedItem(
    isNew: Boolean,
    date: String,
    subject: AssistantSubject?,
    mainButtonText: String,
    promptTitleText: String,
    firstLineContent: @Composable RowScope.() -> Unit,
    secondLineContent: @Composable RowScope.() -> Unit,
    thirdLineContent: @Composable RowScope.() -> Unit,
    fourthLineContent: @Composable RowScope.() -> Unit,
    avgMarkContent: @Composable BoxScope.() -> Unit,
    onMainButtonClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = DnevnikTheme.colors.dkBackground
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IsNew(isNew)
                Date(date)
            }
            Row(
                Modifier
                    .padding(
                        start = 12.dp,
                        top = 8.dp,
                        end = 12.dp,
                        bottom = 16.dp
                    ),
                verticalAlignment = Alignment.Top
            ) {
                // Weights 75 and 25 split the padded row's width three to one. For example, a 300
                // dp inner width gives 225 dp to this column and 75 dp to the mark box.
                Column(
                    Modifier.weight(75f),
                ) {
                    Subject(subject)
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )

                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        firstLineContent()
                    }
                    Spacer(
                        modifier = Modifier
                            .height(2.dp)
                    )
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        secondLineContent()
                    }


                }
                // align(Alignment.Bottom) overrides the row's Top alignment for this child only,
                // so the mark lines up with the bottom of the subject column instead of its top.
                Box(
                    modifier = Modifier
                        .weight(25f)
                        .align(Alignment.Bottom)
                ) {
                    avgMarkContent()
                }

            }
            Divider(
                color = DnevnikTheme.colors.dkSystemGray
            )
            // The bottom padding is zero because the button below adds 10 dp of vertical padding,
            // which supplies the space at the card's lower edge.
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 12.dp,
                    bottom = 0.dp
                )) {

                // Written with the full material3 name because the imported Text is the material
                // one, which the helper composables use.
                androidx.compose.material3.Text(
                    promptTitleText,
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.boldDkCallout
                )
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )

                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    thirdLineContent()
                }
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    fourthLineContent()
                }
                // The click lambda only forwards to onMainButtonClick, so the card itself keeps no
                // state about presses.
                DkGradientButton(Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(), mainButtonText,
                    DnevnikTheme.colors.dkButtonBlueGradient,
                    shape=RoundedCornerShape(16.dp)
                ) {
                    onMainButtonClick()
                }



            }

        }
    }
}

/**
 * Takes a nullable flag. Only true shows the badge; false and null render nothing, and the header
 * row then starts with the date.
 */
@Composable
fun IsNew(isNew: Boolean?) {
    // The if has no braces, so it guards just the single Text call that follows.
    if (isNew == true)
    Text(
        text = stringResource(id = R.string._new),
        modifier = Modifier
            .background(
                DnevnikTheme.colors.dkDefaultBlue,
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    bottomEnd = 12.dp
                )
            )
            .padding(
                horizontal = 10.dp,
                vertical = 4.dp
            ),
        color = DnevnikTheme.colors.dkWhiteConst,
        style = DnevnikTheme.typography.regularDkCaption
    )
}

@Composable
fun Date(date: String) {
    // The 12 dp start padding keeps the date off the card edge when no badge precedes it, and
    // spaces it from the badge when one does.
    Text(
        text = date, modifier = Modifier.padding(start = 12.dp),
        color = DnevnikTheme.colors.dkLightText,
        style = DnevnikTheme.typography.regularDkCaption
    )
}

/**
 * Shows the restricted-content string when contentRestricted() returns true, and the subject name
 * otherwise. A null subject makes the safe call yield null, which is not equal to true, so the
 * name branch runs and the name falls back to an empty string.
 */
@Composable
fun Subject(subject: AssistantSubject?) {
    val name = subject?.name ?: ""
    // The alternative string is resolved on every composition, even when the name is what gets
    // shown.
    val alt = stringResource(id = R.string.subject_availible_in_pro)
    Text(
        text = if (subject?.contentRestricted() == true) alt else name,
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.boldDkCallout
    )
}

@Composable
@Preview
fun PreviewMe() {
    // The preview passes an empty date, a null subject and isNew false. As a result, the badge is
    // hidden and the date and subject title render blank, leaving only the slot placeholders and
    // button text visible.
    AppTheme() {
        AssistantSubjectSharedItem(
            isNew = false,
            date = "",
            subject = null,
            mainButtonText = "Подготовиться к уроку",
            promptTitleText = "Подскажу как подготовиться к следующему уроку:",
            firstLineContent = { Text("firstLineContent") },
            secondLineContent = { Text("secondLineContent") },
            thirdLineContent = { Text("thirdLineContent") },
            fourthLineContent = { Text("fourthLineContent") },
            avgMarkContent = { Text("44 балла",
                Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterEnd)) },
            onMainButtonClick = {  },
        )
    }
}
