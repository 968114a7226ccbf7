/*
 * Shows one conversation and acts as the presenter's view. User actions are forwarded to
 * ChatDetailsPresenter, and the presenter calls back through the ChatDetailsView methods to draw
 * the history, input, attachments and dialogs. The Dagger component injects the fragment in
 * onCreate, before any view exists. The presenter is attached in onViewCreated, told when the
 * screen turns active or inactive in onResume and onPause, and destroyed with the fragment. The
 * view can be recreated while the fragment lives, so the chat info, online flag and connection
 * state are cached in fields and reapplied by initViews, and the view methods tolerate a null
 * binding.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerChatDetailsScreenComponent
import ru.jaltatec.app.core.di.dependencies.ChatDetailsScreenDependencies
import ru.jaltatec.app.core.hideKeyBoard
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.DialogJoinGroupChatBinding
import ru.jaltatec.app.databinding.FragmentChatDetailsBinding
import ru.jaltatec.app.databinding.ItemEditableMesageAttachmentBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.presenter.ChatDetailsPresenter
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.AttachmentPreviewProvider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.ChatDetailsAdapter
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatHistoryItem
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.ChatItemViewHolder
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.main.v2.Authenticated
import ru.jaltatec.chat.main.v2.ConnectionState
import ru.jaltatec.chat.ui.chatDetails.view.ChatMessagesLoadMoreListener
import ru.jaltatec.chat.ui.chatDetails.view.MessageActionClickListener
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.safeNavigate

/**
 * One conversation (C2): the history, the input with attachments, editing and the message menu.
 */
class ChatDetailsFragment :
    CoreFragment(R.layout.fragment_chat_details),
    ChatDetailsView,
    ChatItemViewHolder.ClickListener,
    ChatMessagesLoadMoreListener,
    MessageActionClickListener,
    MessageAttachmentMenuDialogFragment.ActionClickListener {

    override val name: String = SCREEN_NAME_CHAT

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: ChatDetailsPresenter

    /**
     * These are the navigation arguments. They reach the presenter once, in the first
     * onViewCreated.
     */
    private val args: ChatDetailsFragmentArgs by navArgs()

    /**
     * Set in onViewCreated and cleared in onDestroyView. Calls from the presenter between views
     * therefore find null and draw nothing.
     */
    private var viewBinding: FragmentChatDetailsBinding? = null

    /**
     * Kept while the fragment lives, so a recreated view shows the history at once.
     */
    private var adapter: ChatDetailsAdapter? = null

    /**
     * The last chat info received, kept so that a recreated view can show the title and avatar at
     * once.
     */
    private var chatInfo: ChatInfo? = null

    /**
     * This lives on the fragment, not the view, so a recreated view does not pass the arguments to
     * the presenter a second time.
     */
    private var argumentsHandled = false

    /**
     * isOnline and connectionState both feed displaySubtitle, and initViews reapplies them. A null
     * state means none has arrived yet, and the send button then starts disabled.
     */
    private var isOnline = false
    private var connectionState: ConnectionState? = null

    /**
     * The launcher is registered as a field initializer, because the Activity Result API requires
     * registration before the fragment is created. An empty result, as when picking is cancelled,
     * schedules no upload.
     */
    private val pickFilesLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
            if (uris.isNotEmpty()) {
                presenter.scheduleAttachUpload(uris)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerChatDetailsScreenComponent.factory()
            .create(findDependenciesByClass(ChatDetailsScreenDependencies::class.java))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentChatDetailsBinding.bind(view)
        initViews()
        // Passes the view's lifecycle rather than the fragment's, so the attachment ends with this
        // view.
        presenter.onAttachView(this, viewLifecycleOwner.lifecycle)
        // The presenter outlives the view (e.g. while the members screen is open), so the chat is
        // set up only once.
        if (!argumentsHandled) {
            argumentsHandled = true
            // The flag is set before the call, so handleArguments runs at most once per fragment
            // even if it triggers another view pass.
            presenter.handleArguments(args)
        }
    }

    private fun initViews() {
        val viewBinding = viewBinding ?: return
        // The adapter is created once and reused across views, with this fragment passed for both
        // of its constructor arguments.
        val adapter = this.adapter ?: ChatDetailsAdapter(this, this).also { this.adapter = it }
        // With a reversed layout, position 0 is drawn at the bottom. The newest-first history
        // therefore reads downward in time, and scrollToPosition(0) reaches the newest message.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        viewBinding.toolbarContent.setOnClickListener { presenter.showMembersScreen() }
        viewBinding.sendButton.setOnClickListener {
            // The text is read at click time. The presenter decides whether to send and clears the
            // input through clearInput.
            presenter.sendMessage(viewBinding.messageEditText.text.toString(), it)
        }
        viewBinding.attachButton.setOnClickListener { presenter.attachFile() }
        viewBinding.cancelEditButton.setOnClickListener { presenter.finishEditMessage() }
        viewBinding.welcomeBannerCloseButton.setOnClickListener {
            // The banner is hidden here at once, and the presenter is told only afterwards.
            viewBinding.welcomeBanner.setVisibility(false)
            presenter.onWelcomeBannerClose()
        }
        // Send is enabled only for a cached Authenticated state. Any other state, or none, leaves
        // it disabled.
        displaySendAction(connectionState is Authenticated)
        chatInfo?.let { displayChatInfo(it) }
        showOnlineMarker(isOnline)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewActive()
    }

    override fun onPause() {
        presenter.onViewInactive()
        super.onPause()
    }

    override fun onDestroyView() {
        // The adapter is detached from the old RecyclerView before the binding is dropped, because
        // the adapter outlives the view.
        viewBinding?.recyclerView?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter ends with the fragment, not with each view.
        presenter.destroy()
        super.onDestroy()
    }

    // ------------------------------------------------------------------ ChatDetailsView

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.progressBar?.setVisibility(visibility)
    }

    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        // A throwable with no message falls back to the generic chat error text.
        showMessage(throwable.message ?: getString(R.string.chat_error))
    }

    override fun showInitChatError() {
        showMessage(getString(R.string.chat_init_error))
    }

    override fun displaySendAction(visibility: Boolean) {
        viewBinding?.sendButton?.isEnabled = visibility
        // A disabled button is dimmed to half opacity rather than hidden.
        viewBinding?.sendButton?.alpha = if (visibility) 1f else DISABLED_ALPHA
    }

    override fun displayConnectionState(connectionState: ConnectionState) {
        // Stored so that showOnlineMarker and later views can rebuild the subtitle.
        this.connectionState = connectionState
        displaySubtitle()
    }

    override fun showOnlineMarker(visibility: Boolean) {
        // Stored before the binding check, so the flag survives a call made while there is no
        // view.
        isOnline = visibility
        viewBinding?.onlineMarkerImageView?.setVisibility(visibility)
        displaySubtitle()
    }

    /**
     * While connected the subtitle tells whether the partner is online; otherwise it shows the
     * connection state.
     */
    private fun displaySubtitle() {
        val state = connectionState
        viewBinding?.subTitleTextView?.text = when {
            // A known state that is not Authenticated wins even if the partner is online.
            // Authenticated and online gives the online text, and Authenticated and offline gives
            // an empty subtitle. With no state yet, the online flag alone decides.
            state != null && state !is Authenticated -> state.getText(requireContext())
            isOnline -> getString(R.string.chat_online)
            else -> ""
        }
    }

    override fun showJoinChatAlert(onJoined: () -> Unit) {
        val binding = DialogJoinGroupChatBinding.inflate(LayoutInflater.from(requireContext()))
        // The dialog is not cancelable, so it closes only through join or close.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setCancelable(false)
            .create()
        binding.joinButton.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed first, and onJoined goes to the presenter together with the
            // join request.
            presenter.joinGroupChat(onJoined)
        }
        binding.closeImageView.setOnClickListener {
            dialog.dismiss()
            // Closing without joining leaves the chat screen.
            findNavController().navigateUp()
        }
        dialog.show()
    }

    override fun showUserKickedAlert() {
        // The OK button is the only way out, and it leaves the chat.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.user_kicked_from_chat)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> findNavController().navigateUp() }
            .show()
    }

    override fun splitMessagesByDate(messages: List<ChatMessageWithAuthor>): Map<String, List<ChatMessageWithAuthor>> {
        // The pattern is formatted in the device locale and time zone, so month names and day
        // boundaries follow the device.
        val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault())
        val zone = ZoneId.systemDefault()
        // LinkedHashMap keeps the days in the order of the messages (newest first).
        return messages.groupByTo(LinkedHashMap()) { message ->
            message.message.createdDateTime?.let {
                // Messages without createdDateTime all fall under the empty-string key.
                formatter.format(Instant.ofEpochMilli(it).atZone(zone))
            } ?: ""
        }
    }

    override fun showMessages(items: List<ChatHistoryItem>, previewProvider: AttachmentPreviewProvider, isMyMessageList: Boolean) {
        val adapter = adapter ?: return
        // The preview provider is set before each submit, so rows bound by this list use the
        // current one.
        adapter.attachmentPreviewProvider = previewProvider
        // A list that shows its newest item (position 0, at the bottom) keeps showing the newest one.
        val atNewest = viewBinding?.recyclerView?.canScrollVertically(1) == false
        // The callback runs once the diff has been applied, so position 0 is already the new
        // newest item.
        adapter.submitList(items) {
            // After an own message the list goes back to the newest item.
            if (isMyMessageList || atNewest) {
                viewBinding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    override fun displayChatInfo(chatInfo: ChatInfo) {
        // Stored before the binding check, so a call that arrives with no view is shown when the
        // next view is created.
        this.chatInfo = chatInfo
        val viewBinding = viewBinding ?: return
        viewBinding.titleTextView.text = chatInfo.name
        val options = RequestOptions().circleCrop()
        Glide.with(viewBinding.avatarImageView)
            .load(chatInfo.avatar)
            .apply(options)
            .error(Glide.with(viewBinding.avatarImageView)
                .load(LetterAvatar.createAvatar(requireContext(), chatInfo.initials))
                .apply(options))
            .into(viewBinding.avatarImageView)
    }

    override fun showWelcomeBanner(titleText: String) {
        // The given title is inserted into the welcome format string.
        viewBinding?.welcomeBannerTitle?.text = getString(R.string.group_chat_welcome, titleText)
        viewBinding?.welcomeBanner?.setVisibility(true)
    }

    override fun showMembersScreen(chatJid: String, myJid: String) {
        findNavController().safeNavigate(ChatDetailsFragmentDirections.actionChatToMembers(chatJid, myJid))
    }

    override fun startChat(jid: String) {
        // Opens another instance of this screen for the given jid.
        findNavController().safeNavigate(ChatDetailsFragmentDirections.actionChatDetailsFragmentSelf(jid))
    }

    override fun logSendEvent(view: View, content: String) {
        // The view parameter is not used, and the content is logged as the send action.
        analytics.logAction(this, CONTROL_SEND, content)
    }

    override fun logErrorSend() {
        analytics.logEvent(this, EVENT_SEND_ERROR)
    }

    override fun showChatNoConnected() {
        showMessage(getString(R.string.chat_no_connection))
    }

    override fun clearInput() {
        viewBinding?.messageEditText?.setText("")
    }

    override fun displayMessageAttachments(
        messageAttachments: List<String>,
        canAddMore: Boolean,
        fileNameExtractor: (String) -> String
    ) {
        val viewBinding = viewBinding ?: return
        val container = viewBinding.attachmentsContainer
        // Every call rebuilds all rows, and each row's delete and long-press handlers capture
        // their own link.
        container.removeAllViews()
        messageAttachments.forEach { link ->
            val itemBinding = ItemEditableMesageAttachmentBinding.inflate(layoutInflater, container, false)
            itemBinding.link.text = fileNameExtractor(link)
            itemBinding.deleteIcon.setOnClickListener { presenter.deleteAttachment(link) }
            itemBinding.root.setOnLongClickListener {
                // A long press opens the attachment menu with this fragment as its listener, and
                // returning true consumes the press.
                MessageAttachmentMenuDialogFragment.getInstance(link, this)
                    .show(childFragmentManager, MessageAttachmentMenuDialogFragment.TAG)
                true
            }
            container.addView(itemBinding.root)
        }
        container.setVisibility(messageAttachments.isNotEmpty())
        // The attach button follows canAddMore, and the rows are drawn either way.
        viewBinding.attachButton.isEnabled = canAddMore
    }

    override fun displayEditableMessage(text: String, visibility: Boolean) {
        viewBinding?.editableMessageContainer?.setVisibility(visibility)
        viewBinding?.messageEditText?.apply {
            setText(text)
            // Moves the cursor to the end of the loaded text.
            setSelection(this.text.length)
        }
    }

    override fun finishEdit() {
        viewBinding?.editableMessageContainer?.setVisibility(false)
        // Ending an edit drops the attachment rows and the input, and leaves the attach button as
        // it was.
        viewBinding?.attachmentsContainer?.removeAllViews()
        viewBinding?.attachmentsContainer?.setVisibility(false)
        clearInput()
    }

    override fun showMessageMenu(chatMessage: ChatMessageWithAuthor, isMyMessage: Boolean, view: View) {
        // The keyboard is hidden before the menu opens.
        viewBinding?.root?.hideKeyBoard()
        ChatMessageMenuDialogFragment.getInstance(chatMessage, this, isMyMessage)
            .show(childFragmentManager, ChatMessageMenuDialogFragment.TAG)
    }

    override fun pickFile() {
        pickFilesLauncher.launch(ANY_FILE)
    }

    override fun enableMessageContainer() {
        viewBinding?.messageContainer?.alpha = 1f
        viewBinding?.messageEditText?.isEnabled = true
        // This leaves the send button alone, since displaySendAction controls it.
        viewBinding?.attachButton?.isEnabled = true
    }

    override fun disableMessageContainer() {
        viewBinding?.messageContainer?.alpha = DISABLED_ALPHA
        viewBinding?.messageEditText?.isEnabled = false
        // Disabling leaves the send button as displaySendAction set it.
        viewBinding?.attachButton?.isEnabled = false
    }

    override fun displayUploadProgress(visibility: Boolean) {
        viewBinding?.uploadProgressBar?.setVisibility(visibility)
    }

    override fun onAttachError() {
        showMessage(getString(R.string.attach_error))
    }

    override fun showErrorTooLargeFile() {
        showMessage(getString(R.string.attach_too_large_file))
    }

    override fun showErrorTooManyFiles() {
        showMessage(getString(R.string.attach_too_many_files))
    }

    private fun showMessage(text: String) {
        // Without a view the message is dropped.
        viewBinding?.root?.let { Snackbar.make(it, text, Snackbar.LENGTH_SHORT).show() }
    }

    // ------------------------------------------------------------------ list and menus

    override fun itemClick(item: ChatHistoryItem, view: View) {
        presenter.itemClick(item)
    }

    override fun itemLongClick(item: ChatMessageWithAuthor, view: View): Boolean =
        presenter.itemLongClick(item, view)

    override fun loadMoreMessages(fromMessageId: String) {
        presenter.loadMoreMessages(fromMessageId)
    }

    override fun onEditClick(chatMessage: ChatMessageWithAuthor) {
        presenter.editMessage(chatMessage)
    }

    override fun onDeleteClick(chatMessage: ChatMessageWithAuthor) {
        presenter.deleteMessage(chatMessage)
    }

    override fun onStashClick(chatMessage: ChatMessageWithAuthor) {
        presenter.stashMessage(chatMessage)
    }

    override fun onDeleteAttachmentClick(link: String) {
        presenter.deleteAttachment(link)
    }

    companion object {
        private const val SCREEN_NAME_CHAT = "Chat"
        private const val CONTROL_SEND = "Send"
        private const val EVENT_SEND_ERROR = "ChatSendError"
        private const val ANY_FILE = "*/*"
        private const val DISABLED_ALPHA = 0.5f
    }
}
