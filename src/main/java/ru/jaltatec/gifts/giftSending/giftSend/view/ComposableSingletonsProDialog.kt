package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.runtime.Composable

// Preview content for the PRO subscription dialog
object `ComposableSingletons$ProDialogKt` {
    /**
     * All callbacks are no-ops, and onOpenSubsFlow ignores both arguments.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ProDialog(
            onPolicyAgreementClicked = {  },
            onGoToGallery = {  },
            onOpenSubsFlow = { _, _ -> }
        )
    }
}
