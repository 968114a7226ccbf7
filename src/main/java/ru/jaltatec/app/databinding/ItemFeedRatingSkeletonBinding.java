/*
 * Binds the rating skeleton layout, which exposes no child views. bind only guards against null
 * and casts the root to FrameLayout, and getRoot returns that frame.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

/**
 * Binding для item_feed_rating_skeleton.xml.
 * Хранит только ссылку на корневой View.
 */
public final class ItemFeedRatingSkeletonBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind, either directly or through inflate.
     */
    private ItemFeedRatingSkeletonBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRatingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRatingSkeletonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false returns the frame itself rather than parent. Attaching happens afterwards
        // and requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_feed_rating_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedRatingSkeletonBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before the cast. A root that is not a
        // FrameLayout throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        //noinspection ConstantConditions
        FrameLayout root = (FrameLayout) rootView;
        return new ItemFeedRatingSkeletonBinding(root);
    }
}
