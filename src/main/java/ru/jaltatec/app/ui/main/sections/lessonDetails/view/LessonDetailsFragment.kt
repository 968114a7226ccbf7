/*
 * Shows one lesson's details as a feed list and passes every user action on to a presenter, which
 * calls back into the view methods here. On creation the fragment injects its presenter and
 * analytics from a component that outlives configuration changes. It then binds the view, attaches
 * the presenter, and hands it the navigation arguments on each resume. Attaching a file takes
 * three steps: pickFile asks for permissions, requestPermissionLauncher passes the granted ones to
 * pickResultContract, and the resulting Uri goes to presenter.scheduleAttachUpload. viewBinding is
 * null outside the view's lifetime, so every view access uses a safe call.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.di.components.DaggerLessonDetailsScreenComponent
import ru.jaltatec.app.core.di.components.LessonDetailsScreenComponent
import ru.jaltatec.app.core.di.dependencies.LessonDetailsScreenDependencies
import ru.jaltatec.app.core.utils.IPickFileHelper
import ru.jaltatec.app.core.utils.PickFileHelper
import ru.jaltatec.app.databinding.FragmentLessonDetailsBinding
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAdapter
import ru.jaltatec.app.ui.main.sections.lessonDetails.presenter.LessonDetailsPresenter
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsAddAttachmentItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsFileItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsAttachmentViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsHomeworkViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsProViewHolder
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.models.Attachment
import ru.jaltatec.core.networking.models.HomeWork
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.safeNavigate

/**
 * Acts as the presenter's view and as the click listener for feed items and for the three lesson
 * view-holder kinds, so FeedAdapter receives this fragment as its listener.
 */
class LessonDetailsFragment : CoreFragment(R.layout.fragment_lesson_details),
    LessonDetailsView,
    FeedItemClickListener,
    LessonDetailsProViewHolder.ClickListener,
    LessonDetailsHomeworkViewHolder.ClickListener,
    LessonDetailsAttachmentViewHolder.ClickListener {
    /**
     * Filled by component.inject in onCreate, so it must not be read before then.
     */
    @Inject
    override lateinit var analytics: Analytics

    /**
     * Injected in onCreate, before onViewCreated first uses it.
     */
    @Inject
    lateinit var presenter: LessonDetailsPresenter
    /**
     * Non-null only between onViewCreated and onDestroyView; presenter callbacks that arrive
     * outside that window do nothing.
     */
    private var viewBinding: FragmentLessonDetailsBinding? = null

    override val name = "LessonDetailed"

    // the component survives configuration changes inside a retained holder view model
    private val component: LessonDetailsScreenComponent by NonConfigurationInstanceLazy(
        { _: CoroutineScope ->
            DaggerLessonDetailsScreenComponent.factory()
                .create(findDependenciesByClass(LessonDetailsScreenDependencies::class.java))
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Created on the first showContent and not cleared in onDestroyView, so the same adapter is
     * attached again to a recreated RecyclerView.
     */
    private var adapter: FeedAdapter? = null

    /**
     * Shared helper instance that builds the picker intent and turns the picked Uri into the value
     * sent for upload.
     */
    private val pickFileHelper: IPickFileHelper = PickFileHelper.getInstance()

    /**
     * Only the permissions the user granted are passed on to the picker intent. If none were
     * granted and the system will no longer ask for them, the settings dialog is shown.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val granted = result.filter { it.value }
        // Example: a result of {READ_EXTERNAL_STORAGE=true, CAMERA=false} yields
        // [READ_EXTERNAL_STORAGE], and the picker is still launched with that list.
        val permissions = granted.map { it.key }
        if (permissions.isNotEmpty()) {
            // pickImageLauncher is declared below, but it is only read when this callback runs,
            // after the fragment is fully constructed.
            pickImageLauncher.launch(permissions)
        } else if (result.isNotEmpty() && result.keys.none { shouldShowRequestPermissionRationale(it) }) {
            // Reached only when nothing was granted and no permission may show a rationale any
            // more. An empty result, or a denial that can still be asked again, shows nothing.
            showSettingsDialog(IPickFileHelper.openAppSettingsAction)
        }
    }

    /**
     * Takes the granted permissions as input and returns the picked Uri, or null when the picker
     * does not return RESULT_OK.
     */
    private val pickResultContract = object : ActivityResultContract<List<String>, Uri?>() {
        override fun createIntent(context: Context, input: List<String>): Intent {
            return pickFileHelper.getSelectFileIntent(context as Activity, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) {
                // The Uri is read from the returned intent and passed to handleSelectedUri
                // together with this fragment's context, which is the host activity.
                val selectedImage = PickFileHelper.extractUriFromIntent(intent)
                pickFileHelper.handleSelectedUri(selectedImage, context)
            } else {
                // Any result other than RESULT_OK, such as the user backing out, is reported as a
                // cancellation snackbar.
                attachCancelled()
                null
            }
    }

    private val pickImageLauncher =
        registerForActivityResult(pickResultContract) { result: Uri? ->
            if (result != null) {
                // A null result schedules no upload.
                presenter.scheduleAttachUpload(result)
            }
        }

    private val args: LessonDetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built on first access and reused after rotation, so the dependencies
        // are injected from the same instance.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentLessonDetailsBinding.bind(view)
        // Passes the fragment's own lifecycle rather than the view lifecycle.
        presenter.onAttachView(this, lifecycle)
        // keep the content clear of the system bars
        viewBinding?.lessonDetailsRecyclerView?.doOnApplyWindowInsets { insetsView, insets, padding ->
            insetsView.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom)
        }
        // Adds the status-bar inset to the padding supplied by the callback; for example, a top
        // padding of 8 px with a 24 px inset gives 32 px.
        viewBinding?.lessonDetailsToolbar?.doOnApplyWindowInsets { insetsView, insets, padding ->
            insetsView.updatePadding(top = padding.top + insets.systemWindowInsetTop)
        }
        viewBinding?.lessonDetailsToolbar?.let { initToolbar(it) }
        initViews()
    }

    /**
     * Sets the back icon and its action, then gives fixed ids to the toolbar's generated child
     * views.
     */
    private fun initToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_wild_gray)
        toolbar.setNavigationOnClickListener {
            // Back is handed to the host activity's back handling.
            activity?.onBackPressed()
        }
        // let's find buttons inside our toolbar and set them some ids
        toolbar.children.forEach {
            // Views that already have an id keep it. Among those without one, an ImageButton gets
            // the back-button id, a TextView gets the title id, and any other view is left
            // unchanged.
            if (it.id == View.NO_ID) {
                if (it is ImageButton) {
                    it.id = R.id.toolbarBackButton
                } else if (it is TextView) {
                    it.id = R.id.toolbarTitle
                }
            }
        }
    }

    /**
     * Runs on every resume, so returning to the screen sets the title again and hands the same
     * arguments to the presenter once more.
     */
    override fun onResume() {
        super.onResume()
        viewBinding?.lessonDetailsToolbar?.title = args.subjectName
        presenter.handleArgs(
            args.personId,
            args.groupId,
            args.lessonId
        )
    }

    /**
     * Uses the error snackbar path to show the cancellation text.
     */
    override fun attachCancelled() {
        showError(Throwable(getString(R.string.attach_file_cancelled)))
    }

    /**
     * Runs once per view creation, so the new RecyclerView gets its own layout manager and divider
     * decoration.
     */
    private fun initViews() {
        viewBinding?.lessonDetailsSwipeRefreshLayout?.setOnRefreshListener {
            presenter.onRefresh()
        }
        viewBinding?.lessonDetailsRecyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        viewBinding?.lessonDetailsRecyclerView?.addItemDecoration(
            LessonDetailsItemDecoration(
                R.drawable.daybook_lessons_divider
            )
        )
    }

    /**
     * If either permission may show a rationale, the settings dialog is shown and no request is
     * made. When both return false, as on a first request, both permissions are requested
     * together.
     */
    override fun pickFile() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        val shouldShowSettingAlert = permissions.map { shouldShowRequestPermissionRationale(it) }
        if (shouldShowSettingAlert.any { it }) {
            showSettingsDialog(IPickFileHelper.openAppSettingsAction)
        } else {
            requestPermissionLauncher.launch(permissions)
        }
    }

    /**
     * Drives the same swipe-refresh spinner as displayProgress.
     */
    override fun setRefreshing(status: Boolean) {
        viewBinding?.lessonDetailsSwipeRefreshLayout?.isRefreshing = status
    }

    override fun showAddHomeWorkAttachmentProgress() {
    }

    /**
     * The list is re-attached to the RecyclerView on every call, so content still appears after
     * the view has been recreated.
     */
    override fun showContent(feedItems: List<FeedItem>) {
        if (adapter == null) {
            adapter = FeedAdapter(false, this@LessonDetailsFragment)
        }
        viewBinding?.lessonDetailsRecyclerView?.adapter = adapter
        adapter?.submitList(feedItems)
    }

    /**
     * The URL is taken from the clicked view's tag, not from the attachment. A tag that is not a
     * String, or a detached fragment, opens nothing.
     */
    override fun onAttachmentClick(attachment: Attachment, view: View) {
        (view.tag as? String)?.let {
            activity?.let { context ->
                context.openUrl(it)
            }
        }
    }

    override fun onDeleteAttachmentClick(attachment: Attachment) {
        showDeleteAttachmentDialog(attachment)
    }

    /**
     * The copy confirmation is shown through the error snackbar, and the action is then logged to
     * analytics.
     */
    override fun onCopyToClipBoardClick(text: String, view: View) {
        copyToClipBoard(text)
        showError(Throwable(getString(R.string.lesson_details_homework_copied)))
        analytics.logAction(this, METRICS_EXTRA_EDU_HOMEWORK_COPY)
    }

    private fun copyToClipBoard(text: String) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = getString(R.string.lesson_details_homeworktext_clipboard_label)
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Completion is handed to the presenter and logged to analytics in the same call.
     */
    override fun onCompleteHomeworkClick(homework: HomeWork, view: View) {
        presenter.completeHomework(homework)
        analytics.logAction(this, METRICS_EXTRA_EDU_HOMEWORK_CHECKBOX)
    }

    override fun onKnowMoreClick(view: View) {
        showPaymentScreen()
        analytics.logAction(this, METRICS_EXTRA_IMPORTANT_BUTTON)
    }

    /**
     * An add-attachment item starts the permission and picker flow. A file item opens the URL held
     * in its view's tag, and the action is logged even when there is no tag. Other item types are
     * ignored.
     */
    override fun feedItemClick(feedItem: FeedItem, view: View?, pos: Int?) {
        if (feedItem is LessonDetailsAddAttachmentItem) {
            pickFile()
            analytics.logAction(this, METRICS_EXTRA_EDU_HW_ADD)
        } else if (feedItem is LessonDetailsFileItem) {
            (view?.tag as? String)?.let {
                activity?.let { activity ->
                    activity.openUrl(it)
                }
            }
            analytics.logAction(this, METRICS_EXTRA_EDU_LESSON_FILE)
        }
    }

    /**
     * Opens the payment screen with this screen's campaign and entry-point constants.
     */
    private fun showPaymentScreen() {
        val action = MainNavigationGraphDirections.actionGlobalPaymentScreen(
            PAYMENT_ARG_UTM_CAMPAIGN_LESSON
        ).setEntryPointType(PAYMENT_ARG_ENTRY_POINT_LESSON)
        findNavController().safeNavigate(action)
    }

    /**
     * Falls back to a generic message when the throwable has none, and shows nothing once the view
     * is destroyed.
     */
    override fun showError(throwable: Throwable) {
        viewBinding?.let {
            val message = throwable.message ?: getString(R.string.unknown_error)
            Snackbar.make(it.lessonDetailsLayoutRoot, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.lessonDetailsSwipeRefreshLayout?.isRefreshing = visibility
    }

    /**
     * The attachment is deleted only after the user confirms. Cancel just closes the dialog.
     */
    private fun showDeleteAttachmentDialog(attachment: Attachment) {
        val message = getString(R.string.file_s_will_be_deleted, attachment.getFullName())
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.delete_file)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> presenter.deleteAttachment(attachment) }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    override fun showFileNotAttachedDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.lesson_complete_warning)
                .setPositiveButton(R.string.ok) { _, _ -> }
                .show()
        }
    }

    /**
     * Returns the host activity, so every context?.let here and the picker contract's parseResult
     * use the activity as their context.
     */
    override fun getContext(): Context? {
        return activity
    }

    /**
     * The positive action receives the current context. The dialog has no negative button.
     */
    override fun showSettingsDialog(positiveAction: (Context) -> Unit) {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.attention)
                .setMessage(R.string.permissions_requred_text)
                .setPositiveButton(R.string.open_settings) { _, _ -> context?.let(positiveAction) }
                .show()
        }
    }

    /**
     * Detaches the adapter before the view goes away so the kept adapter does not hold the old
     * RecyclerView, then drops the binding.
     */
    override fun onDestroyView() {
        viewBinding?.lessonDetailsRecyclerView?.adapter = null
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Destroys the presenter with the fragment, not with its view. Any exception is printed and
     * not rethrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            presenter.destroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Holds the analytics action names logged by the click handlers and the arguments passed to
     * the payment screen.
     */
    companion object {
        const val METRICS_EXTRA_EDU_LESSON_FILE = "EduLessonFile"
        const val METRICS_EXTRA_EDU_HW_ADD = "EduHWAdd"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_EDU_HOMEWORK_CHECKBOX = "EduHomeworkCheckbox"
        const val METRICS_EXTRA_EDU_HOMEWORK_COPY = "EduHomeworkCopy"
        const val PAYMENT_ARG_UTM_CAMPAIGN_LESSON = "lesson_screen"
        const val PAYMENT_ARG_ENTRY_POINT_LESSON = "Lesson"
    }
}
