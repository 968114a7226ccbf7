/*
 * Small stateless helpers for views, navigation, insets, dates and locales. Navigation helpers
 * check that the NavController knows an action before calling navigate, and do nothing otherwise.
 * The insets helpers record a view's padding and margins once, then pass those starting values to
 * every insets pass, with the first pass requested even for a view not yet attached.
 * updateResourcesLocale is the one helper with wider effect: it changes the process-wide default
 * Locale as well as the resources' configuration.
 */
package ru.jaltatec.app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import org.xmlpull.v1.XmlPullParser
import ru.jaltatec.core.nonConfigurationInstance as coreNonConfigurationInstance

/**
 * Shows the view when visible is true, otherwise gives it hiddenValue (GONE unless told).
 */
fun View.setVisibility(visible: Boolean, hiddenValue: Int = View.GONE) {
    visibility = if (visible) View.VISIBLE else hiddenValue
}

/**
 * Text is set first, then the view goes GONE for null or empty text; a text of only spaces still
 * shows it.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    setVisibility(!text.isNullOrEmpty())
}

val ViewBinding.context: Context
    get() = root.context

/**
 * A different JVM name is needed because the property's getter above would also compile to
 * getContext(ViewBinding); Java callers use getBindingContext.
 */
@JvmName("getBindingContext")
fun ViewBinding.getContext(): Context = root.context

/**
 * Multiplies by the system display density and truncates: 16 at density 2.75 gives 44, and 5 gives
 * 13.75, cut to 13.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Integer division truncates, so 1999 ms gives 1 s, and toMillis of that gives back 1000.
 */
fun Long.toSec() = this / 1000

fun Long.toMillis() = this * 1000

inline fun <T> Iterable<T>.sumByFloat(selector: (T) -> Float): Float {
    var sum = 0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * A test tag made of the text's letters and digits only.
 */
fun String.asUiTestTag(): String = filter { it.isLetterOrDigit() }

/**
 * If the current destination has the action, its let returns Unit and the graph is not checked;
 * only when the destination lacks it (or is null) does the graph's own action list decide. With
 * neither, navigate is never called.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.let { navigate(direction) }
        ?: graph.getAction(direction.actionId)?.let { navigate(direction) }
}

fun NavController.safeNavigate(actionId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(actionId) != null || graph.getAction(actionId) != null) {
        navigate(actionId, args)
    }
}

/**
 * navigateUp runs only when an entry lies below the current one, so at the start destination the
 * call does nothing.
 */
fun NavController.safeNavigateUp() {
    if (previousBackStackEntry != null) {
        navigateUp()
    }
}

/**
 * The fragment shown by the activity's navigation host, or null when none is shown.
 */
fun getCurrentNavigationFragment(fragmentManager: FragmentManager): Fragment? {
    // The first NavHostFragment in the manager is used; its primary navigation fragment wins, then
    // its last child, and null comes back when there is no host or the host holds no fragments.
    val navHost = fragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
    return navHost?.childFragmentManager?.primaryNavigationFragment
        ?: navHost?.childFragmentManager?.fragments?.lastOrNull()
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer; with no app to handle the
 * URL, the error is printed and the call returns normally.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Opens the app's page in the store, or on the web when there is no store app.
 */
fun Context.openAppPage(appId: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        openUrl("https://store.example/apps/details?id=$appId")
    }
}

fun Activity.hideKeyBoard(view: View? = currentFocus) {
    val target = view ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(target.windowToken, 0)
}

fun View.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Holds values taken before any insets pass, so handlers can add insets to them rather than to
 * padding an earlier pass already changed.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

data class InitialMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)

private fun View.recordInitialPadding() = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

private fun View.recordInitialMargin(): InitialMargin {
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams
    return InitialMargin(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
}

/**
 * Calls block on every insets pass with the padding the view had before any pass.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    // Padding is read once, at registration; padding set later outside the listener never reaches
    // block.
    val initialPadding = recordInitialPadding()
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
        insets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * Calls block on every insets pass with the padding and margins the view had before any pass.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, InitialPadding, InitialMargin) -> Unit) {
    val initialPadding = recordInitialPadding()
    val initialMargin = recordInitialMargin()
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding, initialMargin)
        insets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * For a detached view the request waits for onViewAttachedToWindow, and the listener removes
 * itself first, so the request is made once.
 */
private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Screen coordinates: a 100 by 40 view at (20, 300) gives left 20, top 300, right 120, bottom 340.
 */
fun View.getRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

val View.rect: Rect
    @JvmName("getViewRect")
    get() = getRect()

/**
 * The share of this view's width that the other view covers on screen, from 0 to 1.
 */
fun View.getOverlapPercent(other: View): Float {
    // Both rects must intersect, but only the overlap's width counts: a 200 px wide view whose
    // right 50 px the other covers gives 50 / 200 = 0.25. Zero width or no intersection returns 0
    // before any division.
    val own = getRect()
    val overlap = Rect()
    if (width == 0 || !overlap.setIntersect(own, other.getRect())) return 0f
    return overlap.width().toFloat() / width
}

/**
 * Whether the view, measured unconstrained, fits into the container's width.
 */
fun canFitIntoContainer(view: View, container: View): Boolean {
    // UNSPECIFIED measuring gives the view's natural width and overwrites its measured size until
    // the next layout. A container not laid out yet has width 0, so any view wider than 0 fails.
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(unspecified, unspecified)
    val available = container.width - container.paddingLeft - container.paddingRight
    return view.measuredWidth <= available
}

@JvmName("viewCanFitIntoContainer")
fun View.canFitIntoContainer(container: View): Boolean = canFitIntoContainer(this, container)

/**
 * The last chunk may be shorter: 5 items in chunks of 2 give sizes 2, 2 and 1; chunkSize must be
 * positive or chunked throws.
 */
fun <T> List<T>.divideOnChunks(chunkSize: Int): List<List<T>> = chunked(chunkSize)

/**
 * For an even size this is the upper middle item, e.g. index 2 of 4; an empty list throws
 * IndexOutOfBoundsException.
 */
fun <T> List<T>.middle(): T = this[size / 2]

fun LocalDateTime.isSameDay(other: LocalDateTime): Boolean = toLocalDate() == other.toLocalDate()

fun LocalDateTime.isSameYear(other: LocalDateTime): Boolean = year == other.year

/**
 * True when this date is the day before other, e.g. this on the 9th and other on the 10th; times
 * of day are ignored.
 */
fun LocalDateTime.isYesterday(other: LocalDateTime): Boolean = toLocalDate() == other.toLocalDate().minusDays(1)

fun Calendar.setBeginDayTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.setEndDayTime() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/**
 * The language tags listed by a locale-config XML (`<locale android:name="..."/>`).
 */
fun XmlResourceParser.fetchSupportedLanguages(): List<String> {
    // Walks every event to END_DOCUMENT, keeping the android:name of each locale tag; tags without
    // it are skipped, and the parser is closed even when parsing throws.
    val languages = mutableListOf<String>()
    try {
        var event = eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && name == "locale") {
                val value = getAttributeValue("http://schemas.android.com/apk/res/android", "name")
                if (value != null) languages.add(value)
            }
            event = next()
        }
    } finally {
        close()
    }
    return languages
}

/**
 * Returns the same context, not a new one; the JVM default Locale changes for the whole process.
 */
@Suppress("DEPRECATION")
fun Context.updateResourcesLocale(locale: Locale): Context {
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return this
}

/**
 * The server's locale tag for an app language tag ("ru" -> "ru-RU").
 */
fun mapLanguageTagToBackendLocaleTag(languageTag: String): String {
    // A country in the tag wins, so "en-GB" stays "en-GB". Without one, en, uk, kk and be get
    // fixed countries, an empty language gives "ru-RU", and any other language repeats itself
    // upper-cased: "de" gives "de-DE".
    val locale = Locale.forLanguageTag(languageTag)
    return when {
        locale.country.isNotEmpty() -> "${locale.language}-${locale.country}"
        locale.language == "en" -> "en-US"
        locale.language == "uk" -> "uk-UA"
        locale.language == "kk" -> "kk-KZ"
        locale.language == "be" -> "be-BY"
        locale.language.isEmpty() -> "ru-RU"
        else -> "${locale.language}-${locale.language.uppercase(Locale.ROOT)}"
    }
}

/**
 * The name the app's screens import: it is ru.jaltatec.core's nonConfigurationInstance.
 */
inline fun <reified T> Fragment.nonConfigurationInstance(
    noinline instanceProducer: (CoroutineScope) -> T,
) = coreNonConfigurationInstance(instanceProducer)
