/*
 * Loads the user's contacts, turns them into a sectioned list and drives a FeedAdapter and the
 * ContactsView from it. requestContacts reads the token, fetches a ChatsResponse off the main
 * thread and retries through RetryWhenHandler. handleContactsResponse drops group chats,
 * groupContacts copies each contact once per group and builds header-plus-contacts sections, and
 * updateContactsList diffs the result into the adapter. The fetch starts in the constructor, and
 * row taps come back through feedItemClick.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.presenter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.ChatInfo
import ru.jaltatec.app.core.networking.responses.ChatsResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.view.FeedItemDiffCallback
import ru.jaltatec.app.ui.main.sections.communication.contacts.repository.ContactsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.contacts.view.ContactsView
import ru.jaltatec.app.ui.main.sections.communication.view.adapter.ChatGroupTitleSubtitle
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedAdapter

class ContactsPresenter(
    var view: ContactsView,
    private val remoteRepository: ContactsRemoteRepository
) : NetworkingPresenter(view), FeedItemClickListener {

  val adapter =
    FeedAdapter(emptyList(), true, this)

  init {
    // Fetching starts as soon as the presenter is built, using the view passed to the constructor.
    requestContacts()
  }

  override fun onAttachView(view: CoreView?) {
    if (view is ContactsView) this.view = view
    retryManager.setContext(view?.context)
  }

  fun requestContacts() {
    compositeDisposable.add(
        SingleFromCallable(AccessTokenCallable)
            .flatMap { accessToken ->
              remoteRepository.getContacts(accessToken, Storage.userId)
            }
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWhenHandler(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally { view?.displayProgress(false) }
            .subscribe(
                { response -> handleContactsResponse(response) },
                { error -> view?.showError(error) }
            )
    )
  }

  private fun handleContactsResponse(response: ChatsResponse) {
    response.chatsInfo?.forEach {
      it.setGroupsByExistsGroupId(response.groups)
      it.showAsContact = true
    }
    updateContactsList(
        groupContacts(
            response.chatsInfo?.filter { it.type != ChatInfo.Type.Group.name }
        )
    )
  }

  private fun groupContacts(contacts: List<ChatInfo>?): List<FeedItem> {
    val split: MutableList<ChatInfo> = mutableListOf()
    contacts?.forEach {
      split.addAll(splitByGroupId(it))
    }
    // Sorting by first group name before groupBy fixes section order, since groupBy keeps keys in
    // first-seen order; contacts with no group sort first under a header with empty title and
    // subtitle. Example: a contact in groups A and B appears once under A and once under B.
    val groupped = mutableListOf<FeedItem>()
    split.sortedWith(
        GroupNameComparator()
    ).groupBy { it.groups?.firstOrNull() }
        .entries
        .forEach {
          groupped.add(ChatGroupTitleSubtitle(it.key?.name ?: "", it.key?.description ?: ""))
          groupped.addAll(
              it.value.sortedWith(
                  ContactSortComparator()
              )
          )
        }

    return groupped
  }

  private fun splitByGroupId(chatInfo: ChatInfo): Collection<ChatInfo> {
    return arrayListOf<ChatInfo>().apply {
      chatInfo.groups?.forEach { group ->
        add(
            chatInfo.copy(
                groupIds = listOf(group.id!!),
                groups = arrayListOf(group)
            )
        )
      }
      // Contacts without groups are kept whole so they still land in a section.
      if (isEmpty()) {
        add(chatInfo)
      }
    }
  }

  private fun updateContactsList(contacts: List<FeedItem>?) {
    // On an empty result only the no-data state is shown; the adapter keeps its previous items.
    if (contacts?.isEmpty() == true) {
      view?.displayNoData(true)
    } else {
      // The diff must be computed against the old items before they are replaced.
      val diffResult =
        DiffUtil.calculateDiff(
            FeedItemDiffCallback(
                adapter.items, contacts
            )
        )

      adapter.items = contacts
      diffResult.dispatchUpdatesTo(adapter)
      view?.displayContent(true)
    }
  }

  override fun feedItemClick(
      feedItem: FeedItem?,
      view: View?,
      pos: Int?
  ) {
    if (feedItem is ChatInfo) {
      this.view?.showChatDetails(feedItem)
    }
  }
}
