/*
 * Shows a top app bar that switches between a titled toolbar with back and search buttons and an
 * inline search field. ToolbarSearch holds the expansion flag and passes its setter down.
 * CollapsedToolbar sets the flag to true from its search icon, and ExpandedSearch sets it to false
 * from its back arrow. The query text is not stored here: the caller owns searchQuery, receives
 * each edit through onSearchTextChanged and handles clearing through onClearSearchClick. Each time
 * the search field opens, it requests keyboard focus once it has been composed.
 */
package ru.jaltatec.esia.esiaRegions.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R

/**
 * Only the expansion flag lives here. Because remember has no key, expandedInitially is read only
 * on first composition, and later changes to it are ignored.
 */
@Composable
fun ToolbarSearch(
    title: String = "",
    onNavigationIconClick: () -> Unit,
    searchQuery: String,
    placeholderText: String = stringResource(id = R.string._search),
    onSearchTextChanged: (String) -> Unit,
    onClearSearchClick: () -> Unit,
    expandedInitially: Boolean = false,
) {
    // Destructuring the MutableState gives its current value and its setter. The setter is handed
    // to both bars as their (Boolean) -> Unit callback.
    val (expanded, onExpandedChanged) = remember {
        mutableStateOf(expandedInitially)
    }
    // Only one bar is in composition at a time. Switching modes disposes the other bar, so
    // ExpandedSearch's LaunchedEffect runs again on every opening.
    if (expanded) {
        ExpandedSearch(
            searchText = searchQuery,
            placeholderText = placeholderText,
            onSearchTextChanged = onSearchTextChanged,
            onClearSearchClick = onClearSearchClick,
            onExpandedChanged = onExpandedChanged
        )
    } else {
        // onNavigationIconClick reaches only this collapsed bar. In expanded mode the back arrow
        // collapses the search and does not call it.
        CollapsedToolbar(
            title = title,
            onNavigateBack = onNavigationIconClick,
            onExpandedChanged = onExpandedChanged
        )
    }
}

/**
 * The field always shows searchText exactly as passed in. If the caller does not feed each
 * onSearchTextChanged value back as searchText, typed characters will not appear.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun ExpandedSearch(
    searchText: String,
    placeholderText: String = "",
    onSearchTextChanged: (String) -> Unit = {},
    onClearSearchClick: () -> Unit = {},
    onExpandedChanged: (Boolean) -> Unit,
) {
    // The controller can be null, which is why it is called with ?. below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is remembered so that the same requester is attached to the field and later used by the
    // effect.
    val focusRequester = remember { FocusRequester() }
    // The title slot is left empty and the field sits in actions, a RowScope, which lets
    // weight(1f) stretch it across the remaining width.
    TopAppBar(
        title = {},
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars),
        navigationIcon = {
            IconButton(onClick = {
                onExpandedChanged(false)
                onClearSearchClick()
            }) {
                // The back click first collapses the bar and then calls onClearSearchClick, so the
                // query is cleared whenever search is closed.
                Icon(painterResource(R.drawable.ic_arrow_back_24), stringResource(R.string.back), tint = DnevnikTheme.colors.dkTextColor)
            }
        },
        actions = {
            OutlinedTextField(
                value = searchText,
                onValueChange = onSearchTextChanged,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 48.dp, top = 2.dp, bottom = 2.dp)
                    .focusRequester(focusRequester),
                textStyle = DnevnikTheme.typography.regularDkSubtitle,
                placeholder = {
                    Text(
                        text = placeholderText,
                        style = DnevnikTheme.typography.regularDkSubtitle,
                        color = DnevnikTheme.colors.dkLightText
                    )
                },
                trailingIcon = {
                    IconButton(onClick = { onClearSearchClick() }) {
                        // The clear button only calls onClearSearchClick; emptying the text is up
                        // to the caller through searchQuery.
                        Icon(painterResource(R.drawable.ic_cancel_24), "", tint = DnevnikTheme.colors.dkWildGray)
                    }
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = DnevnikTheme.colors.dkTextColor,
                    unfocusedLabelColor = DnevnikTheme.colors.dkLightText,
                    focusedLabelColor = DnevnikTheme.colors.dkTextColor,
                    unfocusedContainerColor = DnevnikTheme.colors.dkTransparent,
                    focusedContainerColor = DnevnikTheme.colors.dkTransparent,
                    cursorColor = DnevnikTheme.colors.dkDefaultBlue,
                    focusedBorderColor = DnevnikTheme.colors.dkTransparent,
                    unfocusedBorderColor = DnevnikTheme.colors.dkTransparent
                ),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                }),
                singleLine = true,
                maxLines = 1
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = DnevnikTheme.colors.dkBackground
        )
    )
    // The Unit key runs this once each time ExpandedSearch enters composition. It runs after the
    // first composition, when focusRequester is already attached to the field, because requesting
    // focus before attachment throws.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * This bar holds no state. Its search icon hands control back to ToolbarSearch by calling
 * onExpandedChanged(true), which makes ToolbarSearch compose ExpandedSearch instead.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun CollapsedToolbar(
    title: String = "",
    onNavigateBack: () -> Unit = {},
    onExpandedChanged: (Boolean) -> Unit,
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.semantics {
                    // This exposes the test tag as a resource id, so UI Automator tests can find
                    // the title.
                    testTagsAsResourceId = true
                }.testTag("toolbarTitle".asUiTestTag()),
                style = DnevnikTheme.typography.boldDkTitle3,
                color = DnevnikTheme.colors.dkTextColor
            )
        },
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars),
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(painterResource(R.drawable.ic_arrow_back_24), stringResource(R.string.back), tint = DnevnikTheme.colors.dkTextColor)
            }
        },
        actions = {
            IconButton(onClick = { onExpandedChanged(true) }) {
                // The search icon reuses the _search string, which is also the default placeholder
                // in ToolbarSearch.
                Icon(painterResource(R.drawable.ic_search), stringResource(R.string._search), tint = DnevnikTheme.colors.dkTextColor)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = DnevnikTheme.colors.dkBackground
        )
    )
}


@Preview
@Composable
fun Preview() {
    AppTheme {

    }
}
