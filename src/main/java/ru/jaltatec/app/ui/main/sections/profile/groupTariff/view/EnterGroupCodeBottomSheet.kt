/*
 * In onCreate the sheet is injected and attached to the presenter with its lifecycle. The activate
 * button clears the old error and sends the trimmed input. The presenter answers through the view
 * methods, and each of them goes through the nullable viewBinding, so answers that arrive after
 * onDestroyView change nothing.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerEnterGroupCodeScreenComponent
import ru.jaltatec.app.core.di.components.EnterGroupCodeScreenComponent
import ru.jaltatec.app.core.di.dependencies.EnterGroupCodeScreenDependencies
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.DialogEnterGroupCodeBinding
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.EnterGroupCodePresenter
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.nonConfigurationInstance

/**
 * Bottom sheet where a group tariff activation code is entered.
 */
class EnterGroupCodeBottomSheet : CoreBottomSheet(), EnterGroupCodeView {

    override val name: String = "EnterGroupCode"

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: EnterGroupCodePresenter

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var viewBinding: DialogEnterGroupCodeBinding? = null

    private val component: EnterGroupCodeScreenComponent by nonConfigurationInstance {
        DaggerEnterGroupCodeScreenComponent.factory()
            .create(findDependenciesByClass(EnterGroupCodeScreenDependencies::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // Attaching needs the injected presenter, so it must follow component.inject.
        presenter.onAttachView(this, lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogEnterGroupCodeBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            activateButton.setOnClickListener {
                enterCodeInputLayout.error = null
                // Spaces around the code are trimmed, so " ab12 " is sent as "ab12"; an empty
                // field is still sent.
                presenter.activateCode(codeEditText.text?.toString().orEmpty().trim())
            }
        }
    }

    override fun showActivationSuccess(expirationDate: OffsetDateTime?) {
        viewBinding?.apply {
            proActiveContainer.setVisibility(true)
            // A null date leaves the text empty. Otherwise the pattern gives a two-digit day and
            // month and a four-digit year, joined by dots, in the date's own offset.
            expirationDateTextView.text = expirationDate?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        }
    }

    override fun showActivationError(message: String?) {
        // Both server rejections and thrown errors land here, so a throwable without a message
        // also shows unknown_error.
        viewBinding?.enterCodeInputLayout?.error = message ?: getString(R.string.unknown_error)
    }

    override fun showError(throwable: Throwable) {
        showActivationError(throwable.message)
    }

    override fun displayProgress(visibility: Boolean) {
        // Only the button is disabled while a request runs, which blocks a second activation from
        // this sheet; no spinner is shown.
        viewBinding?.activateButton?.isEnabled = !visibility
    }

    override fun onDestroyView() {
        // Clearing the binding here makes late presenter callbacks fall through the ?. calls
        // instead of touching a destroyed view.
        viewBinding = null
        super.onDestroyView()
    }
}
