/*
 * Binds the recent-mark cell variant with push-notification text to ten typed child views and its
 * ConstraintLayout root. inflate produces the view tree from the layout resource and passes it to
 * bind, which resolves each child by id in field order, casts the root, and calls the private
 * constructor. Compared with the plain recent-mark binding it adds enablePush and markMissed and
 * has no reward image. The root is stored both as rootView for getRoot and as the public
 * recentMarkSellingPushContainer.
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
 * Binding для item_feed_recent_mark_selling_push.xml.
 * Хранит только ссылки на View.
 */
public final class ItemFeedRecentMarkSellingPushBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView elapsedTime;

    @NonNull
    public final TextView enablePush;

    @NonNull
    public final ImageView isViewedMarker;

    @NonNull
    public final ImageView lockImageView;

    @NonNull
    public final TextView markMissed;

    /**
     * Must be an AppCompatTextView in the layout, because bind's cast rejects a plain TextView
     * with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView markView;

    @NonNull
    public final ThreeWayProgressView progress;

    @NonNull
    public final TextView reason;

    /**
     * Same object as rootView; bind takes it by casting the root, not by id lookup.
     */
    @NonNull
    public final ConstraintLayout recentMarkSellingPushContainer;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final ImageView trendImageView;

    /**
     * Parameter order mirrors the field order. The root goes in first and again as the tenth
     * argument, so any reordering here must be matched in bind.
     */
    private ItemFeedRecentMarkSellingPushBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView elapsedTime,
            @NonNull TextView enablePush,
            @NonNull ImageView isViewedMarker,
            @NonNull ImageView lockImageView,
            @NonNull TextView markMissed,
            @NonNull AppCompatTextView markView,
            @NonNull ThreeWayProgressView progress,
            @NonNull TextView reason,
            @NonNull ConstraintLayout recentMarkSellingPushContainer,
            @NonNull TextView subjectName,
            @NonNull ImageView trendImageView
    ) {
        this.rootView = rootView;
        this.elapsedTime = elapsedTime;
        this.enablePush = enablePush;
        this.isViewedMarker = isViewedMarker;
        this.lockImageView = lockImageView;
        this.markMissed = markMissed;
        this.markView = markView;
        this.progress = progress;
        this.reason = reason;
        this.recentMarkSellingPushContainer = recentMarkSellingPushContainer;
        this.subjectName = subjectName;
        this.trendImageView = trendImageView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRecentMarkSellingPushBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecentMarkSellingPushBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false returns the cell root rather than parent. If attachToParent is true the root is
        // added to parent afterwards, so parent must not be null then.
        View view = inflater.inflate(R.layout.item_feed_recent_mark_selling_push, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedRecentMarkSellingPushBinding bind(@NonNull View rootView) {
        // Checks run in field order, and the first absent id throws a NullPointerException with
        // its resource name. If both enablePush and markMissed are absent, only enablePush is
        // reported.
        int elapsedTimeId = R.id.elapsedTime;
        TextView elapsedTime = ViewBindings.findChildViewById(rootView, elapsedTimeId);
        if (elapsedTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(elapsedTimeId));
        }
        int enablePushId = R.id.enablePush;
        TextView enablePush = ViewBindings.findChildViewById(rootView, enablePushId);
        if (enablePush == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(enablePushId));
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
        int markMissedId = R.id.markMissed;
        TextView markMissed = ViewBindings.findChildViewById(rootView, markMissedId);
        if (markMissed == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(markMissedId));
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
        ConstraintLayout recentMarkSellingPushContainer = (ConstraintLayout) rootView;
        // The root was cast just above, so a top element other than ConstraintLayout has already
        // thrown ClassCastException and these last two lookups are skipped.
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
        // recentMarkSellingPushContainer fills both root positions, which makes getRoot() and that
        // field one view.
        return new ItemFeedRecentMarkSellingPushBinding(recentMarkSellingPushContainer, elapsedTime, enablePush,
                isViewedMarker, lockImageView, markMissed, markView, progress, reason,
                recentMarkSellingPushContainer, subjectName, trendImageView);
    }
}
