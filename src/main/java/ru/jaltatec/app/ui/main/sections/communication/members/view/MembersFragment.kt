/*
 * Hosts the member list of one chat and the leave action, and is the view that
 * ChatMembersPresenter reports to. onCreate injects the dependencies. onViewCreated binds the
 * layout, attaches the presenter to the view lifecycle and, on the first view only, hands the
 * navigation arguments to the presenter; a later view redraws the cached chat info instead. The
 * binding exists only from onViewCreated to onDestroyView, so the callbacks check for it, while
 * the presenter lives until onDestroy.
 */
package ru.jaltatec.app.ui.main.sections.communication.members.view

import android.accounts.AccountManager
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerMembersScreenComponent
import ru.jaltatec.app.core.di.dependencies.MembersScreenDependencies
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentChatMembersBinding
import ru.jaltatec.app.ui.main.sections.communication.members.presenter.ChatMembersPresenter
import ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.MembersAdapter
import ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.data.MemberItem
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.LetterAvatar

/**
 * The members of a group chat, with leaving the chat (C3).
 */
class MembersFragment : CoreFragment(R.layout.fragment_chat_members), ChatMembersView {

    override val name: String = SCREEN_NAME_MEMBERS

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: ChatMembersPresenter

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Read lazily from the fragment's arguments on first use, which here is the first handleIntent
     * call.
     */
    private val args: MembersFragmentArgs by navArgs()

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var viewBinding: FragmentChatMembersBinding? = null

    /**
     * A field of the fragment instance and not saved state, so it survives view recreation and
     * handleIntent runs once per instance. A newly created instance handles the intent again.
     */
    private var intentHandled = false

    /**
     * Cached so a recreated view can redraw the header without asking the presenter again.
     */
    private var chatInfo: ChatInfo? = null

    /**
     * The adapter belongs to the fragment and outlives each view, so its submitted list is kept
     * across views. The lambda reads presenter only when the show-all row is tapped, which is
     * after injection.
     */
    private val adapter = MembersAdapter { presenter.showAllMembers() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is read, including in onViewCreated.
        DaggerMembersScreenComponent.factory()
            .create(findDependenciesByClass(MembersScreenDependencies::class.java))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = FragmentChatMembersBinding.bind(view)
        this.viewBinding = viewBinding
        viewBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        viewBinding.membersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.membersRecyclerView.adapter = adapter
        viewBinding.leaveButton.setOnClickListener { confirmLeaving() }
        // The presenter is attached before handleIntent so that results of the request can reach
        // this view.
        presenter.onAttachView(this, viewLifecycleOwner.lifecycle)
        if (!intentHandled) {
            intentHandled = true
            // Progress here only disables the leave button while the chat loads.
            displayProgress(true)
            presenter.handleIntent(args)
        } else {
            displayChatInfo(chatInfo)
        }
    }

    /**
     * Leaving runs only after the user confirms, and cancel simply closes the dialog.
     */
    private fun confirmLeaving() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.leave_chat_question)
            .setPositiveButton(R.string.leave_chat) { _, _ -> presenter.leaveGroupChat() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old RecyclerView go, because the adapter outlives this
        // view.
        viewBinding?.membersRecyclerView?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is destroyed with the fragment, not with its view, so it survives view
        // recreation.
        presenter.destroy()
        super.onDestroy()
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.leaveButton?.isEnabled = !visibility
    }

    /**
     * The snackbar appears only while a view exists, and a throwable without a message shows the
     * generic loading error.
     */
    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        viewBinding?.root?.let {
            Snackbar.make(it, throwable.message ?: getString(R.string.members_loading_error), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun displayChatInfo(chatInfo: ChatInfo?) {
        // Cached before the null check so the info is not lost when no view exists yet.
        this.chatInfo = chatInfo
        val viewBinding = viewBinding ?: return
        viewBinding.titleTextView.text = chatInfo?.name
        // Leave is offered only when the chat is flagged as a group chat; null info hides it.
        viewBinding.leaveButton.setVisibility(chatInfo?.isGroupChat == true)
        val options = RequestOptions().circleCrop()
        // Loads the avatar with a circle crop. On failure, a letter avatar made from the initials
        // (empty when null) is loaded with the same crop.
        Glide.with(viewBinding.avatarImageView)
            .load(chatInfo?.avatar)
            .apply(options)
            .error(Glide.with(viewBinding.avatarImageView)
                .load(LetterAvatar.createAvatar(requireContext(), chatInfo?.initials ?: ""))
                .apply(options))
            .into(viewBinding.avatarImageView)
    }

    override fun showContacts(members: List<MemberItem>) {
        // Example: five member rows plus a show-all row with count 12 gives 17 for the subtitle.
        val count = members.count { it is MemberItem.MemberItemImpl } +
            members.filterIsInstance<MemberItem.ShowAllItem>().sumOf { it.count }
        // Only the subtitle depends on the view; the list is submitted to the adapter even without
        // one.
        viewBinding?.subTitleTextView?.text = resources.getQuantityString(R.plurals.members_count, count, count)
        adapter.submitList(members)
    }

    override fun closeSelfAndChatDetailsScreen() {
        val navController = findNavController()
        // Back past the chat too: the user is no longer a member.
        if (!navController.popBackStack(R.id.chatDetailsFragment, true)) {
            navController.navigateUp()
        }
    }

    companion object {
        private const val SCREEN_NAME_MEMBERS = "ChatMembers"
    }
}
