/*
 * Lists the chat, upload, repository, settings and analytics objects an implementer must expose
 * for the chat-details screen.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.networking.UploadAttachmentsManager
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository

interface ChatDetailsScreenDependencies : ComponentDependencies {
    /**
     * chatDispatcher and externalDataProvider have the same names and types in the chats and
     * members interfaces, so a class implementing several of them needs only one override of each.
     */
    val chatDispatcher: ChatDispatcher
    val externalDataProvider: ExternalDataProvider
    val analytics: Analytics
    val settingsRepository: SettingsRepository
    val uploadManager: UploadAttachmentsManager
    val detailsRemoteRepository: ChatDetailsRemoteRepository
}
