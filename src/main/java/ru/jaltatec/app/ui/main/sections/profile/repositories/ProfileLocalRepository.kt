package ru.jaltatec.app.ui.main.sections.profile.repositories

/**
 * Local data the profile screen clears on logout.
 */
interface ProfileLocalRepository {
    fun clearAll()
}
