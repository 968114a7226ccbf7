/*
 * Shows a chat's participants in a pull-to-refresh list and sends user actions to a presenter. The
 * fragment gets its Dagger screen component from a holder that lasts across configuration changes.
 * In onCreate it injects the presenter, then attaches itself as the presenter's view, then builds
 * the adapter. Once the view exists, it reads the chat and its own jid from the hosting activity's
 * intent and requests contacts. The presenter answers through updateAdapter, displayProgress,
 * showError and startChat.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_participants.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.NonConfigurationInstanceHolder
import ru.jaltatec.app.core.NonConfigurationInstanceLazy
import ru.jaltatec.app.core.di.components.DaggerParticipantsScreenComponent
import ru.jaltatec.app.core.di.components.ParticipantsScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsActivity
import ru.jaltatec.app.ui.main.sections.communication.participants.adapter.ContactsAdapter
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.chat.ContactDiffCallback
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.ui.participants.presenter.ChatParticipantsPresenter
import ru.jaltatec.chat.ui.participants.view.ChatParticipantsView

class ParticipantsFragment : CoreFragment(R.layout.fragment_participants), ChatParticipantsView {

    private val name = "ParticipantsScreen"

    override fun getName(): String = name

    companion object {
        const val JID_EXTRA = "jid_extra"
    }

    @Inject
    lateinit var presenter: ChatParticipantsPresenter

    lateinit var adapter: ContactsAdapter

    // The screen component is kept in a holder ViewModel so it survives configuration changes.
    private val componentDelegate = NonConfigurationInstanceLazy(
        { context?.applicationContext?.let { DaggerParticipantsScreenComponent.factory().create(it) } },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    /**
     * The order matters: the presenter must be injected before onAttachView runs, and before the
     * adapter is built, because the adapter takes the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
        presenter.onAttachView(this)
        adapter = ContactsAdapter(emptyList(), presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        activity?.intent?.let { handleIntent(it) }
    }

    /**
     * Does nothing unless the intent carries a "Chat" extra. A missing JID_EXTRA becomes an empty
     * string. Chat and jid are set before requestContacts so the request uses them.
     */
    fun handleIntent(intent: Intent) {
        if (intent.hasExtra("Chat")) {
            val chat = intent.getSerializableExtra("Chat") as Chat
            presenter.setChat(chat)
            presenter.setMyJid(intent.getStringExtra(JID_EXTRA) ?: "")
            presenter.requestContacts()
        }
    }

    private fun initViews() {
        participantsRecyclerView.adapter = adapter
        participantsRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Each pull logs the swipe as a view action and asks for contacts again.
        swipeRefersh.setOnRefreshListener {
            Log.logViewAction(this, swipeRefersh)
            presenter.requestContacts()
        }
    }

    override fun displayChatInfo(currentChatInfo: ChatInfo) {
        activity?.title = currentChatInfo.name
    }

    /**
     * The diff compares the adapter's current items with the new list, so items are swapped only
     * after calculateDiff has run. A null or empty list shows the empty state instead of the list.
     */
    override fun updateAdapter(sorted: List<Contact>?) {

        val diffCallback = ContactDiffCallback(adapter.items, sorted)
        val diff = DiffUtil.calculateDiff(diffCallback)
        adapter.items = sorted
        diff.dispatchUpdatesTo(adapter)
        displayNoParticipants(sorted.isNullOrEmpty())
    }

    /**
     * Opens chat details for the chosen contact, then finishes the hosting activity.
     */
    override fun startChat(contact: Contact, view: View?) {
        view?.let { Log.logViewAction(this, view) }
        ChatDetailsActivity.open(this, contact)
        finish()
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * Uses the unknown_error string when the throwable has no message.
     */
    override fun showError(throwable: Throwable) {
        Snackbar.make(participantsFragmentRoot, throwable.message ?: getString(R.string.unknown_error), Snackbar.LENGTH_LONG).show()
    }

    override fun displayProgress(status: Boolean) {
        // The safe call skips the update when the view no longer exists.
        swipeRefersh?.isRefreshing = status
    }

    /**
     * True means there are no participants: the list is hidden and the placeholder is shown.
     */
    override fun displayNoParticipants(visibility: Boolean) {
        participantsRecyclerView.setVisibility(!visibility)
        noDataContainer.setVisibility(visibility)
    }

    /**
     * Null when no context was available while the component was being created.
     */
    private val component: ParticipantsScreenComponent?
        get() = componentDelegate.value

    override fun contentWasViewed(feedItem: FeedItem?) {}
}
