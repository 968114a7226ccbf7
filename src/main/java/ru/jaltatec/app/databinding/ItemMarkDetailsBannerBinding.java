/*
 * Binds the item_mark_details_banner layout. Its root is itself a ComposeView, so the single
 * public container field and getRoot() return the same view. Callers can inflate the layout
 * through either inflate overload, both of which end in bind, or pass an already inflated view
 * straight to bind.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemMarkDetailsBannerBinding implements ViewBinding {
    @NonNull
    public final ComposeView marksDetailsBannersComposeContainer;

    @NonNull
    private final ComposeView rootView;

    private ItemMarkDetailsBannerBinding(
        @NonNull ComposeView rootView,
        @NonNull ComposeView marksDetailsBannersComposeContainer) {
        this.rootView = rootView;
        this.marksDetailsBannersComposeContainer = marksDetailsBannersComposeContainer;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarkDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarkDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params. Attaching
        // is done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_mark_details_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarkDetailsBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly; a root of any other view type fails here with
        // ClassCastException.
        ComposeView marksDetailsBannersComposeContainer = (ComposeView) rootView;

        return new ItemMarkDetailsBannerBinding((ComposeView) rootView, marksDetailsBannersComposeContainer);
    }
}
