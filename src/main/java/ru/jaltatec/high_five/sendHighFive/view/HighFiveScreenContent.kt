package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.runtime.Composable

/**
 * Содержимое экрана HighFiveFragment в Compose
 */
class HighFiveScreenContent(private val fragment: HighFiveFragment) {
    /**
     * The operator lets an instance be called as content() inside composition; each callback is
     * bound to this fragment instance.
     */
    @Composable
    operator fun invoke() {
        fragment.HighFiveScreen(
            viewModel = fragment.viewModel,
            setHighFive = fragment::setHighFive,
            onCloseClick = fragment::closeScreen,
            onRefresh = fragment::reloadData,
            onSearch = fragment::onSearch,
            onExpandCollapseGroup = fragment::onExpandCollapseGroup,
        )
    }
}
