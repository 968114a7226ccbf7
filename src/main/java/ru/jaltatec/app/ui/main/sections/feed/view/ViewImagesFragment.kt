/*
 * Shows the list of image links passed through navigation arguments as snapping pages, with a page
 * counter in the activity title and a description panel. The adapter is built with this fragment
 * as its display listener, so it reports each shown item through onItemDisplayed, which sets the
 * title at once and the description slightly later. The binding is set in onViewCreated before the
 * views are set up and the list is submitted, and cleared in onDestroyView, so later binding-based
 * updates are skipped.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.databinding.FragmentViewImagesBinding
import ru.jaltatec.app.ui.main.sections.feed.data.LinkWithDescription
import ru.jaltatec.core_ui.CoreFragment

class ViewImagesFragment : CoreFragment(R.layout.fragment_view_images), ImagesAdapter.DisplayedItemProvider {

    override val name: String = "ImageViewScreen"

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Nullable because the views exist only between onViewCreated and onDestroyView; every use
     * goes through ?. so late calls change nothing.
     */
    private var viewBinding: FragmentViewImagesBinding? = null

    /**
     * Built with this fragment as the provider before any view exists; it is attached to the list
     * in initViews.
     */
    val adapter = ImagesAdapter(this)

    private val args: ViewImagesFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentViewImagesBinding.bind(view)
        initViews()
        handleArgs()
    }

    private fun handleArgs() {
        // The callback runs once the submitted list has been committed, so the one-pixel scroll
        // acts on the list with its items in place.
        adapter.submitList(args.links.linksWithDescription) {
            viewBinding?.main?.recyclerView?.smoothScrollBy(1,1)
        }
    }

    private fun initViews() {
        viewBinding?.apply {

            toolbar.doOnApplyWindowInsets { view, insets, initialPadding ->
                view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + initialPadding.top)
                insets
            }

            dialogPostDescription.postDescriptionDialogRoot.doOnApplyWindowInsets { view, insets, initialPadding ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + initialPadding.bottom)
                insets
            }

            main.recyclerView.adapter = adapter
            // Makes the list settle with one image fully in view after each scroll or fling.
            PagerSnapHelper().attachToRecyclerView(main.recyclerView)

            imageViewFragmentRoot.doOnApplyWindowInsets { view, insets, initialPadding ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + initialPadding.bottom)
                insets
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Returning false reports the share item as not handled here; every other item goes to
            // the default handling.
            R.id.shareAction -> return false
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.view_images_menu, menu)
    }

    override fun onItemDisplayed(item: LinkWithDescription) {
        showCurrentItemPosition(item)
        viewBinding?.main?.apply {
            // Posting queues the description update on the list's view, so it runs after the
            // current adapter callback returns instead of inside it.
            recyclerView.post {
                showItemDescription(item.description)
            }
        }
    }

    private fun showItemDescription(description: String) {

        // Shows randomly generated placeholder text instead of the given description
        val loremIpsum = kotlin.run {
            val builder = StringBuilder()
            (800..3000).random().also { random ->
                for (i in 0..random)
                    builder.append((0..random).random().toChar())
            }
            builder.toString()
        }
        viewBinding?.dialogPostDescription?.postDescriptionTextView?.text = loremIpsum
    }

    private fun showCurrentItemPosition(item: LinkWithDescription) {
        // indexOf gives -1 for an item no longer in the list, so the title is cleared. The index
        // is zero-based, so one is added: the first of 3 images shows "1 / 3".
        adapter.currentList.indexOf(item).takeIf { idx -> idx >= 0 }?.let { idx ->
            activity?.setTitle("${idx + 1} / ${adapter.currentList.size}")
        } ?: activity?.setTitle("")
    }

    override fun onDestroyView() {
        // Cleared before super, so anything still queued, such as the posted description update,
        // finds no binding and skips its view changes.
        viewBinding = null
        super.onDestroyView()
    }
}
