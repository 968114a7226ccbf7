/*
 * Connects the loading-error feed item layout to typed fields. inflate builds the view tree from
 * the layout resource and hands it to bind, which finds the description text and the image by id
 * and wraps them with the root. The root LinearLayout is stored twice, as the private rootView
 * returned by getRoot and as the public itemRoot, so both refer to one object.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

/**
 * Binding для item_feed_loading_error.xml.
 * Хранит только ссылки на View.
 */
public final class ItemFeedLoadingErrorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Same object as rootView; bind takes it by casting the root rather than by looking up an id.
     */
    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final ImageView noContentImageView;

    private ItemFeedLoadingErrorBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView descriptionTextView,
            @NonNull LinearLayout itemRoot,
            @NonNull ImageView noContentImageView
    ) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.itemRoot = itemRoot;
        this.noContentImageView = noContentImageView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedLoadingErrorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here makes inflate return the layout root rather than the parent, and
        // attaching is done by hand below. When attachToParent is true, parent must be non-null or
        // addView throws.
        View view = inflater.inflate(R.layout.item_feed_loading_error, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedLoadingErrorBinding bind(@NonNull View rootView) {
        // Each required child is checked in turn. The first missing one ends bind with a
        // NullPointerException naming its resource id, so a layout edit that drops or renames an
        // id fails here at bind time.
        int descriptionTextViewId = R.id.descriptionTextView;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, descriptionTextViewId);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(descriptionTextViewId));
        }
        //noinspection ConstantConditions
        LinearLayout itemRoot = (LinearLayout) rootView;
        int noContentImageViewId = R.id.noContentImageView;
        ImageView noContentImageView = ViewBindings.findChildViewById(rootView, noContentImageViewId);
        if (noContentImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(noContentImageViewId));
        }
        // The root cast above throws ClassCastException if the layout's top element is not a
        // LinearLayout. The same root fills both rootView and itemRoot.
        return new ItemFeedLoadingErrorBinding((LinearLayout) rootView, descriptionTextView, itemRoot, noContentImageView);
    }
}
