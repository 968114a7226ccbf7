/*
 * Static one-line wrappers around Android platform and view calls, each forwarding its arguments
 * to one constructor, setter, getter, field write or cast and returning what that produces. The
 * methods share no state and need no call order, and the two without parameters do nothing.
 */
package androidx.tracing;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.view.PixelCopy;

import com.canhub.cropper.CropOverlayView;
import com.google.android.material.appbar.AppBarLayout;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Builds a notification channel with channelId as its identifier, charSequence as the name
     * shown to users and importance as its level.
     */
    public static /* synthetic */ NotificationChannel m(String channelId, CharSequence charSequence, int importance) {
        return new NotificationChannel(channelId, charSequence, importance);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static /* synthetic */ void m() {
    }

    /**
     * Sets the colour space the decoder is asked to produce.
     */
    public static /* synthetic */ void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Hands the view the list of rectangles in which it receives touches instead of the system
     * gestures; the raw List is passed on unchecked.
     */
    public static /* synthetic */ void m(CropOverlayView cropOverlayView, List list) {
        cropOverlayView.setSystemGestureExclusionRects(list);
    }

    /**
     * Wraps a content URI whose changes can trigger a job, with flags modifying how changes are
     * matched.
     */
    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Marks the layout as a keyboard navigation cluster, or clears that mark when isCluster is
     * false.
     */
    public static /* synthetic */ void m(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    /**
     * The body is empty, like m() above.
     */
    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ PixelCopy.OnPixelCopyFinishedListener m(Object listener) {
        // The cast throws ClassCastException when listener is not a
        // PixelCopy.OnPixelCopyFinishedListener; null passes through unchanged.
        return (PixelCopy.OnPixelCopyFinishedListener) listener;
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    /**
     * Writes the outColorSpace field, unlike m(options, colorSpace), which writes
     * inPreferredColorSpace.
     */
    public static /* synthetic */ void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    /**
     * Returns the exclusion rectangles last set through m(cropOverlayView, list).
     */
    public static /* synthetic */ List m(CropOverlayView cropOverlayView) {
        return cropOverlayView.getSystemGestureExclusionRects();
    }

    /**
     * Classes found on dexPath take precedence over those of classLoader, which is consulted
     * only afterwards.
     */
    public static /* synthetic */ DelegateLastClassLoader m(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }
}
