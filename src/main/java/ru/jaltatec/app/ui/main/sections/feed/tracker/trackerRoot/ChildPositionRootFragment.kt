/*
 * Picks one of two child tracker screens for a container and passes fragment results from the feed
 * down to it. onCreate injects the presenter from a Dagger component. onViewCreated then attaches
 * the fragment to the presenter and asks it to choose a screen, and the presenter calls back one
 * of the two set methods. Results that arrive under the feed key are sent again through the child
 * fragment manager under the root key.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot

import android.os.Bundle
import android.view.View

import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.di.components.ChildPositionRootScreenComponent
import ru.jaltatec.app.core.di.components.DaggerChildPositionRootScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.ChildrenPositionFragment

class ChildPositionRootFragment : CoreFragment(R.layout.fragment_child_position_root),
    ChildPositionRootView {
    @Inject
    lateinit var presenter: ChildPositionRootPresenter

    /**
     * Built from the application context through the nonConfigurationInstance delegate. It is null
     * when the fragment has no context, and then onCreate injects nothing.
     */
    private val component: ChildPositionRootScreenComponent? by nonConfigurationInstance {
        context
            ?.applicationContext
            ?.let { DaggerChildPositionRootScreenComponent.factory().create(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because the lateinit presenter is assigned only
        // here.
        component?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach comes before the choice because the presenter calls back through its nullable
        // view.
        presenter.onAttachView(this, lifecycle)
        presenter.setFragmentByExperiment()
        // Пересылаем результат из ленты дочерним фрагментам
        setFragmentResultListener("positionFeedRequest") { _, bundle ->
            childFragmentManager.setFragmentResult("positionRootRequest", bundle)
        }
    }

    override fun setChildPositionNewFragment() {
        // The emptiness check stops a recreated fragment from adding a second child on top of one
        // its child manager already restored.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.commit {
                // The child gets this fragment's own arguments unchanged and no tag.
                add(
                    R.id.fragmentContainer,
                    ChildPositionFragment::class.java,
                    arguments,
                    null
                )
            }
        }
    }

    override fun setChildPositionOldFragment() {
        // This uses the same guard as the new screen, so whichever child is added first stays.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.commit {
                add(
                    R.id.fragmentContainer,
                    ChildrenPositionFragment::class.java,
                    arguments,
                    null
                )
            }
        }
    }

    override fun showError(throwable: Throwable) {
    }

    override fun displayProgress(visibility: Boolean) {
    }

    companion object {
        /**
         * Equals the key that onViewCreated uses when forwarding results to children.
         */
        const val POSITION_ROOT_REQUEST_EXTRA = "positionRootRequest"
    }

    override fun getName() = "ChildPositionRootFragment"
}
