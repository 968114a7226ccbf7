/*
 * Shows the linked users passed in the fragment arguments and forwards the user picked by the user
 * to the host activity. onViewCreated reads the user, task id, task status, region and wrapped
 * user list from the arguments and diffs the list into the adapter. A click on a User item passes
 * it, with that stored context, to the activity as an EsiaUserInteractor. Screen and click logging
 * go through the host's RemoteLogger when the host is an EsiaAuthorizationActivity.
 */
package ru.jaltatec.esiaauthorizator.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

import java.io.Serializable

import ru.jaltatec.esiaauthorizator.data.BaseItem
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.TaskId
import ru.jaltatec.esiaauthorizator.data.TaskStatus
import ru.jaltatec.esiaauthorizator.data.User
import ru.jaltatec.esiaauthorizator.databinding.FragmentLinkedUsersDialogBinding
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemAdapter
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemClickListener
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemDiffCallback

class LinkedUsersFragment : Fragment(), BaseItemClickListener {

    companion object {
        const val TAG = "LinkedUsersDialogFragment"
        const val USERS_EXTRA = "users"
    }

    /**
     * Stays null if the host is not an EsiaAuthorizationActivity, in which case all logging is
     * skipped.
     */
    private var remoteLogger: RemoteLogger? = null

    private var user: User? = null
    private var taskId: TaskId? = null

    private var taskStatus: TaskStatus? = null

    private var esiaRegion: EsiaRegion? = null

    private var viewBinding: FragmentLinkedUsersDialogBinding? = null

    /**
     * Starts empty; onViewCreated fills it from the arguments.
     */
    var adapter = BaseItemAdapter(mutableListOf(), this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((activity as? EsiaAuthorizationActivity)?.remoteLogger)?.let {
            remoteLogger = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so the logger is already set here if the host provides
        // one.
        context?.let {
            remoteLogger?.logScreen(javaClass, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentLinkedUsersDialogBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.linkedUsersRecyclerView?.adapter = adapter
        val args = arguments
        // Without a "User" key, the list stays empty and the task context stays null.
        if (args?.containsKey("User") == true) {
            // Each of these keys must be present with the matching type, because the non-null
            // casts fail otherwise.
            user = args.get("User") as User
            taskId = args.getSerializable("taskId") as TaskId
            taskStatus = args.getSerializable("TaskStatus") as TaskStatus
            esiaRegion = args.getSerializable("EsiaRegion") as EsiaRegion
            viewBinding?.userName?.text = user?.getFullName(" ")
            val wrapper = args.getSerializable(USERS_EXTRA) as UsersWrapper
            val newItems = wrapper.users ?: listOf()
            // Diffs the current items against the new ones. Items are replaced before dispatching,
            // so the adapter binds against the new list.
            val diff = BaseItemDiffCallback(adapter.items, newItems)
            val diffResult = DiffUtil.calculateDiff(diff)
            adapter.items = newItems
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    override fun baseItemClick(item: BaseItem, view: View?) {
        view?.let {
            remoteLogger?.logViewAction(javaClass, it)
        }
        // Only User items trigger a selection. The host activity must implement
        // EsiaUserInteractor, or the cast fails.
        if (item is User) {
            (activity as EsiaUserInteractor).userSelected(item, taskId, taskStatus, esiaRegion, null)
        }
    }

    /**
     * Lets the user list travel in the arguments bundle as one Serializable value under
     * USERS_EXTRA.
     */
    class UsersWrapper(val users: MutableList<User>?) : Serializable

}
