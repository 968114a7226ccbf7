package ru.jaltatec.app.ui.main.sections.profile.repositories

import ru.jaltatec.app.core.db.ChatDb

class ProfileLocalRepositoryImpl(val db: ChatDb) : ProfileLocalRepository {

    override fun clearAll() {
        db.clearAllTables()
    }
}
