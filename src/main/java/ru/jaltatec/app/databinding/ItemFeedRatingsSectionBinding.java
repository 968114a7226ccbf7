/*
 * Binds the ratings section layout, a FrameLayout wrapper around a RecyclerView. inflate builds
 * the tree and hands it to bind, which casts the root, finds the list by id, and stores the
 * wrapper both as the private rootView and as the public ratingWrapperRoot.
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
 * Binding для item_feed_ratings_section.xml — секция рейтингов с RecyclerView.
 * Хранит только ссылки на View.
 */
public final class ItemFeedRatingsSectionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same reference as rootView, exposed publicly.
     */
    @NonNull
    public final FrameLayout ratingWrapperRoot;

    @NonNull
    public final RecyclerView ratingsRecyclerView;

    private ItemFeedRatingsSectionBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout ratingWrapperRoot,
            @NonNull RecyclerView ratingsRecyclerView
    ) {
        this.rootView = rootView;
        this.ratingWrapperRoot = ratingWrapperRoot;
        this.ratingsRecyclerView = ratingsRecyclerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRatingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and carries no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRatingsSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that the wrapper, not parent, is returned. A true
        // attachToParent then adds it, and parent must be non-null in that case.
        View view = inflater.inflate(R.layout.item_feed_ratings_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedRatingsSectionBinding bind(@NonNull View rootView) {
        //noinspection ConstantConditions
        FrameLayout wrapper = (FrameLayout) rootView;
        // The root is cast before the list is searched. A wrong root type therefore throws
        // ClassCastException ahead of any missing-id error, and a missing list throws
        // NullPointerException naming its resource id.
        int ratingsRecyclerViewId = R.id.ratingsRecyclerView;
        RecyclerView ratingsRecyclerView = ViewBindings.findChildViewById(rootView, ratingsRecyclerViewId);
        if (ratingsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ratingsRecyclerViewId));
        }
        return new ItemFeedRatingsSectionBinding(wrapper, wrapper, ratingsRecyclerView);
    }
}
