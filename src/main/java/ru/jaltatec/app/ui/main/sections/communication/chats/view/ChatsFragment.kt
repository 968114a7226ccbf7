/*
 * Shows the chat list in the communication section and acts as the ChatsView that ChatsPresenter
 * calls back into. onCreate injects dependencies and builds the presenter from the injected
 * repository, so the presenter exists before onViewCreated attaches its adapter to the
 * RecyclerView. onStart, onPause and onDestroy are forwarded to the presenter, and
 * swipe-to-refresh asks it to reload the chats. Opening a chat starts ChatDetailsActivity for a
 * result, and a returned ChatInfo is posted on the default EventBus as a ChangeChatEvent instead
 * of being handled here. Unviewed chats are reported to the parent fragment and to MainActivity
 * when they are of the needed types.
 */
package ru.jaltatec.app.ui.main.sections.communication.chats.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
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
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsActivity
import ru.jaltatec.app.ui.main.sections.communication.chats.presenter.ChatsPresenter
import ru.jaltatec.app.ui.main.sections.communication.chats.repository.ChatsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.view.NestedCommunicationFragment
import ru.jaltatec.app.ui.main.sections.communication.view.UnviewedContentDisplay
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class ChatsFragment : NestedCommunicationFragment(), ChatsView {

  companion object {
    /**
     * This request code is passed to ChatDetailsActivity.open and matched in onActivityResult;
     * results with any other code are ignored.
     */
    const val NEW_MESSAGE_REQUEST_CODE = 34
  }

  @Inject
  lateinit var api: DnevnikApi

  @Inject
  lateinit var repository: ChatsRemoteRepository

  /**
   * Assigned in onCreate, so every view callback that uses it depends on onCreate having run
   * first.
   */
  lateinit var presenter: ChatsPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come before the presenter is built, because the constructor reads the
    // lateinit repository, and reading it uninitialized throws
    // UninitializedPropertyAccessException.
    DnevnikApp.dnevnikAppComponent.inject(this)

    val presenterView: ChatsView = this
    presenter = ChatsPresenter(presenterView, repository)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_chats, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  private fun initViews() {
    // The adapter comes from the presenter; this fragment only attaches it and adds a vertical
    // divider between rows.
    requireView().findViewById<RecyclerView>(R.id.chatsRecyclerView).adapter = presenter.adapter
    requireView().findViewById<RecyclerView>(R.id.chatsRecyclerView).addItemDecoration(
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    )

    val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefersh)
    swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
      override fun onRefresh() {
        // Logs the gesture against the swipe layout first, then asks the presenter to reload the
        // chat list.
        Log.logViewAction(this@ChatsFragment.javaClass, requireView().findViewById(R.id.swipeRefersh))
        presenter.requestChats()
      }
    })
  }

  override fun onStart() {
    super.onStart()
    presenter.onStart()
  }

  override fun contentWasViewed(feedItem: FeedItem) {
    // Only ChatInfo items are chats; any other feed item passed in is ignored.
    if (feedItem is ChatInfo) {
      presenter.markChatAsViewed(feedItem)
    }
  }

  override fun finish() {
    activity?.finish()
  }

  override fun showError(throwable: Throwable) {
    Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_LONG).show()
  }

  override fun displayProgress(status: Boolean) {
    // requireView throws when the fragment has no view, so this must only be called while the view
    // exists; the null check covers the swipe layout missing from the inflated view.
    if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefersh) != null) {
      requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefersh).isRefreshing = status
    }
  }

  override fun displayNoData(visibility: Boolean, imgRes: Int, text: String) {
    // Animates the swap inside the container. The icon is drawn above the message text. The two
    // containers always get opposite visibility; for example, true shows noDataContainer and hides
    // the list.
    TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.container))
    requireView().findViewById<TextView>(R.id.message).text = text
    requireView().findViewById<TextView>(R.id.message).setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0)
    requireView().findViewById<FrameLayout>(R.id.noDataContainer).visibility = if (visibility) View.VISIBLE else View.GONE
    requireView().findViewById<RecyclerView>(R.id.chatsRecyclerView).visibility = if (visibility) View.GONE else View.VISIBLE
  }

  /**
   * This is the same swap as above, but it keeps the current text and icon and does not animate.
   */
  override fun displayNoData(visibility: Boolean) {
    requireView().findViewById<FrameLayout>(R.id.noDataContainer).visibility = if (visibility) View.VISIBLE else View.GONE
    requireView().findViewById<RecyclerView>(R.id.chatsRecyclerView).visibility = if (visibility) View.GONE else View.VISIBLE
  }

  /**
   * This is the inverse of displayNoData: true shows the list and hides the empty-state block.
   */
  override fun displayContent(visibility: Boolean) {
    requireView().findViewById<RecyclerView>(R.id.chatsRecyclerView).visibility = if (visibility) View.VISIBLE else View.GONE
    requireView().findViewById<FrameLayout>(R.id.noDataContainer).visibility = if (visibility) View.GONE else View.VISIBLE
  }

  override fun showChatDetails(feedItem: ChatInfo) {
    // Opening with NEW_MESSAGE_REQUEST_CODE routes the result back to this fragment's
    // onActivityResult.
    ChatDetailsActivity.open(this, feedItem, NEW_MESSAGE_REQUEST_CODE)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      NEW_MESSAGE_REQUEST_CODE -> handleAddMessage(resultCode, data)
    }
  }

  override fun onChatLastMessageChanged(chatInfo: ChatInfo) {
  }

  private fun handleAddMessage(resultCode: Int, data: Intent?) {
    // An event is posted only when the activity returns RESULT_OK with an extra under the
    // "ChatInfo" key; a cancel or a missing extra does nothing.
    val needUpdate = resultCode == Activity.RESULT_OK && data != null && data.hasExtra("ChatInfo")
    if (needUpdate) {
      // The !! is guarded by the check above. The event reaches any EventBus subscriber rather
      // than going straight to the presenter.
      val changeChatEvent = ChangeChatEvent(data!!.getSerializableExtra("ChatInfo") as ChatInfo)
      EventBus.getDefault().post(changeChatEvent)
    }
  }

  /**
   * A null list passes a null count to the parent. Each target is skipped silently when the parent
   * fragment is not an UnviewedContentDisplay or the activity is not a MainActivity.
   */
  override fun showUnviewedChatsCount(unreadedChats: List<ChatInfo>?) {
    (parentFragment as? UnviewedContentDisplay)?.showUnviewedChatsCount(unreadedChats?.size)
    (activity as? MainActivity)?.addItemsToNewContentList(unreadedChats)
  }

  /**
   * Pause and destroy are forwarded so that the presenter receives the same lifecycle as onStart.
   */
  override fun onPause() {
    super.onPause()
    presenter.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.destroy()
  }
}
