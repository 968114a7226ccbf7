/*
 * Reads the exception from its arguments and shows the exception's message under a fixed title.
 * Retry pops this screen and then asks MainActivity to reload the user context, while close
 * finishes the activity.
 */
package ru.jaltatec.app.ui.main.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.databinding.FragmentServiceUnavailableBinding
import ru.jaltatec.core.networking.CustomNetworkException
import ru.jaltatec.core_ui.CoreFragment

/**
 * Shown while the server is unavailable or under maintenance: the server's message and a retry,
 * which leaves this screen and loads the user context again.
 */
class ServiceUnavailableFragment : CoreFragment() {

    companion object {
        /**
         * Bundle key of the CustomNetworkException; a missing or other-typed value leaves the
         * description empty.
         */
        const val ARG_EXCEPTION = "exception"
    }

    override val name: String
        get() = "ServiceUnavailableScreen"

    @Inject
    override lateinit var analytics: Analytics

    private var viewBinding: FragmentServiceUnavailableBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, so analytics is set before the view is created.
        DI.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentServiceUnavailableBinding.inflate(inflater, container, false).also { viewBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val exception = arguments?.getSerializable(ARG_EXCEPTION) as? CustomNetworkException
        viewBinding?.run {
            titleTextView.setText(R.string.service_unavailable_title)
            descriptionTextView.text = exception?.message.orEmpty()
            tryAgainButton.setText(R.string.service_unavailable_retry)
            tryAgainButton.setOnClickListener {
                // Pops this screen before the reload; when any activity other than MainActivity
                // hosts it, only the pop happens.
                findNavController().popBackStack()
                (activity as? MainActivity)?.reloadUserContext()
            }
            // Closing finishes the whole activity, not just this screen.
            closeImageView.setOnClickListener { activity?.finish() }
        }
    }

    override fun onDestroyView() {
        // Cleared because the fragment can outlive its view, and the binding must not be used
        // after the view is gone.
        viewBinding = null
        super.onDestroyView()
    }
}
