/*
 * Shared UI helpers: test tags under the app's resource-id prefix, navigation calls that log
 * IllegalArgumentException instead of crashing, pixel/dp conversion using the system display
 * density, opening a URL in a browsable activity, and a Compose shimmer placeholder. None of them
 * keep state of their own. The shimmer keeps its animation in the composition through
 * rememberInfiniteTransition, so it can only be called from composable code.
 */
package ru.jaltatec.core_ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlin.math.roundToInt
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * "login".asUiTestTag() gives "ru.jaltatec.app:id/login".
 */
fun String.asUiTestTag(): String {
    return "ru.jaltatec.app:id/${this}"
}

/**
 * The same tag for callers that pass the name: asUiTestTag("login") gives "ru.jaltatec.app:id/login".
 */
@JvmName("uiTestTagOf")
fun asUiTestTag(tag: String): String = tag.asUiTestTag()

/**
 * When NavController throws IllegalArgumentException, for example for an action unknown from the
 * current destination, the exception is printed and passed to onNavigateFail. Other exceptions
 * still propagate.
 */
fun NavController.safeNavigate(
    directions: NavDirections,
    onNavigateFail: (exception: Exception) -> Unit = {},
) {
    try {
        this.navigate(directions)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        onNavigateFail(e)
    }
}

fun NavController.safeNavigateUp() {
    try {
        this.navigateUp()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

/**
 * Converts pixels to dp, rounded to the nearest value. At density 2.0, 300 px gives 150 and 3 px
 * gives 2, because 1.5 rounds up.
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Converts dp to pixels, truncated rather than rounded. At density 2.625, 3 dp is 7.875 and
 * becomes 7.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context.openUrl(url: String, ignoreError: Boolean = false) {
    val intent = Intent(Intent.ACTION_VIEW)
        .apply {
            data = Uri.parse(url)
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
    // Any exception from startActivity, such as when no app handles the intent, is logged with the
    // URL. It is shown in a toast unless ignoreError is true.
    try {
        startActivity(intent)
    } catch (e: Exception) {
        Log.e("Context.openUrl error", url)
        if (!ignoreError) {
            Toast.makeText(this, "can't open $url", Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Usage: Box(Modifier.shimmerLoading(durationMillis)){}
 */
@Composable
fun Modifier.shimmerLoading(
    durationMillis: Int = 900,
    color: Color = DnevnikTheme.colors.dkSystemGray,
): Modifier {
    val transition = rememberInfiniteTransition(label = "")
    // The offset runs linearly from 0 to 500 over durationMillis, then jumps back to 0, so the
    // highlight sweeps one way and restarts.
    val translateAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 500f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )
    val shimmerColors = listOf(
        color.copy(alpha = 0.7f),
        color.copy(alpha = 1.0f),
        color.copy(alpha = 0.7f),
    )
    return drawBehind {
        // The gradient covers a 100 px diagonal starting at the animated offset: 0.7 alpha at both
        // ends, full color in the middle. The default clamp mode paints everything outside that
        // span with the 0.7 alpha color.
        val brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(translateAnimation, translateAnimation),
            end = Offset(translateAnimation + 100f, translateAnimation + 100f)
        )
        drawRoundRect(
            brush = brush,
            cornerRadius = CornerRadius(x = 16.dp.toPx())
        )
    }
}
