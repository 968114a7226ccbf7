package ru.jaltatec.app.ui.main.sections.menu.repositories

import ru.jaltatec.app.core.db.ChatDb

class MenuLocalRepository(val db: ChatDb) {

    /**
     * Empties every table of ChatDb, so all locally stored chat data is removed, not only menu
     * data.
     */
    fun clearAll() {
        db.clearAllTables()
    }
}
