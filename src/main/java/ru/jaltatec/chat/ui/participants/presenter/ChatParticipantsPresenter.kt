/*
 * Loads and shows the participants of one chat. requestContacts reads the stored access token and
 * sends the chat's member list to the remote repository on an io thread, retrying as the retry
 * manager allows. Back on the main thread, it marks the class teacher, sorts and filters the
 * returned contacts, and passes them with the chat details to the view. Construction also binds to
 * the chat service through the view's context, and destroy unbinds with that same context.
 */
package ru.jaltatec.chat.ui.participants.presenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.chat.SmackChatService
import ru.jaltatec.chat.Storage
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.JidsWrapper
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.network.RetryManager
import ru.jaltatec.chat.ui.BasePresenter
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemClickListener
import ru.jaltatec.chat.ui.chats.repository.ChatsRemoteRepository
import ru.jaltatec.chat.ui.participants.view.ChatParticipantsView
import ru.jaltatec.chat.view.ChatCoreView

/**
 * Participants Presenter.
 * Помимо прочего используется так-же для отображения информации о чате/участниках
 *
 */
class ChatParticipantsPresenter(
  view: ChatParticipantsView?,
  val remoteRepository: ChatsRemoteRepository,
  private val retryManager: RetryManager,
  private val storage: Storage
) : BasePresenter(view),
  ChatInfoItemClickListener, ServiceConnection {

  /**
   * Set this before requestContacts: while it is null, an empty member list is sent, no teacher is
   * marked and no chat info is shown.
   */
  var chat: Chat? = null

  var view: ChatParticipantsView? = view
  /**
   * A click on the contact whose jid equals this value does not start a chat.
   */
  var myJid = ""
  private var chatService: SmackChatService? = null
  private var boundContext: Context? = null

  init {
    bindChatService()
  }

  private fun bindChatService() {
    view?.context?.apply {
      bindService(Intent(this, SmackChatService::class.java), this@ChatParticipantsPresenter, Context.BIND_AUTO_CREATE)
      // Kept so destroy can unbind from the exact context that bound; it stays null if the view
      // had no context, and then nothing is unbound.
      boundContext = this
    }
  }

  override fun onServiceDisconnected(componentName: ComponentName?) {
    chatService = null
  }

  override fun onServiceConnected(componentName: ComponentName?, service: IBinder?) {
    // Only this binder type yields the service; any other binder leaves chatService as it was.
    if (service is SmackChatService.ConnectionServiceBinder) {
      chatService = service.mService()
    }
  }

  override fun onAttachView(view: ChatCoreView) {
    if (view is ChatParticipantsView) {
      this.view = view
    }
  }

  fun requestContacts() {
    requestContacts(chat?.members ?: emptyList())
  }

  private fun requestContacts(jids: Collection<String>) {
    enrichJids(jids,
      Consumer { handleParticipantsResponse(it) },
      Consumer { handleErrResponse(it) })
  }

  private fun enrichJids(jids: Collection<String>, onSuccess: Consumer<ChatsResponse>, onError: Consumer<in Throwable>) {
    compositeDisposable.add(SingleFromCallable { storage.accessToken }
      .flatMap { token: String ->
        remoteRepository.getChats(token, JidsWrapper(jids.toList()))
      }
      .subscribeOn(Schedulers.io())
      .retryWhen { throwable ->
        throwable.flatMap {
          // Each error is handed to the retry manager; whenever its observable emits, the whole
          // chain resubscribes, starting again from reading the token.
          retryManager.observeRetry(it)
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { view?.displayProgress(true) }
      .doFinally { view?.displayProgress(false) }
      .subscribe(onSuccess, onError)
    )
  }

  private fun handleParticipantsResponse(response: ChatsResponse) {
    val extendedContacts = response.jidList?.map { Contact(it) }
    markClassTeacher(extendedContacts)

    val sortedList = extendedContacts
      ?.sortedWith(compareBy({ !it.isClassTeacher }, { it.name }))  // сначала учитель, потом сортировка по имени
      ?.filter { it.jid.startsWith("user", ignoreCase = true) }           // фильтруем участников чата

    view?.updateAdapter(sortedList)

    // Отображаем данные о чате
    chat?.apply { view?.displayChatInfo(this) }
  }

  private fun markClassTeacher(contacts: List<Contact>?) {
    if (contacts == null) return
    for (contact in contacts) {
      // Compares against the chat's classTeacher; with no chat loaded, every contact ends up
      // unmarked.
      contact.isClassTeacher = (contact.jid == chat?.classTeacher)
    }
  }

  private fun handleErrResponse(throwable: Throwable) {
    throwable.printStackTrace()
  }

  override fun contactClick(view: View, contact: Contact) {
    if (myJid != contact.jid) {
      this@ChatParticipantsPresenter.view?.startChat(contact, view)
    }
  }

  override fun chatClick(view: View, chat: ChatWithMessages) {
  }

  override fun onLoadAllContactsClick(view: View) {
  }

  override fun destroy() {
    super.destroy()
    view = null
    // Must use the stored context, because the view has already been dropped on the line above.
    boundContext?.unbindService(this)
    boundContext = null
    chatService = null
  }
}
