package ru.jaltatec.app

import android.app.Activity
import android.app.LocaleManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.ui.main.general.MainActivity

/**
 * Starts the app from its launcher (or the activity that a link opens) the way the device would
 * and runs the activities it starts for itself, top one last (the account manager's part is
 * HostAccountManager); reads what the screen shows.
 */
class AppHost {
    val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()

    /** The activity on top. */
    val activity: Activity get() = stack.last().get()

    fun start(intent: Intent? = null): AppHost {
        // a new process: the app's process-wide holders start empty (the test JVM keeps them)
        for (name in listOf("chatCache", "chatDispatcher", "accountHelper", "personChangeProvider", "appSettingsChangedSubject")) {
            GlobalDependencyHolder::class.java.getDeclaredField(name).apply { isAccessible = true }.set(GlobalDependencyHolder, null)
        }
        // and FileProvider's roots are read afresh: the cached ones name the test before's files folder
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // animations off, as on a test device: endless loaders would keep the looper busy
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        freshUiDispatcher()
        stack += Robolectric.buildActivity(intent?.let(::ownActivity) ?: MainActivity::class.java, intent).setup()
        settle()
        return this
    }

    /** Starts the app and logs in if the start asks to (the account an earlier test added may be kept). */
    fun startLoggedIn(intent: Intent? = null, login: String = "parent", password: String = "parent123"): AppHost {
        start(intent)
        if (activity.findViewById<View>(R.id.login) != null) login(login, password)
        return this
    }

    /** Logs in on the login screen that the start shows, and waits for the shell. */
    fun login(login: String, password: String): AppHost {
        activity.findViewById<EditText>(R.id.login).setText(login)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<View>(R.id.loginButton).performClick()
        settle(3000)
        return this
    }

    /** Leaves the reward screen that a login may open first. */
    fun leaveReward(): AppHost {
        if (navController.currentDestination?.id == R.id.rewardFragment) back()
        return this
    }

    val navController: NavController get() = Navigation.findNavController(activity, R.id.nav_host_container)

    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Runs the main looper while background work (network, database) finishes. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // a frame at a time: running animations keep posting the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            applyAppLocale()
            startOwnActivities()
            layout()
            Thread.sleep(10)
        }
    }

    /**
     * Compose's main-thread dispatcher starts afresh, as in a new process: the test JVM keeps the one of
     * the test before, bound to that test's Choreographer and, when it ended mid-frame, waiting for a
     * frame that never comes, so no screen would recompose.
     */
    private fun freshUiDispatcher() {
        val choreographer = android.view.Choreographer.getInstance()
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val d = context[ContinuationInterceptor] as AndroidUiDispatcher
            fun set(owner: Any, name: String, value: Any) =
                owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
            set(d, "choreographer", choreographer)
            set(d.frameClock, "choreographer", choreographer)
            set(d, "scheduledTrampolineDispatch", false)
            set(d, "scheduledFrameDispatch", false)
            d.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }

    /**
     * Lays out the Compose roots as a device's draw pass would: the host never draws, so a change
     * inside a ComposeView that keeps its size (a LazyColumn's items, a longer title) is not measured.
     */
    private fun layout() {
        fun walk(v: View) {
            if (v is RootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        if (stack.isNotEmpty()) walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d -> d.window?.decorView?.let(::walk) }
    }

    /**
     * The platform's part of a per-app language choice, which Robolectric's LocaleManager only records:
     * the app's configuration takes the chosen language and its running activities are recreated in it,
     * their windows attached again.
     */
    private fun applyAppLocale() {
        val chosen = app.getSystemService(LocaleManager::class.java).applicationLocales
        if (chosen.isEmpty || chosen[0].language == app.resources.configuration.locales[0].language) return
        RuntimeEnvironment.setQualifiers("+" + chosen[0].language)
        stack.forEach { it.configurationChange().visible() }
    }

    /** The app's own activities that were started come up on top; finished ones go. */
    private fun startOwnActivities() {
        for (controller in stack.toList()) {
            val shadow = shadowOf(controller.get())
            while (true) {
                val intent = shadow.peekNextStartedActivity() ?: break
                val type = ownActivity(intent) ?: break
                shadow.nextStartedActivity
                stack += Robolectric.buildActivity(type, intent).setup()
            }
        }
        stack.filter { it.get().isFinishing }.forEach { finished ->
            stack.remove(finished)
            finished.pause().stop().destroy()
        }
    }

    /** The app's own activity that the intent names or that its filters take. */
    private fun ownActivity(intent: Intent): Class<out Activity>? {
        val name = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: return null
        @Suppress("UNCHECKED_CAST")
        return if (name.startsWith(app.packageName)) Class.forName(name) as Class<out Activity> else null
    }

    /** The parent picks the child in the shell's person dialog, as on a tap on the toolbar's person. */
    fun chooseChild(name: String) {
        (activity as MainActivity).showSelectPersonDialog()
        settle()
        clickText(name)
        settle(2000)
    }

    /** Clicks the view that shows the text (or its nearest clickable parent), dialogs included. */
    fun clickText(text: String) {
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView } +
            activity.window.decorView
        var view: View? = roots.firstNotNullOfOrNull(::find) ?: error("no view shows $text")
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: error("$text is not clickable")).performClick()
        settle()
    }

    /**
     * A finger on the middle of the view, slid dx across and dy down when given (in ten moves of 20 ms, as a
     * drag that a sheet follows), sent to its window as a touch: whatever the window shows at that point gets
     * it, so a view of no size or off the screen gets none.
     */
    fun touch(view: View, dx: Float = 0f, dy: Float = 0f, millis: Long = 2000) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * i, action, x + dx * i / 10, y + dy * i / 10, 0))
        }
        settle(millis)
    }

    /**
     * Brings the view into the window as a finger would (its scrolling parents move to it) and tells
     * whether it then lies there with a size: a view of no height, or one below the window with
     * nothing to scroll, is not seen.
     */
    fun seen(view: View): Boolean {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle(300)
        return view.isShown && view.getGlobalVisibleRect(Rect())
    }

    /** The Compose semantics nodes on the screen (unmerged: one node a text). */
    fun nodes(merged: Boolean = false): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is RootForTest) out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog -> dialog.window?.decorView?.let(::walk) }
        return out
    }

    /** The Compose nodes tagged with the app's view id (its resource name). */
    fun tagged(id: String, merged: Boolean = false) =
        nodes(merged).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "ru.jaltatec.app:id/$id" }

    /** The first Compose node that shows the text. */
    fun node(text: String): SemanticsNode =
        nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: error("no node shows $text")

    /** The first Compose node that the description names (an icon). */
    fun icon(description: String): SemanticsNode =
        nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true } ?: error("no icon $description")

    /** Clicks the Compose node that shows the text (or its nearest clickable parent). */
    fun tapText(text: String, millis: Long = 2000) = tap(node(text), millis)

    /** The Compose node, or its nearest clickable parent. */
    fun clickable(start: SemanticsNode): SemanticsNode {
        var node: SemanticsNode? = start
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node ?: error("$start is not clickable")
    }

    /** Clicks the Compose node (or its nearest clickable parent). */
    fun tap(start: SemanticsNode, millis: Long = 2000) {
        clickable(start).config[SemanticsActions.OnClick].action!!.invoke()
        settle(millis)
    }

    /** Every visible text on the screen, dialogs included. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is RootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        if (stack.isNotEmpty()) walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog -> dialog.window?.decorView?.let(::walk) }
        return out
    }

    /** Scrolls the feed, and the carousels in its rows, until a view or Compose node shows the text. */
    fun revealInFeed(text: String) {
        val feed = activity.findViewById<RecyclerView>(R.id.feedRecyclerView)
        fun carousels(v: View): List<RecyclerView> = if (v is RecyclerView && v !== feed) listOf(v) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { carousels(g.getChildAt(it)) } }.orEmpty()
        for (i in 0 until feed.adapter!!.itemCount) {
            feed.scrollToPosition(i); settle(150)
            if (text in texts()) return
            for (c in carousels(feed)) for (j in 0 until c.adapter!!.itemCount) {
                c.scrollToPosition(j); settle(150)
                if (text in texts()) return
            }
        }
        error("no '$text' in the feed: ${texts()}")
    }

    /** The user pulls the list down: the layout's refresh listener runs as on a swipe. */
    fun pullToRefresh(id: Int) {
        val layout = activity.findViewById<SwipeRefreshLayout>(id)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle(3000)
    }

    /** The window (or the view's own window, a dialog's) as it is drawn now. */
    fun bitmap(root: View = activity.window.decorView): Bitmap {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    /** The window's pixels under the Compose node that shows the text. */
    fun pixels(text: String): List<Int> = pixels(node(text))

    /** The window's pixels under the Compose node. */
    fun pixels(n: SemanticsNode): List<Int> = n.boundsInWindow.run { pixels(Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())) }

    /** The window's pixels in the bounds. */
    fun pixels(bounds: Rect, root: View = activity.window.decorView): List<Int> {
        val shot = bitmap(root)
        return (bounds.top until bounds.bottom).flatMap { y -> (bounds.left until bounds.right).map { shot.getPixel(it, y) } }
    }

    /** The best contrast of the text's pixels with its ground (the commonest of them). */
    fun contrastOnGround(text: String): Double = contrastOnGround(node(text))

    /** The best contrast of the node's pixels (an icon's, a text's) with its ground (the commonest of them). */
    fun contrastOnGround(n: SemanticsNode): Double = contrastOnGround(pixels(n))

    /** The best contrast of a text field's typed text with its ground: the field's middle third left of its centre, clear of its label, outline and icon. */
    fun typedContrastOnGround(field: SemanticsNode): Double = field.boundsInWindow.run {
        contrastOnGround(pixels(Rect((left + width / 8).toInt(), (top + height / 3).toInt(), center.x.toInt(), (bottom - height / 3).toInt())))
    }

    /** The best contrast of the pixels with their ground (the commonest of them). */
    fun contrastOnGround(pixels: List<Int>): Double =
        ground(pixels).let { ground -> pixels.maxOf { ColorUtils.calculateContrast(it, ground) } }

    /** The contrast of a text view's colour with its ground (the commonest of its window's other pixels under it; none: its own colour). */
    fun contrastOnGround(view: TextView): Double = ColorUtils.calculateContrast(view.currentTextColor,
        ground(pixels(Rect().also { view.getGlobalVisibleRect(it) }, view.rootView).filter { it != view.currentTextColor }.ifEmpty { listOf(view.currentTextColor) }))

    private fun ground(pixels: List<Int>) = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key

    fun screenshot(file: File) {
        file.outputStream().use { bitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The view and every view under it. */
fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The view's bounds in its window. */
fun box(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
