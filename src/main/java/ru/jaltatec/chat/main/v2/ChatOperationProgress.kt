package ru.jaltatec.chat.main.v2

/**
 * Long-running dispatcher operations the screens show a progress for.
 */
sealed class ChatOperationProgress {
    class HistoryLoading(val inProgress: Boolean) : ChatOperationProgress()
    class ContactsLoading(val inProgress: Boolean) : ChatOperationProgress()
}
