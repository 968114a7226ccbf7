/*
 * Defines top-level composable values for the my-gifts screen. One is an empty content slot. One
 * is row content made of a gift icon and a "send gift back" label in the theme's default blue. One
 * is MyGiftsScreen with no sent gifts and mock received gifts, with all callbacks as no-ops.
 */
package ru.jaltatec.gifts.myGifts.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.myGifts.repository.MyGiftsRepositoryMock
import kotlin.collections.emptyList

/**
 * Draws nothing, so it can fill a composable slot that must stay blank.
 */
val screenEmptyLambda: @Composable () -> Unit =
    {}

/**
 * The RowScope receiver places the 16 dp icon and the label side by side, and the label's 16 dp
 * horizontal padding spaces them apart. UI tests must find the label by passing "sendResponseText"
 * through asUiTestTag.
 */
val sendResponseButtonContent: @Composable (RowScope.() -> Unit) =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_gift_2),
            contentDescription = "drawable icons",
            modifier = Modifier.size(16.dp),
            tint = DnevnikTheme.colors.dkDefaultBlue
        )

        Text(
            text = stringResource(id = R.string.send_gift_back),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("sendResponseText".asUiTestTag()),
            style = DnevnikTheme.typography.regularDkText,
            color = DnevnikTheme.colors.dkDefaultBlue
        )
    }

// Screen content with no sent gifts and mock received gifts
val emptyGiftsScreenLambda: @Composable () -> Unit =
    {
        MyGiftsScreen(
            sentGifts = emptyList(),
            receivedGifts = MyGiftsRepositoryMock.mockReceivedGifts,
            loadingInProgress = false,
            paddingValues = PaddingValues(16.dp),
            onBackPressed = {},
            pickGift = {},
            openMessengerScreen = {},
            onTabSelected = { _, _ -> },
            openPickReceiverScreen = {}
        )
    }
