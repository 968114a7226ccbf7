/*
 * Shows the chats list. It injects a presenter from a screen component kept across configuration
 * changes and binds a RecyclerView whose adapter gets that presenter. It implements ChatsView so
 * the presenter can push items, progress, errors and navigation. The view is attached to the
 * presenter in each onViewCreated, and the binding and adapter are dropped in onDestroyView, so
 * the ChatsView callbacks do nothing while no view exists.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.ChatsScreenComponent
import ru.jaltatec.app.core.di.components.DaggerChatsScreenComponent
import ru.jaltatec.app.core.di.dependencies.ChatsScreenDependencies
import ru.jaltatec.app.databinding.FragmentChatsBinding
import ru.jaltatec.app.ui.main.sections.communication.chat.presenter.ChatsPresenter
import ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter.ChatInfoItemsAdapter
import ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter.ChatsDividerItemDecoration
import ru.jaltatec.chat.data.ChatInfoItem
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.TopLevelFragment
import ru.jaltatec.core_ui.safeNavigate

/**
 * The communication tab's native chats list (C1): chats with unread counts, then contacts.
 */
class ChatsFragment : CoreFragment(R.layout.fragment_chats), ChatsView, TopLevelFragment {

    override val name: String = SCREEN_NAME_CHATS

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: ChatsPresenter

    private var viewBinding: FragmentChatsBinding? = null

    private var adapter: ChatInfoItemsAdapter? = null

    /**
     * The lambda builds the component once, and the holder ViewModel keeps it across configuration
     * changes, so a recreated fragment gets the same component.
     */
    private val screenComponent: ChatsScreenComponent by NonConfigurationInstanceLazy(
        { _: CoroutineScope ->
            DaggerChatsScreenComponent.factory().create(
                findDependenciesByClass(ChatsScreenDependencies::class.java)
            )
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so the presenter is set when the view attaches to it.
        screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentChatsBinding.bind(view)
        initViews()
        // Attaching after initViews means the first items find the adapter in place; the view's
        // lifecycle is passed, not the fragment's.
        presenter.onAttachView(this, viewLifecycleOwner.lifecycle)
    }

    private fun initViews() {
        val viewBinding = viewBinding ?: return
        // The adapter gets the presenter, which implements ChatInfoItemClickListener.
        adapter = ChatInfoItemsAdapter(presenter)
        viewBinding.chatsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.chatsRecyclerView.adapter = adapter
        viewBinding.chatsRecyclerView.addItemDecoration(ChatsDividerItemDecoration(R.drawable.chats_divider))
        // The spinner that a swipe starts is set and cleared by displayProgress, which follows
        // contacts loading progress.
        viewBinding.swipeRefresh.setOnRefreshListener { presenter.refresh() }
    }

    override fun onDestroyView() {
        // The adapter is detached first so the RecyclerView lets go of it and its rows before the
        // binding is dropped.
        viewBinding?.chatsRecyclerView?.adapter = null
        viewBinding = null
        adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter lives as long as the screen component, so it is released only when the
        // fragment goes for good.
        if (willBeFinallyDestroyed) {
            presenter.destroy()
        }
        super.onDestroy()
    }

    override fun showChatItems(items: List<ChatInfoItem>, trustedHosts: List<String>) {
        // The hosts are set before submitList so that rows bound by this update already use them.
        adapter?.trustedHosts = trustedHosts
        // Chats that come in or move up are inserted above the first row: a list that was at its top
        // stays there, one the user has scrolled down is left where it is.
        val wasAtTop = viewBinding?.chatsRecyclerView?.canScrollVertically(-1) == false
        // canScrollVertically(-1) is false only at the top, and a missing binding counts as not at
        // the top. The callback runs once the diff is applied, so the scroll sees the new rows.
        adapter?.submitList(items) {
            if (wasAtTop) viewBinding?.chatsRecyclerView?.scrollToPosition(0)
        }
    }

    override fun showChatDetails(jid: String) {
        // Chat and contact taps both come here with a jid and open the same chat details
        // destination.
        findNavController().safeNavigate(MainNavigationGraphDirections.actionGlobalChatDetails(jid))
    }

    override fun displayProgress(visibility: Boolean) {
        // The spinner also shows for contact loads that a swipe did not start.
        viewBinding?.swipeRefresh?.isRefreshing = visibility
    }

    override fun showError(throwable: Throwable) {
        // The error is always printed. The Snackbar shows only while the root view is visible,
        // with the throwable's message or the generic chat error text when there is none.
        throwable.printStackTrace()
        viewBinding?.let {
            if (it.root.isVisible) {
                Snackbar.make(it.root, throwable.message ?: getString(R.string.chat_error), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        private const val SCREEN_NAME_CHATS = "Chats"
    }
}
