/*
 * Binds the recent-mark skeleton layout, which exposes no child views. bind only guards against
 * null and casts the root to FrameLayout, which getRoot then returns.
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
 * Binding для item_feed_recent_mark_skeleton.xml.
 * Хранит только ссылку на корневой View.
 */
public final class ItemFeedRecentMarkSkeletonBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Reachable only through bind, so the stored root has already passed the null check and the
     * cast.
     */
    private ItemFeedRecentMarkSkeletonBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRecentMarkSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecentMarkSkeletonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the frame as the return value. Attaching to parent follows only when
        // attachToParent is true, and then it needs a non-null parent.
        View view = inflater.inflate(R.layout.item_feed_recent_mark_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedRecentMarkSkeletonBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException with the message rootView. A root of another
        // type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        //noinspection ConstantConditions
        FrameLayout root = (FrameLayout) rootView;
        return new ItemFeedRecentMarkSkeletonBinding(root);
    }
}
