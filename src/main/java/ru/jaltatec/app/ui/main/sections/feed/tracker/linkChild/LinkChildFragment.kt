/*
 * Shows a bottom sheet with a child's tracker linking code, which the user can share through the
 * system chooser or copy to the clipboard. The presenter is injected from a Dagger component that
 * is kept across configuration changes. Once the binding exists, the fragment attaches itself as
 * the presenter's view and asks for a code for the person passed in the navigation arguments. The
 * presenter then drives the screen through the view callbacks: progress, the code, errors, and
 * whether the code field carries a copy action or a refresh action. Presenter callbacks reach
 * views only through the nullable binding, so any that arrive after onDestroyView change nothing.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerLinkChildScreenComponent
import ru.jaltatec.app.core.di.components.LinkChildScreenComponent
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.trackerScreens.BindChildResponse
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.databinding.FragmentLinkChildBinding

class LinkChildFragment : CoreBottomSheet(), LinkChildView {

    companion object {

        // Metrics тэги
        const val METRICS_EXTRA_TRACKER_SHARE = "TrackerShare"
        /**
         * Both tags are passed to Log.logViewActionNew: the first when the share button sends a
         * code, the second when a shown code is tapped to copy it.
         */
        const val METRICS_EXTRA_TRACKER_NUMERIC_CODE = "TrackerNumericCode"
    }

    // Имя экрана для отправки в аналитику
    override val name = "TrackerActivationCode"

    /**
     * The person argument may be null, and in that case no code is requested and the titles keep
     * their layout text.
     */
    private val args: LinkChildFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: LinkChildPresenter
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var viewBinding: FragmentLinkChildBinding? = null

    //#################################################
    //                    DI
    //#################################################
    private val component: LinkChildScreenComponent? by nonConfigurationInstance {
        // Uses the application context, which outlives the activity, because the component is kept
        // across configuration changes.
        context?.applicationContext?.let { DaggerLinkChildScreenComponent.factory().create(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set before any later lifecycle
        // step reads it.
        component?.inject(this)
        super.onCreate(savedInstanceState)
    }

    //#################################################
    //                  Lifecycle
    //#################################################

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_link_child, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentLinkChildBinding.bind(view)

        // Attachment must come before handlePerson, whose refreshChildCode call expects a view to
        // report back to.
        presenter.onAttachView(view = this, lifecycle = lifecycle)

        initViews()

        args.person?.let {
            handlePerson(it)
        }
    }

    private fun handlePerson(person: ContextPerson?) {
        person?.let {
            viewBinding?.run {
                // The request sits inside the binding block, so nothing is requested if the
                // binding is null.
                presenter.refreshChildCode(it)
                subTitleTextView.text = getString(R.string.how_to_know_know_where_s_is, it.firstName)
                titleTextView.text = getString(R.string.where_now_s, it.firstName)
                displayUserAvatar(it)
            }
        }
    }

    private fun initViews() = viewBinding?.run {
        sendCode.setOnClickListener {
            // Sharing needs a shown code; after clearCode the text is empty and taps are ignored.
            if (codeTextView.text.isNullOrEmpty().not()) {
                shareCode(codeTextView.text)
                context?.let { context ->
                    Log.logViewActionNew(context, this@LinkChildFragment, METRICS_EXTRA_TRACKER_SHARE)
                }
            }
        }
    }

    private fun shareCode(code: CharSequence) {
        val appLink: String = getString(R.string.tracker_link)
        val shareText = getString(R.string.install_tracker_annotation_1, appLink)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Код: ")
        // For a code 123456 the text is "Код: 123456", a newline, a space, then the install
        // annotation with the tracker link filled in.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Код: $code\n $shareText")
        view?.context?.startActivity(Intent.createChooser(shareIntent, "Отправить через:"))
    }

    private fun displayUserAvatar(person: ContextPerson?) {
        viewBinding?.run {
            // Loads the avatar URL cropped to a circle; if that load fails, a letter avatar is
            // built from the initials, using an empty string when the person or the initials are
            // null.
            Glide.with(childAvatar)
                .load(person?.avatarUrl)
                .error(
                    Glide.with(childAvatar).load(
                        LetterAvatar.createAvatar(
                            childAvatar.context,
                            person?.initials ?: ""
                        )
                    ).apply(RequestOptions().circleCrop())
                )
                .apply(RequestOptions().circleCrop())
                .into(childAvatar)
        }
    }

    //#################################################
    //                  Presenter
    //#################################################

    override fun showError(throwable: Throwable) {
        // A throwable with no message falls back to the generic unknown-error text.
        val message = throwable.message ?: getString(R.string.unknown_error)
        viewBinding?.linkChildFragmentRoot?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.progress?.isVisible = visibility
    }

    override fun showCode(response: BindChildResponse?) {
        viewBinding?.codeTextView?.text = response?.code
    }

    override fun showCopyIcon() {
        viewBinding?.let { binding ->
            val iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_copy)
            // The copy icon is tinted gray; the refresh icon in showRefreshIcon keeps its own
            // colors.
            iconDrawable?.setTint(ContextCompat.getColor(requireContext(), R.color.dk_wild_gray))
            binding.codeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null)
            // This replaces any refresh listener, so a tap now copies the code and logs the
            // numeric-code tag.
            binding.codeTextView.setOnClickListener {
                copyCode()
                context?.let { context ->
                    Log.logViewActionNew(context, this, METRICS_EXTRA_TRACKER_NUMERIC_CODE)
                }
            }
        }
    }

    override fun clearCode() {
        viewBinding?.codeTextView?.run {
            text = ""
            // Removing the listener stops both copy and refresh until the presenter sets an icon
            // again.
            setOnClickListener(null)
        }
    }

    override fun showRefreshIcon() {
        val refreshIcon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_refresh) }
        viewBinding?.codeTextView?.run {
            setCompoundDrawablesWithIntrinsicBounds(null, null, refreshIcon, null)
            // Here refreshChildCode is called with no argument, unlike the first request in
            // handlePerson.
            setOnClickListener { presenter.refreshChildCode() }
        }
    }

    private fun copyCode() {
        val clipboard: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever text the code field shows at the moment of the tap.
        val clip = ClipData.newPlainText(getString(R.string.lesson_details_homeworktext_clipboard_label), viewBinding?.codeTextView?.text)
        clipboard.setPrimaryClip(clip)
        showMessage(getString(R.string.code_copied))
    }

    private fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // Cleared before super so that presenter callbacks arriving later find no binding and do
        // nothing.
        viewBinding = null
        super.onDestroyView()
    }
}
