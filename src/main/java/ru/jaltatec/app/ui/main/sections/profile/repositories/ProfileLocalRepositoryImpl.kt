/*
 * Wipes every table of the chat database when the profile data is cleared.
 */
package ru.jaltatec.app.ui.main.sections.profile.repositories

import ru.jaltatec.app.core.db.ChatDb

class ProfileLocalRepositoryImpl(val db: ChatDb) : ProfileLocalRepository {

    override fun clearAll() {
        db.clearAllTables()
    }
}
