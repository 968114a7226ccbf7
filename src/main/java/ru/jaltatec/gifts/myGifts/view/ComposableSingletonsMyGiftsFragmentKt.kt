/*
 * Defines two stateless composable values. The first shows a Material3 Snackbar for the
 * SnackbarData it receives. The second shows MyGiftsScreen filled with mock sent and received
 * gifts, with loading off, 16 dp padding and every callback a no-op.
 */
package ru.jaltatec.gifts.myGifts.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.jaltatec.gifts.myGifts.repository.MyGiftsRepositoryMock

/**
 * Navigation bar insets are applied as padding so the snackbar sits above the system navigation
 * bar rather than underneath it.
 */
val snackbarLambda: @Composable (SnackbarData) -> Unit =
    { data ->
        Snackbar(
            snackbarData = data,
            modifier = Modifier.windowInsetsPadding(
                WindowInsets.navigationBars
            )
        )
    }

// Screen content filled with mock gifts
val myGiftsScreenLambda: @Composable () -> Unit =
    {
        MyGiftsScreen(
            sentGifts = MyGiftsRepositoryMock.mockSentGifts,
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
