/*
 * Shows a chat's participants and relays events to ChatParticipantsPresenter, which is built in
 * onCreate once injection has filled repository. When the view exists, the list takes the
 * presenter's adapter, and the chat from the host activity's intent starts the first load;
 * pull-to-refresh reloads the presenter's currentChatInfo. The presenter answers through the view
 * callbacks: progress drives the refresh spinner, errors become a toast, and chat info becomes the
 * activity title.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_participants.*

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.ChatInfo
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.participants.presenter.ChatParticipantsPresenter

class ParticipantsFragment : Fragment(), ChatParticipantsView {


    @Inject lateinit var repository: ChatDetailsRemoteRepository
    private lateinit var presenter: ChatParticipantsPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the presenter is built, because repository is lateinit and reading
        // it earlier throws.
        DnevnikApp.dnevnikAppComponent.inject(this)
        presenter = ChatParticipantsPresenter(this, repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_participants, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // With no host activity or no intent, no initial request is made.
        activity?.intent?.let { handleIntent(it) }
    }

    fun handleIntent(intent: Intent) {
        if (intent.hasExtra("ChatInfo")) {
            var info = intent.getSerializableExtra("ChatInfo") as ChatInfo
            presenter.requestParticipants(info)
        }
    }

    private fun initViews() {
        participantsRecyclerView.adapter = presenter.adapter
        swipeRefersh.setOnRefreshListener {
            Log.logViewAction(this::class.java, swipeRefersh)
            presenter.requestParticipants(presenter.currentChatInfo)
        }
    }

    override fun dispalyChatInfo(chatInfo: ChatInfo) {
        // The title is set 300 ms later on the calling thread's looper; if the activity is gone by
        // then, nothing changes.
        Handler().postDelayed({
            activity?.title = chatInfo.title
        }, 300)

    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    override fun finish() {
        activity?.finish()
    }

    override fun showError(throwable: Throwable) {
            Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
        }


    override fun displayProgress(status: Boolean) {
        swipeRefersh.isRefreshing = status
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notifies the presenter, which was created in onCreate and so lives as long as this
        // fragment instance.
        presenter.destroy()
    }
}
