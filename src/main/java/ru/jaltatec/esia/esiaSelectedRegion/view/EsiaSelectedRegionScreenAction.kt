/*
 * Represents a one-time command from the screen; the only case asks the user to reselect their
 * region.
 */
package ru.jaltatec.esia.esiaSelectedRegion.view

sealed class EsiaSelectedRegionScreenAction {
    data object ReselectRegion : EsiaSelectedRegionScreenAction()
}
