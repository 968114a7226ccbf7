/*
 * Lays out the settings body as a top-aligned column: an optional rating switch and an optional
 * post-invitation switch, each followed by a gray divider, then a theme mode picker on newer
 * Android versions. A row appears only when its field in screenState is non-null. Toggles and mode
 * choices go back to the fragment through the small callback classes in this package, so this
 * function holds no state of its own.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun SettingsContentBody(screenState: SettingsScreenState, fragment: SettingsFragment) {
    // The column-level semantics turn on testTagsAsResourceId for the whole list, so test tags
    // inside it can be found as resource ids.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(
                properties = SettingsContentListTags
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.height(15.dp))

        // A null ratingSwitch hides both the switch and its divider; a non-null value is used
        // directly as the checked state.
        screenState.ratingSwitch?.let { check ->

            fragment.Switch(
                title = fragment.getString(R.string.show_rating),
                checked = check,
                onCheckedChange = RatingSwitchChanged(fragment),
                modifier = Modifier
                    .semantics(properties = RatingSwitchTags)
                    .testTag("mainRatingSwitch"),
            )
            Divider(
                color = DnevnikTheme.colors.dkSystemGray
            )

        }

        // Same rule as the rating row: null hides the post-invitation switch and its divider. This
        // row sets no test tag or semantics of its own.
        screenState.postInvitationSwitch?.let { check ->

            fragment.Switch(
                title = fragment.getString(R.string.post_invitation_switch),
                checked = check,
                onCheckedChange = PostInvitationSwitchChanged(fragment),
            )
            Divider(
                color = DnevnikTheme.colors.dkSystemGray
            )

        }

        Spacer(modifier = Modifier.height(15.dp))

        // P is API 28, so the picker is shown only from API 29 upward; on 28 and lower no mode row
        // is rendered.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

            fragment.UIModeContainer(screenState.uiMode, UIModeChanged(fragment))
        }
    }
}
