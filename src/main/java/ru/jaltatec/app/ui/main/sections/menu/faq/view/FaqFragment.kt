/*
 * Shows the FAQ list. onCreate builds a FaqPresenter and a FaqAdapter, and onViewCreated attaches
 * that adapter to the RecyclerView. After that the fragment acts as the presenter's FaqView,
 * taking list, progress, error, scroll and finish calls. The presenter is also the adapter's click
 * listener, so taps in the custom-question row flow back to it.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_faq.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.menu.faq.presenter.FaqPresenter
import ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter.FaqAdapter
import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuRemoteRepository

class FaqFragment : CoreFragment(R.layout.fragment_faq), FaqView {

    /**
     * When set to true, the next onResume resets it to false and closes the hosting activity.
     */
    override var closeOnResume = false

    @Inject
    lateinit var remoteRepository: MenuRemoteRepository
    lateinit var presenter: FaqPresenter
    lateinit var adapter: FaqAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DnevnikApp.dnevnikAppComponent.inject(this)
        // Injection has to run first because the presenter takes the injected repository; it is
        // given the application context.
        presenter = FaqPresenter(this, remoteRepository, context?.applicationContext!!)
        // Starts with an empty list; showFaqList later replaces it.
        adapter = FaqAdapter(listOf(), presenter)
    }

    override fun onResume() {
        super.onResume()
        if (closeOnResume) {
            closeOnResume = false
            finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.adapter = adapter
    }

    override fun scrollUp() {
        // Waits 300 ms, then smooth-scrolls the list 500 pixels on the y axis; the safe call skips
        // the scroll if the view is gone by then.
        Handler().postDelayed({
            recyclerView?.smoothScrollBy(0, 500)
        }, 300)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        val snackbar = Snackbar.make(recyclerView, getString(R.string.loading_error), Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun displayProgress(visibility: Boolean) {
        progressBar?.setVisibility(visibility)
    }

    override fun showFaqList(questions: ArrayList<FaqItem>) {
        adapter.items = questions
        adapter.notifyDataSetChanged()
    }
}
