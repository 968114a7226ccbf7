/*
 * Shows the group tariff activation codes in a bottom sheet and lets the user share one code or
 * the whole list as plain text. In onCreate, the Dagger component injects the presenter and the
 * presenter is attached to the lifecycle; the component is kept across configuration changes by
 * the holder view model. onViewCreated then asks the presenter for codes, and the presenter calls
 * back showCodes and inflateStickyButton in that order. The adapter gets this sheet as its
 * ShareActivationCodeListener, so it can call shareCode. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.app.core.di.components.DaggerGroupTariffCodeListComponent
import ru.jaltatec.app.core.di.components.GroupTariffCodeListComponent
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.networking.profileScreen.ActivationCode
import ru.jaltatec.app.databinding.DialogGroupTariffCodeListBinding
import ru.jaltatec.app.databinding.ViewStickyButtonBinding
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqDividerItemDecoration
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.GroupTariffCodeListPresenter
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.adapter.ActivationCodeAdapter

class GroupTariffCodeListBottomSheet: CoreBottomSheet(), GroupTariffCodeListView, ShareActivationCodeListener {

    override val name = "ActivationCodes"

    override val analytics: Analytics by lazy { DI.appComponent.analytics }

    private var viewBinding: DialogGroupTariffCodeListBinding? = null

    private var adapter: ActivationCodeAdapter? = null

    @Inject
    lateinit var presenter: GroupTariffCodeListPresenter

    // Component survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val componentDelegate: NonConfigurationInstanceLazy<GroupTariffCodeListComponent?> = NonConfigurationInstanceLazy(
        { context?.applicationContext?.let { DaggerGroupTariffCodeListComponent.factory().create(it) } },
        viewModels<NonConfigurationInstanceHolder>()
    )

    private val component: GroupTariffCodeListComponent? by componentDelegate

    override fun showError(throwable: Throwable) {
    }

    override fun displayProgress(visibility: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment adds the returned view itself.
        viewBinding = DialogGroupTariffCodeListBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the presenter is used, because the lateinit presenter field is only
        // set by this injection.
        component?.inject(this)
        presenter.onAttachView(this, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showCodes()
    }

    override fun showCodes(codes: List<ActivationCode>?) {
        viewBinding?.apply {
            // The adapter and divider are created only on the first call. Later calls just submit
            // a new list, so dividers never stack.
            adapter ?: run {
                adapter = ActivationCodeAdapter(this@GroupTariffCodeListBottomSheet).also {
                    codesRecyclerView.adapter = it
                    codesRecyclerView.addItemDecoration(FaqDividerItemDecoration(R.drawable.feed_item_divider))
                }
            }
            adapter?.submitList(codes)
        }
    }

    override fun inflateStickyButton(codes: List<ActivationCode>?) {
        // Density converts dp to pixels. For example, at a density of 2.0, 60 dp is 120 px.
        val density = requireContext().resources.displayMetrics.density

        (dialog as BottomSheetDialog?)?.let {
            // These are views inside the BottomSheetDialog's own layout. Either lookup may return
            // null, and the safe calls below then skip that step.
            val coordinator = it.findViewById<CoordinatorLayout>(R.id.coordinator)
            val frameContainer = it.findViewById<FrameLayout>(R.id.container)

            val buttonBinding = ViewStickyButtonBinding.inflate(it.layoutInflater)
            val stickyLayout: LinearLayout = buttonBinding.root
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.height = (60 * density).toInt()
            // Bottom gravity pins the button to the bottom edge of the container, on top of the
            // coordinator holding the sheet content.
            params.gravity = Gravity.BOTTOM
            stickyLayout.layoutParams = params
            frameContainer?.addView(buttonBinding.root)

            // Lift the sheet content above the sticky button once it has been measured
            buttonBinding.root.post {
                val coordinatorParams = coordinator?.layoutParams as ViewGroup.MarginLayoutParams

                // Measuring with UNSPECIFIED specs gives the button its natural height, with no
                // constraint from the parent.
                buttonBinding.root.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // The margin is the button height minus 8 dp, so the content overlaps the button
                // by 8 dp. For example, a 120 px button at density 2.0 gives 120 − 16 = 104 px.
                coordinatorParams.bottomMargin = ((buttonBinding.root.measuredHeight - 8 * density).toInt())
                // The layout is requested again so that the new margin takes effect.
                frameContainer?.requestLayout()
            }

            // This uses the codes captured when the button was inflated. Each code becomes "value,
            // status" on its own line, and a null list shares null text.
            buttonBinding.shareCodeListButton.setOnClickListener { _ ->
                share(codes?.joinToString(separator = "\n") { code ->
                    "${code.value}, ${getStringStatus(code)}"
                })
            }
        }
    }

    private fun getStringStatus(code: ActivationCode): String {
        // isActive is nullable, and only true counts as active. False and null both give the
        // inactive string.
        return if (code.isActive == true) getString(R.string.active)
        else getString(R.string.inactive)
    }

    override fun shareCode(code: ActivationCode) {
        share(code.value)
    }


    private fun share(text: String?) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, text)
        share.type = "text/plain"
        // The chooser has no title, and the single text extra is sent as text/plain.
        startActivity(Intent.createChooser(share, null))
    }

    override fun onDestroyView() {
        // Clearing the binding drops the view hierarchy. Any later showCodes call is then a no-op
        // because of the safe call.
        viewBinding = null
        super.onDestroyView()
    }

}
