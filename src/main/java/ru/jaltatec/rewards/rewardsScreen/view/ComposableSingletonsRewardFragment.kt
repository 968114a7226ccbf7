package ru.jaltatec.rewards.rewardsScreen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.placeholder.shimmer.Shimmer
import com.skydoves.landscapist.placeholder.shimmer.ShimmerPlugin
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Shimmer placeholder shown while the reward image is loading.
 */
internal val lambda1: @Composable ImagePluginComponent.() -> Unit = {
    val shimmer = Shimmer.Flash(
        baseColor = DnevnikTheme.colors.dkTransparentBlack20,
        highlightColor = DnevnikTheme.colors.dkWildGray,
    )
    +ShimmerPlugin(shimmer)
}

/**
 * Close button icon.
 */
internal val lambda2: @Composable () -> Unit = {
    Image(
        painter = painterResource(ru.jaltatec.rewards.R.drawable.ic_close_filled),
        contentDescription = ""
    )
}

/**
 * Share button label.
 */
internal val lambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(ru.jaltatec.rewards.R.string.share),
        color = DnevnikTheme.colors.dkDefaultBlue,
        style = DnevnikTheme.typography.boldDkTitle4
    )
}

/**
 * Preview content of the reward screen.
 */
internal val lambda4: @Composable () -> Unit = {
    RewardContent(
        screenState = RewardScreenState.Success(
            content = Content(
                title = "Многогранник узбека",
                comment = "Такого никогда не было и вот опять !!!",
                description = "Александра получила 7 пятёрок подряд по предмету Математика!",
                rewardUrl = "https://png.pngtree.com/png-clipart/20210829/" +
                    "original/pngtree-golden-game-upgrade-achievement-icon-png-image_6670694.jpg",
                rewardType = "",
                sharingText = "123"
            ),
        ),
        onBackPressed = {},
        pushEvent = {},
        logMetric = { _, _ -> },
        shareScreenAction = {}
    )
}
