/*
 * Binds the recent-mark feed cell layout to nine typed child views plus its ConstraintLayout root.
 * inflate turns the layout resource into a view tree and passes it to bind, which resolves each
 * child by id in field order, casts the root, and builds the binding through the private
 * constructor. The root is kept both as the private rootView returned by getRoot and as the public
 * recentMarkContainer. Any missing id aborts bind before an instance exists, so a returned binding
 * always has every field set.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;
import ru.symetro.ringprogress.ThreeWayProgressView;

/**
 * Binding для item_feed_recent_mark.xml — ячейка последней оценки в ленте.
 * Хранит только ссылки на View.
 */
public final class ItemFeedRecentMarkBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView elapsedTime;

    @NonNull
    public final ImageView isViewedMarker;

    @NonNull
    public final ImageView lockImageView;

    /**
     * Declared as AppCompatTextView, so bind throws ClassCastException if the view with this id is
     * a plain TextView or another type.
     */
    @NonNull
    public final AppCompatTextView markView;

    /**
     * The layout's view with this id must be of this imported progress class, because bind casts
     * the lookup result to it.
     */
    @NonNull
    public final ThreeWayProgressView progress;

    @NonNull
    public final TextView reason;

    /**
     * Same object as rootView, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout recentMarkContainer;

    @NonNull
    public final ImageView rewardImageView;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final ImageView trendImageView;

    /**
     * Argument order must match the call in bind, where the root appears twice: first as rootView
     * and again as recentMarkContainer.
     */
    private ItemFeedRecentMarkBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView elapsedTime,
            @NonNull ImageView isViewedMarker,
            @NonNull ImageView lockImageView,
            @NonNull AppCompatTextView markView,
            @NonNull ThreeWayProgressView progress,
            @NonNull TextView reason,
            @NonNull ConstraintLayout recentMarkContainer,
            @NonNull ImageView rewardImageView,
            @NonNull TextView subjectName,
            @NonNull ImageView trendImageView
    ) {
        this.rootView = rootView;
        this.elapsedTime = elapsedTime;
        this.isViewedMarker = isViewedMarker;
        this.lockImageView = lockImageView;
        this.markView = markView;
        this.progress = progress;
        this.reason = reason;
        this.recentMarkContainer = recentMarkContainer;
        this.rewardImageView = rewardImageView;
        this.subjectName = subjectName;
        this.trendImageView = trendImageView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRecentMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached cell with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecentMarkBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false makes inflate return the cell root instead of parent. A true attachToParent then
        // adds the root to parent, which must be non-null in that case.
        View view = inflater.inflate(R.layout.item_feed_recent_mark, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedRecentMarkBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first missing id. For example, a layout that
        // lacks markView but has every id before it throws a NullPointerException naming
        // markView's resource, and later ids are never searched.
        int elapsedTimeId = R.id.elapsedTime;
        TextView elapsedTime = ViewBindings.findChildViewById(rootView, elapsedTimeId);
        if (elapsedTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(elapsedTimeId));
        }
        int isViewedMarkerId = R.id.isViewedMarker;
        ImageView isViewedMarker = ViewBindings.findChildViewById(rootView, isViewedMarkerId);
        if (isViewedMarker == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(isViewedMarkerId));
        }
        int lockImageViewId = R.id.lockImageView;
        ImageView lockImageView = ViewBindings.findChildViewById(rootView, lockImageViewId);
        if (lockImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(lockImageViewId));
        }
        int markViewId = R.id.markView;
        AppCompatTextView markView = ViewBindings.findChildViewById(rootView, markViewId);
        if (markView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(markViewId));
        }
        int progressId = R.id.progress;
        ThreeWayProgressView progress = ViewBindings.findChildViewById(rootView, progressId);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(progressId));
        }
        int reasonId = R.id.reason;
        TextView reason = ViewBindings.findChildViewById(rootView, reasonId);
        if (reason == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(reasonId));
        }
        //noinspection ConstantConditions
        ConstraintLayout recentMarkContainer = (ConstraintLayout) rootView;
        // By this point the root has been cast to ConstraintLayout. A layout with another top
        // element has already failed with ClassCastException, and the lookups from here on never
        // run.
        int rewardImageViewId = R.id.rewardImageView;
        ImageView rewardImageView = ViewBindings.findChildViewById(rootView, rewardImageViewId);
        if (rewardImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rewardImageViewId));
        }
        int subjectNameId = R.id.subjectName;
        TextView subjectName = ViewBindings.findChildViewById(rootView, subjectNameId);
        if (subjectName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(subjectNameId));
        }
        int trendImageViewId = R.id.trendImageView;
        ImageView trendImageView = ViewBindings.findChildViewById(rootView, trendImageViewId);
        if (trendImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(trendImageViewId));
        }
        // The constructor receives recentMarkContainer for both root slots, so getRoot() and
        // recentMarkContainer return the same view.
        return new ItemFeedRecentMarkBinding(recentMarkContainer, elapsedTime, isViewedMarker,
                lockImageView, markView, progress, reason, recentMarkContainer,
                rewardImageView, subjectName, trendImageView);
    }
}
