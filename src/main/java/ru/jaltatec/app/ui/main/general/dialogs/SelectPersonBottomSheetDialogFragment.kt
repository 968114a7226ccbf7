/*
 * Shows a bottom sheet that lists context persons. A tap on a person or on an avatar is passed to
 * a listener, logged to analytics, and then the sheet closes. getInstance reads the selected
 * person through the app-level injector, sorts the list so that person comes first, and stores the
 * sorted list in the arguments. onCreate injects from a screen component that is kept across
 * configuration changes. If no listener was set, onCreate uses the host activity as the listener.
 * onViewCreated reads the persons back from the arguments and hands them to a PersonsAdapter.
 */
package ru.jaltatec.app.ui.main.general.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.databinding.DialogSelectPersonBinding
import ru.jaltatec.app.ui.main.general.dialogs.di.DaggerSelectPersonScreenComponent
import ru.jaltatec.app.ui.main.general.dialogs.di.SelectPersonScreenComponent
import ru.jaltatec.app.ui.main.general.dialogs.di.SelectPersonScreenDependencies
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.repository.SettingsRepository

class SelectPersonBottomSheetDialogFragment : CoreBottomSheet(), SelectPersonListener, MetricsScreen {
    override val name: String = "ContextPersons"

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Set by getInstance or, after recreation, by onCreate. Reading it before either has run
     * throws, because it is lateinit.
     */
    private lateinit var selectPersonListener: SelectPersonListener
    /**
     * Read from the arguments on every access. It is null when there are no arguments or the
     * stored value is not a List. The element type is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private val persons: List<ContextPerson>?
        get() = arguments?.getSerializable(ARG_PERSONS) as? List<ContextPerson>
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var viewBinding: DialogSelectPersonBinding? = null

    // The component is kept in a holder view model so it survives configuration changes
    private val componentDelegate = run {
        // Resolves to this fragment, so the holder lives in the fragment's own view model store.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
        val holder = createViewModelLazy(
            NonConfigurationInstanceHolder::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        )
        // The component is built from dependencies looked up by class. The scope passed to the
        // factory is ignored.
        NonConfigurationInstanceLazy({ _: CoroutineScope ->
            DaggerSelectPersonScreenComponent.factory()
                .create(findDependenciesByClass(SelectPersonScreenDependencies::class.java))
        }, holder)
    }

    private val component: SelectPersonScreenComponent by componentDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because showPersons reads settingsRepository and the
        // click handlers use analytics.
        component.inject(this)
        // A sheet recreated by the system gets no listener from getInstance; its host activity is it.
        if (!::selectPersonListener.isInitialized) selectPersonListener = requireActivity() as SelectPersonListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogSelectPersonBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If persons is null, the adapter is null and the list stays empty.
        showPersons(persons, view.context)
    }

    private fun showPersons(persons: List<ContextPerson>?, context: Context) {
        val personsAdapter = persons?.let {
            // This fragment is the adapter's listener, so clicks pass through its own overrides
            // before reaching selectPersonListener.
            PersonsAdapter(this, settingsRepository, this).apply { submitList(it) }
        }
        viewBinding?.personsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = personsAdapter
        }
    }

    override fun personSelected(person: ContextPerson, view: View) {
        // Forwards the click first, then logs, then dismisses.
        selectPersonListener.personSelected(person, view)
        analytics.logAction(this, METRICS_EXTRA_SELECT_CONTEXT)
        dismiss()
    }

    override fun onChangePersonAvatarClick(person: ContextPerson, view: View) {
        selectPersonListener.onChangePersonAvatarClick(person, view)
        analytics.logAction(this, METRICS_EXTRA_AVATAR)
        dismiss()
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view is not kept alive past its lifecycle.
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        fun getInstance(persons: List<ContextPerson>?, selectPersonListener: SelectPersonListener): SelectPersonBottomSheetDialogFragment {
            val selectPersonBottomSheetFragment = SelectPersonBottomSheetDialogFragment()
            // Injected here so settingsRepository can be read before the fragment is attached.
            // onCreate injects again from the screen component.
            DI.appComponent.inject(selectPersonBottomSheetFragment)
            val selectedPerson: ContextPerson? = selectPersonBottomSheetFragment.settingsRepository.getSelectedPerson()
            // The selected person sorts first. The others sort by first name plus last name joined
            // with no separator, and case-sensitively, so "Ann"+"Lee" sorts before "Bob"+"Kay".
            val comparator = Comparator<ContextPerson> { person1, person2 ->
                if (person1 == selectedPerson) -1
                else if (person2 == selectedPerson) 1
                else (person1.firstName + person1.lastName).compareTo(person2.firstName + person2.lastName)
            }

            // The persons are kept in the arguments, so a sheet recreated by the system shows them again.
            selectPersonBottomSheetFragment.selectPersonListener = selectPersonListener
            // sortedWith returns a new list, copied into an ArrayList so the bundle can store it
            // as Serializable. A null persons stores null under the key.
            selectPersonBottomSheetFragment.arguments = bundleOf(ARG_PERSONS to persons?.sortedWith(comparator)?.let(::ArrayList))

            return selectPersonBottomSheetFragment
        }

        const val METRICS_EXTRA_SELECT_CONTEXT = "SelectContext"
        const val METRICS_EXTRA_AVATAR = "Avatar"
        const val TAG = "SelectPersonBottomSheetDialogFragment"
        /**
         * Bundle key shared by getInstance and the persons getter.
         */
        private const val ARG_PERSONS = "persons"
    }

    @Inject
    override lateinit var analytics: Analytics
}
