/*
 * Binds the item_mark_details_banner_feed layout, whose root is a RecyclerView exposed both as
 * bannersRecyclerView and through getRoot(). Both inflate overloads end in bind, which wraps the
 * inflated root without any child lookup.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemMarkDetailsBannerFeedBinding implements ViewBinding {
    @NonNull
    public final RecyclerView bannersRecyclerView;

    @NonNull
    private final RecyclerView rootView;

    private ItemMarkDetailsBannerFeedBinding(
        @NonNull RecyclerView rootView,
        @NonNull RecyclerView bannersRecyclerView) {
        this.rootView = rootView;
        this.bannersRecyclerView = bannersRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarkDetailsBannerFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root has no parent layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarkDetailsBannerFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mark_details_banner_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarkDetailsBannerFeedBinding bind(@NonNull View rootView) {
        // Guards the only input explicitly, since the annotation alone does not stop a null
        // argument at runtime; the exception message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView bannersRecyclerView = (RecyclerView) rootView;

        return new ItemMarkDetailsBannerFeedBinding((RecyclerView) rootView, bannersRecyclerView);
    }
}
