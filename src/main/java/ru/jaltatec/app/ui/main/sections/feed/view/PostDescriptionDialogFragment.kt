/*
 * Shows a post's description text in a bottom sheet and reports the screen to analytics under a
 * fixed name. The text travels from the factory method through the fragment arguments into the
 * view once it is created. A Dagger component built from dependencies found for this fragment is
 * kept in a ViewModel holder scoped to the fragment. That component injects the analytics field
 * during onCreate. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.databinding.DialogPostDescriptionBinding
import ru.jaltatec.app.ui.main.sections.feed.view.di.DaggerPostDescriptionScreenComponent
import ru.jaltatec.app.ui.main.sections.feed.view.di.PostDescriptionScreenComponent
import ru.jaltatec.app.ui.main.sections.feed.view.di.PostDescriptionScreenDependencies
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass

class PostDescriptionDialogFragment: CoreBottomSheet(), MetricsScreen {

    companion object {
        const val TAG: String = "PostDescriptionDialogFragment"
        private const val ARG_DESCRIPTION = "description"

        /**
         * The text goes into the arguments so it is restored when the system recreates the
         * fragment; a fragment built with the bare constructor has no arguments, so description is
         * null.
         */
        fun getInstance(description: String): PostDescriptionDialogFragment {
            val fragment = PostDescriptionDialogFragment()
            fragment.arguments = bundleOf(ARG_DESCRIPTION to description)
            return fragment
        }
    }

    @Inject
    override lateinit var analytics: Analytics

    // The component is kept in a holder ViewModel so it survives configuration changes
    private val component: PostDescriptionScreenComponent by run {
        // The factory ignores the CoroutineScope it is given and builds the component only from
        // the dependencies looked up for this fragment.
        val componentFactory = { _: CoroutineScope ->
            DaggerPostDescriptionScreenComponent.factory()
                .create(this@PostDescriptionDialogFragment.findDependenciesByClass(PostDescriptionScreenDependencies::class.java))
        }
        val fragment: Fragment = this
        val ownerProducer: () -> Fragment = { fragment }
        // The owner is this fragment, so the holder lives in the fragment's own ViewModelStore
        // rather than the activity's.
        val ownerDelegate = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        val holder = fragment.createViewModelLazy(
            NonConfigurationInstanceHolder::class,
            { ownerDelegate.value.viewModelStore },
            {
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        )
        // Nothing is built here; the holder and the component are created on first access to
        // component, which happens in onCreate.
        @Suppress("UNCHECKED_CAST")
        NonConfigurationInstanceLazy(componentFactory, holder as Lazy<NonConfigurationInstanceHolder>)
    }

    override val name: String
        get() = "PostDescriptionScreen"

    private var viewBinding: DialogPostDescriptionBinding? = null

    val description: String?
        get() = arguments?.getString(ARG_DESCRIPTION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before anything reads analytics, since reading the lateinit field
        // earlier throws.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogPostDescriptionBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null description leaves the text view empty.
        viewBinding?.postDescriptionTextView?.text = description
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding the
        // destroyed view hierarchy.
        viewBinding = null
    }
}
