/*
 * Shows the user's chats in a swipe-to-refresh list. onCreate injects dependencies and builds a
 * ContactsPresenter that owns the list adapter, and the adapter and refresh gesture are wired once
 * the layout exists. The presenter reports back through the ContactsView methods, which switch the
 * progress spinner, the empty-state panel and the list. Opening a chat starts ChatDetailsActivity
 * for a result, and a returned ChatInfo is posted on the EventBus as a ChangeChatEvent.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import ru.jaltatec.app.R
import ru.jaltatec.app.core.eventBus.ChangeChatEvent
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.ChatInfo
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsActivity
import ru.jaltatec.app.ui.main.sections.communication.contacts.presenter.ContactsPresenter
import ru.jaltatec.app.ui.main.sections.communication.contacts.repository.ContactsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.view.NestedCommunicationFragment
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class ContactsFragment
    : NestedCommunicationFragment(), ContactsView {

    @Inject
    lateinit var api: DnevnikApi

    @Inject
    lateinit var remoteRepository: ContactsRemoteRepository

    lateinit var presenter: ContactsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because the next line reads the lateinit remoteRepository,
        // which throws UninitializedPropertyAccessException if it has not been set.
        DnevnikApp.dnevnikAppComponent.inject(this)
        // The presenter is built in onCreate, before onViewCreated, so initRecyclerView can
        // already read presenter.adapter.
        presenter = ContactsPresenter(this, remoteRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        initRecyclerView()
        // A pull-down logs the gesture and asks the presenter to reload; within this fragment only
        // displayProgress clears the spinner again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefersh)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    Log.logViewAction(
                        this@ContactsFragment::class.java,
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefersh)
                    )
                    presenter.requestContacts()
                }
            })
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.contsctsRecyclerView).adapter =
            presenter.adapter
    }

    // The presenter is released only when the fragment itself is destroyed, not when just its view
    // is torn down.
    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message, Toast.LENGTH_LONG).show()
    }

    // requireView throws IllegalStateException when there is no view, so these view callbacks must
    // arrive while the layout exists.
    override fun displayProgress(status: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefersh)?.isRefreshing = status
    }

    // The empty panel and the list are kept mutually exclusive: true shows noDataContainer and
    // hides the list, false does the reverse.
    override fun displayNoData(visibility: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.noDataContainer).visibility =
            if (visibility) View.VISIBLE else View.GONE

        requireView().findViewById<RecyclerView>(R.id.contsctsRecyclerView).visibility =
            if (visibility) View.GONE else View.VISIBLE
    }

    override fun displayNoData(visibility: Boolean, imgRes: Int, text: String) {
        // Starting a delayed transition on the container animates the text, icon and visibility
        // changes made below in the same frame; an imgRes of 0 leaves the message with no top
        // drawable.
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.container))
        requireView().findViewById<TextView>(R.id.message).text = text
        requireView().findViewById<TextView>(R.id.message)
            .setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0)
        requireView().findViewById<FrameLayout>(R.id.noDataContainer).visibility =
            if (visibility) View.VISIBLE else View.GONE

        requireView().findViewById<RecyclerView>(R.id.contsctsRecyclerView).visibility =
            if (visibility) View.GONE else View.VISIBLE
    }

    // Mirrors displayNoData(visibility): true shows the list and hides the empty panel.
    override fun displayContent(visibility: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.contsctsRecyclerView).visibility =
            if (visibility) View.VISIBLE else View.GONE

        requireView().findViewById<FrameLayout>(R.id.noDataContainer).visibility =
            if (visibility) View.GONE else View.VISIBLE
    }

    override fun contentWasViewed(feedItem: FeedItem?) {

    }

    override fun showChatDetails(chatInfo: ChatInfo) {
        // The request code lets onActivityResult recognise the result of this chat screen.
        ChatDetailsActivity.open(this, chatInfo, REQUEST_ADD_MESSAGE)
    }

    // Results that carry any other request code are ignored here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ADD_MESSAGE) {
            handleAddMessage(resultCode, data)
        }
    }

    private fun handleAddMessage(resultCode: Int, data: Intent?) {
        // An event is posted only for RESULT_OK with a "ChatInfo" extra; a cancelled screen or
        // missing data changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("ChatInfo")) {
            EventBus.getDefault().post(ChangeChatEvent(data.getSerializableExtra("ChatInfo") as ChatInfo))
        }
    }

    override fun onChatLastMessageChanged(chatInfo: ChatInfo) {

    }

    override fun finish() {

    }

    companion object {
        /**
         * Identifies results coming back from ChatDetailsActivity.
         */
        private const val REQUEST_ADD_MESSAGE = 34
    }
}
