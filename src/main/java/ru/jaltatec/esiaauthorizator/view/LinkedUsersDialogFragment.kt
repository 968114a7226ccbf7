/*
 * Shows a dialog that lists linked users in a RecyclerView through a public adapter. The adapter
 * starts empty, so the list shows only the items later placed into it. The dialog arguments supply
 * a user, whose full name goes into the header, plus a task id, a task status and a region.
 * Tapping a User item passes that item and those three values to the listener, which is the host
 * context. When the host is an EsiaAuthorizationActivity, its remote logger records the screen and
 * each clicked view.
 */
package ru.jaltatec.esiaauthorizator.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.esiaauthorizator.R
import ru.jaltatec.esiaauthorizator.data.BaseItem
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.TaskId
import ru.jaltatec.esiaauthorizator.data.TaskStatus
import ru.jaltatec.esiaauthorizator.data.User
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemAdapter
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemClickListener

class LinkedUsersDialogFragment : AppCompatDialogFragment(), BaseItemClickListener {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an EsiaRegionFragmentsInteractor makes this cast throw, because the
        // cast to a nullable type still fails on a non-null mismatch.
        listener = context as EsiaRegionFragmentsInteractor?
        (activity as? EsiaAuthorizationActivity)?.getRemoteLogger()?.let {
            remoteLogger = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        // The screen is logged only when both a context and a logger are present.
        if (context != null) remoteLogger?.logScreen(javaClass, context)
        val builder = AlertDialog.Builder(activity!!)
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.fragment_linked_users_dialog, null)
        val linkedUsersRecyclerView = view.findViewById<RecyclerView>(R.id.linkedUsersRecyclerView)
        builder.setView(view)
        linkedUsersRecyclerView.adapter = adapter

        val arguments = arguments
        // All four values are read only when the "User" key exists, and then the other three keys
        // must be present too, because their casts target non-null types. Without "User", the
        // fields stay null and clicks forward nulls.
        if (arguments != null && arguments.containsKey("User")) {
            user = arguments["User"] as User
            taskId = arguments.getSerializable("taskId") as TaskId
            taskStatus = arguments.getSerializable("TaskStatus") as TaskStatus
            esiaRegion = arguments.getSerializable("EsiaRegion") as EsiaRegion
            val userName = view.findViewById<TextView>(R.id.userName)
            userName.text = user?.getFullName(" ")
        }
        return builder.create()
    }

    var adapter = BaseItemAdapter(ArrayList(), this)

    override fun baseItemClick(item: BaseItem, view: View?) {
        view?.let { remoteLogger?.logViewAction(javaClass, it) }
        // Only User items reach the listener; any other item is logged and otherwise ignored.
        when (item) {
            is User -> listener?.userSelected(item, taskId, taskStatus, esiaRegion, null)
        }
    }

    var listener: EsiaRegionFragmentsInteractor? = null

    private var user: User? = null

    private var taskId: TaskId? = null
    private var taskStatus: TaskStatus? = null
    private var esiaRegion: EsiaRegion? = null
    private var remoteLogger: RemoteLogger? = null

    companion object {
        const val TAG = "LinkedUsersDialogFragment"
    }
}
