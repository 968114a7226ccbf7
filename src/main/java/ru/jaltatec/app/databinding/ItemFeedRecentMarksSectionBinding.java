/*
 * Binds the recent-marks section layout, a FrameLayout wrapper holding a RecyclerView. inflate
 * builds the tree and hands it to bind, which finds the list by id, casts the root, and stores the
 * wrapper both as the private rootView and as the public recentMarksWrapperRoot.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

/**
 * Binding для item_feed_recent_marks_section.xml — секция последних оценок с RecyclerView.
 * Хранит только ссылки на View.
 */
public final class ItemFeedRecentMarksSectionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recentMarksRecyclerView;

    /**
     * Same reference as rootView, exposed publicly.
     */
    @NonNull
    public final FrameLayout recentMarksWrapperRoot;

    /**
     * The constructor order differs from the ratings section: the list comes second and the
     * wrapper third, matching the call in bind.
     */
    private ItemFeedRecentMarksSectionBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView recentMarksRecyclerView,
            @NonNull FrameLayout recentMarksWrapperRoot
    ) {
        this.rootView = rootView;
        this.recentMarksRecyclerView = recentMarksRecyclerView;
        this.recentMarksWrapperRoot = recentMarksWrapperRoot;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRecentMarksSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and lacks layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecentMarksSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false makes inflate return the wrapper rather than parent. A true attachToParent then
        // adds it, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.item_feed_recent_marks_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedRecentMarksSectionBinding bind(@NonNull View rootView) {
        // The list is searched before the root is cast, the reverse of the ratings section. A
        // layout missing this id therefore reports the NullPointerException even when its root is
        // not a FrameLayout.
        int recentMarksRecyclerViewId = R.id.recentMarksRecyclerView;
        RecyclerView recentMarksRecyclerView = ViewBindings.findChildViewById(rootView, recentMarksRecyclerViewId);
        if (recentMarksRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(recentMarksRecyclerViewId));
        }
        //noinspection ConstantConditions
        FrameLayout wrapper = (FrameLayout) rootView;
        // The cast just above throws ClassCastException for a root that is not a FrameLayout.
        // wrapper fills both the rootView and recentMarksWrapperRoot slots.
        return new ItemFeedRecentMarksSectionBinding(wrapper, recentMarksRecyclerView, wrapper);
    }
}
