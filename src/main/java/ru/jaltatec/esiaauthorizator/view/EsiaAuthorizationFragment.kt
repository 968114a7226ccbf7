/*
 * Hosts the login web page for a chosen region, then polls the login task until it finishes,
 * fetches the linked users and hands the outcome to the hosting activity. In onCreate the fragment
 * takes its API provider and logger from an EsiaAuthorizationActivity host. In onViewCreated it
 * sets up the web view and loads the region URL from the arguments. The chain runs
 * runCheckTaskState, then requestLinkedUsers, then handleLinkedUsers, and ends in either the user
 * selection screen or finishAuthorization. Every subscription goes into one CompositeDisposable,
 * and checkerRuned prevents a second polling chain from starting while one is active.
 */
package ru.jaltatec.esiaauthorizator.view

import android.content.Context
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.LinkedUsersResponse
import ru.jaltatec.esiaauthorizator.data.TaskId
import ru.jaltatec.esiaauthorizator.data.TaskStatus
import ru.jaltatec.esiaauthorizator.data.User
import ru.jaltatec.esiaauthorizator.data.wrappers.EsiaTaskWrapper
import ru.jaltatec.esiaauthorizator.databinding.FragmentEsiaAuthorizationBinding

class EsiaAuthorizationFragment: Fragment(), EsiaView {

    /**
     * Set in onCreateView; every later access uses safe calls, so these calls do nothing before
     * the view is inflated.
     */
    private var viewBinding: FragmentEsiaAuthorizationBinding? = null
    /**
     * Disposed only in onDestroy, so requests still run between onDestroyView and onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    var remoteLogger: RemoteLogger? = null
    /**
     * Either set from outside or taken from the host activity in onCreate; runCheckTaskState does
     * nothing while it is null.
     */
    var apiProvider: ApiProvider? = null
    /**
     * Filled from the "EsiaRegion" argument and passed to every finishAuthorization call and to
     * the linked-users request.
     */
    var region: EsiaRegion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        android.os.StrictMode.setThreadPolicy(android.os.StrictMode.ThreadPolicy.Builder().permitAll().build());

        // A non-null provider from the activity replaces any value already assigned; a null one
        // leaves that value in place.
        val activity = activity
        (if (activity is EsiaAuthorizationActivity) {
            activity.apiProvider
        } else {
            null
        })?.let {
            this.apiProvider = it
        }

        val logger = if (activity is EsiaAuthorizationActivity) {
            activity.remoteLogger
        } else {
            null
        }
        // The same rule as for the provider: an existing logger is replaced only by a non-null
        // one.
        if (logger != null) {
            remoteLogger = logger
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentEsiaAuthorizationBinding.inflate(layoutInflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come first so the client and JavaScript setting are in place before
        // handleIntent calls loadUrl.
        initViews()
        handleIntent()
    }

    private fun initViews() {
        setHasOptionsMenu(true)
        // The client receives this fragment as its EsiaView to call back into.
        viewBinding?.webView?.webViewClient = EsiaWebViewClient(this)
        viewBinding?.webView?.settings?.javaScriptEnabled = true
        // Cookies are removed every time the view is created, before the region page loads.
        context?.let { clearCookies(it) }
        viewBinding?.swipeToRefresh?.apply {
            // A pull only logs the action; it does not reload the page.
            setOnRefreshListener {
                viewBinding?.swipeToRefresh?.let {
                    remoteLogger?.logViewAction(this@EsiaAuthorizationFragment.javaClass, it)
                }
            }
        }
    }

    private fun handleIntent() {
        // Without this argument no page loads and region keeps its earlier value.
        if (arguments?.containsKey("EsiaRegion") == true) {
            region = arguments?.getSerializable("EsiaRegion") as EsiaRegion

            activity?.title = region?.name

            // A missing region or URL falls back to an empty string.
            viewBinding?.webView?.loadUrl(region?.esiaUrl ?: "")
        }
    }

    override fun handleSSLError(handler: SslErrorHandler?, error: SslError?) {
        // The load is cancelled before the dialog appears, so the dialog only informs. Without a
        // context the load is cancelled silently.
        handler?.cancel()
        context?.let {
            val builder = AlertDialog.Builder(it)
            var message = "SSL Certificate error."
            // Codes not listed here keep the generic message.
            when (error!!.primaryError) {
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            }
            builder.setTitle("SSL Certificate Error")
            builder.setMessage(message)
            builder.setNegativeButton("cancel") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Errors are only printed, never shown to the user.
     */
    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
    }


    private fun clearCookies(context: Context) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    override fun displayProgress(status: Boolean) {
        viewBinding?.swipeToRefresh?.isRefreshing = status
    }

    override fun displayForeground(visibility: Boolean) {
        viewBinding?.foregroundContainer?.visibility = when (visibility) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun getContext(): Context? = activity

    /**
     * Set on subscribe and cleared in doFinally, which runs on completion, on error or on dispose.
     */
    private var checkerRuned = false
    override fun runCheckTaskState(task: TaskId?) {
        // A null task or task id, a missing provider or a poll already running makes this call a
        // no-op.
        if (!checkerRuned && apiProvider != null && task != null && task.taskId != null) {
            compositeDisposable.add(
                apiProvider!!.getEsiaTaskStaus(task.taskId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        checkerRuned = true
                    }
                    // Poll the task status once a second until it reaches a final state
                    .repeatWhen{ complete -> complete.delay(1L, TimeUnit.SECONDS)}
                    .takeUntil {
                        // Statuses are compared with TaskState ordinals, so the server's numbers
                        // must follow the enum order. Throwing here sends the state name to the
                        // error consumer. On Completed, that item is emitted and the stream
                        // completes, so no further repeat happens.
                        when {
                            it.taskStatus == TaskStatus.TaskState.Undefined.ordinal -> {
                                throw Exception(TaskStatus.TaskState.Undefined.name)
                            }
                            it.taskStatus == TaskStatus.TaskState.Completed.ordinal -> true
                            it.taskStatus == TaskStatus.TaskState.Error.ordinal -> {
                                throw Exception(TaskStatus.TaskState.Error.name)
                            }
                            it.taskStatus == TaskStatus.TaskState.Expired.ordinal -> {
                                throw Exception(TaskStatus.TaskState.Expired.name)
                            }
                            else -> false
                        }
                    }
                    .filter { it.taskStatus == TaskStatus.TaskState.Completed.ordinal }
                    .doFinally {
                        checkerRuned = false
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            requestLinkedUsers(task, it)
                        },
                        {
                            // Any failure, whether a bad state or a network error, goes straight
                            // to the activity with its throwable.
                            finishAuthorization(task, region, it)
                        }
                    )
            ) }
    }


    /**
     * The provider is non-null here because the only caller has already checked it.
     */
    private fun requestLinkedUsers(task: TaskId?, taskStatus: TaskStatus?) {
        compositeDisposable.add(
            apiProvider!!.getLinkedUsers(EsiaTaskWrapper(
                task?.taskId ?: "",
                region?.regionId ?: 0)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { displayProgress(true) }
                .doFinally { displayProgress(false) }
                .subscribe(
                    { linkedUsersResponse ->
                        handleLinkedUsers(linkedUsersResponse, task, taskStatus)
                    },
                    {
                        showError(it)
                        finishAuthorization(task, region, it)
                    }
                )
        )
    }



    private fun handleLinkedUsers(response: LinkedUsersResponse, task: TaskId?, taskStatus: TaskStatus?) {
        val usersCount = response.users?.size ?: 0
        when {
            // Two or more users open the selection screen; exactly one is passed on directly. With
            // none, the flow finishes with a null user and no error.
            usersCount > 1 -> showSelectUserScreen(response, task, taskStatus)
            usersCount > 0 -> finishAuthorization(task, region, taskStatus = taskStatus, user = response.users?.get(0))
            else -> finishAuthorization(task, region, taskStatus = taskStatus, user = null)
        }
    }


    private fun showSelectUserScreen(response: LinkedUsersResponse, task: TaskId?, taskStatus: TaskStatus?) {
        val args = Bundle()
        // Always true for the only caller, which runs only when there is more than one user.
        if (response.users?.isNotEmpty() == true) {
            args.putSerializable("User", response.users?.get(0))
            args.putSerializable("taskId", task)
            args.putSerializable("TaskStatus", taskStatus)
            args.putSerializable("EsiaRegion", region)
            args.putSerializable("users", LinkedUsersFragment.UsersWrapper(response.users))
        }
        (activity as? EsiaUserInteractor)?.selectUser(args)
    }

    /**
     * This uses a hard cast, so a host that is not an EsiaUserInteractor throws
     * ClassCastException. Callers pass the region field in the region parameter.
     */
    private fun finishAuthorization(task: TaskId?, region: EsiaRegion?, throwable: Throwable? = null, taskStatus: TaskStatus? = null, user: User? = null) {
        (activity as EsiaUserInteractor).userSelected(user, task, taskStatus, region, throwable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable immediately disposes anything added later.
        compositeDisposable.dispose()
    }



    companion object {
        const val TAG = "EsiaAuthorizationFragment"
    }
}
