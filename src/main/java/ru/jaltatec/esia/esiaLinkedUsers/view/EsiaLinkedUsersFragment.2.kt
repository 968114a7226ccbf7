package ru.jaltatec.esia.esiaLinkedUsers.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R
import ru.jaltatec.esia.esiaLinkedUsers.presentation.EsiaLinkedUsersViewModel

/**
 * Connects the view model to the stateless content. It forwards view-state changes and one-shot
 * selection actions, and sends UI events back to the model.
 */
@Composable
internal fun EsiaLinkedUsersScreen(
    model: EsiaLinkedUsersViewModel,
    onBackPressed: () -> Unit,
    onUserSelected:
        (taskId: TaskId, region: EsiaRegion, taskStatus: TaskStatus, user: EsiaUser) -> Unit,
) {
    // Re-collected into Compose state, so every new view state recomposes the screen.
    val state by model.viewStates.collectAsState()
    // One-shot action: forward the selection and report it as handled
    when (
        val action = model.viewActions.collectAsState(initial = null).value
    ) {
        is EsiaLinkedUsersScreenAction.LinkedUserSelectedAction -> {
            onUserSelected(
                action.taskId,
                action.region,
                action.taskStatus,
                action.user,
            )
            // Report the action as handled right after forwarding it. The `when` runs on every
            // recomposition, so while `viewActions` still holds this action, each recomposition
            // calls `onUserSelected` again.
            model.onNewEvent(EsiaLinkedUsersScreenEvent.ActionInvoked)
        }

        else -> Unit
    }

    EsiaLinkedUsersContent(
        screenState = state,
        onBackPressed = onBackPressed,
        pushEvent = { model.onNewEvent(it) },
    )
}

/**
 * Stateless screen body: all input comes from `screenState`, and all user actions leave through
 * `pushEvent` or `onBackPressed`.
 */
@Composable
fun EsiaLinkedUsersContent(
    screenState: EsiaLinkedUsersScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (EsiaLinkedUsersScreenEvent) -> Unit,
) {
    // Remembered so the same host survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        containerColor = DnevnikTheme.colors.dkMainBackground,
        topBar = {
            AppMainToolbar(
                toolbarTitle = stringResource(id = R.string.esia_enter),
                onClickListener = { onBackPressed() },
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { Snackbar(snackbarData = it) },
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.navigationBars),
            ) {
                // Nothing is drawn inside the scaffold until the state carries content. States
                // without content show only the toolbar and background.
                if (screenState.content != null) {
                    Content(
                        screenState = screenState,
                        pushEvent = pushEvent,
                    )
                }
            }
        },
    )
}

@Composable
private fun Content(
    screenState: EsiaLinkedUsersScreenState,
    pushEvent: (EsiaLinkedUsersScreenEvent) -> Unit,
) {
    // Exposes the test tags below as resource ids, so UI Automator tests can find
    // `linkedUsersList`, `linkedUserName` and `linkedUserSchool`.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = screenState.content?.user?.getFullName(" ").toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 28.dp,
                    top = 28.dp,
                    end = 28.dp,
                ),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkTitle3,
        )
        Text(
            text = stringResource(R.string.select_account_that_will_use),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp, vertical = 12.dp),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkSubHeadline,
        )
        // `uppercase()` without arguments uses the device's default locale.
        Text(
            text = stringResource(R.string.linked_accounts).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 18.dp,
                    end = 16.dp,
                ),
            color = DnevnikTheme.colors.dkLightText,
            style = DnevnikTheme.typography.dkFootnote,
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(color = colorResource(id = R.color.dk_background))
                .testTag(asUiTestTag("linkedUsersList")),
        ) {
            // Each user gets one item holding the row and its divider. No keys are given, so items
            // are tracked by position, and the same user may appear twice, as in the preview.
            screenState.content?.linkedUsers?.forEach { user ->
                item {
                    // A tap only sends the event. Navigation happens later, when the model answers
                    // with a selection action.
                    LinkedUserItem(user = user) {
                        pushEvent(EsiaLinkedUsersScreenEvent.UserSelected(user))
                    }
                    // The offset moves the divider right so it starts roughly under the text
                    // column (12 dp padding + 48 dp avatar + 8 dp spacer), leaving the avatar
                    // column without a line.
                    HorizontalDivider(
                        modifier = Modifier.offset(x = 67.dp),
                        thickness = 1.dp,
                        color = DnevnikTheme.colors.dkSystemGray,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LinkedUserItem(user: EsiaUser, onClick: () -> Unit) {
    // Read here because `LocalContext.current` is only readable during composition, and Glide's
    // `requestBuilderTransform` lambda is not composable.
    val currentContext = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A failed load, such as an empty or unreachable `avatarUrl`, shows a letter avatar
            // built from the user's initials. The empty content description marks the image as
            // decorative.
            GlideImage(
                model = user.avatarUrl,
                contentDescription = "",
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = {
                    it.circleCrop()
                        .error(LetterAvatar.createAvatar(currentContext, user.getInitials(".")))
                },
            )
            Spacer(Modifier.width(8.dp))
            // Weight 1 gives the text column all width left after the avatar and spacer, so long
            // names ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(weight = 1f)
                    .padding(top = 2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = user.getFullName(" ").toString(),
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .testTag(asUiTestTag("linkedUserName")),
                    color = DnevnikTheme.colors.dkTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DnevnikTheme.typography.regularDkHeadline,
                )
                // A user without a school gets an empty second line rather than no line, so rows
                // keep the same layout.
                Text(
                    text = user.school?.name ?: "",
                    modifier = Modifier.testTag(asUiTestTag("linkedUserSchool")),
                    color = DnevnikTheme.colors.dkLightText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DnevnikTheme.typography.regularDkSubHeadline,
                )
            }
        }
    }
}

/**
 * Uses the same user for the header and twice in the list to show divider spacing between rows.
 */
@Preview
@Composable
fun ScreenPreview() {
    val user = EsiaUser(
        lastName = "Иванов",
        firstName = "Иван",
        middleName = "Иваныч",
        avatarUrl = "avatarurl",
        userId = 777L,
        school = EsiaUser.School("Тестовая школа"),
    )

    AppTheme {
        EsiaLinkedUsersContent(
            screenState = EsiaLinkedUsersScreenState.Success(
                content = Content(
                    user = user,
                    linkedUsers = listOf(user, user),
                ),
            ),
            onBackPressed = {},
            pushEvent = {},
        )
    }
}
