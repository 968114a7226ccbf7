/*
 * Binds the fragment_tracker_on_boarding layout: close and main images, two buttons, and a pager
 * indicator on a ConstraintLayout root. inflate creates the views and delegates to bind. bind
 * resolves children by id in a fixed sequence and also exposes the root under a second field. A
 * missing child stops bind with a NullPointerException carrying its resource name, and no holder
 * is created.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentTrackerOnBoardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * Same ConstraintLayout as rootView, obtained by casting rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout onBoardingRoot;

    @NonNull
    public final ScrollingPagerIndicator pageIndicatorView;

    @NonNull
    public final MaterialButton plugTrackerButton;

    private FragmentTrackerOnBoardingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImageView, @NonNull ImageView mainImageView,
            @NonNull MaterialButton nextButton, @NonNull ConstraintLayout onBoardingRoot,
            @NonNull ScrollingPagerIndicator pageIndicatorView,
            @NonNull MaterialButton plugTrackerButton) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.mainImageView = mainImageView;
        this.nextButton = nextButton;
        this.onBoardingRoot = onBoardingRoot;
        this.pageIndicatorView = pageIndicatorView;
        this.plugTrackerButton = plugTrackerButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrackerOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the root's own layout
        // params stay unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackerOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's top view. The optional
        // addView below attaches it when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tracker_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrackerOnBoardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.mainImageView;
            ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // This cast sits between lookups. A missing closeImageView, mainImageView or
            // nextButton is reported before a wrong top type is detected, while pageIndicatorView
            // and plugTrackerButton are checked only after it.
            ConstraintLayout onBoardingRoot = (ConstraintLayout) rootView;

            id = R.id.pageIndicatorView;
            // The result is cast to ScrollingPagerIndicator at assignment. A view of another type
            // under this id throws ClassCastException instead of being treated as missing.
            ScrollingPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.plugTrackerButton;
            MaterialButton plugTrackerButton = ViewBindings.findChildViewById(rootView, id);
            if (plugTrackerButton == null) {
                break missingId;
            }

            return new FragmentTrackerOnBoardingBinding((ConstraintLayout) rootView, closeImageView,
                    mainImageView, nextButton, onBoardingRoot, pageIndicatorView, plugTrackerButton);
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
