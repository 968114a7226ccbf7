/*
 * Binds the fragment_service_unavailable layout, exposing its close and image views, title and
 * description texts, and retry button as typed fields. The inflate overloads create the hierarchy
 * and pass it to bind. bind checks each child id in a fixed order and builds the holder only if
 * all are found. On the first missing child it throws a NullPointerException carrying that id's
 * resource name.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class FragmentServiceUnavailableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of rootView, because the layout's top ConstraintLayout carries its own id. The field
     * name is kept with its capital first letter.
     */
    @NonNull
    public final ConstraintLayout ServiceUnavailableScreenRoot;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final MaterialButton tryAgainButton;

    private FragmentServiceUnavailableBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ServiceUnavailableScreenRoot,
            @NonNull ImageView closeImageView, @NonNull TextView descriptionTextView,
            @NonNull ImageView image, @NonNull TextView titleTextView,
            @NonNull MaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.ServiceUnavailableScreenRoot = ServiceUnavailableScreenRoot;
        this.closeImageView = closeImageView;
        this.descriptionTextView = descriptionTextView;
        this.image = image;
        this.titleTextView = titleTextView;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The optional addView below does that, so bind always gets the
        // layout's top view.
        View root = inflater.inflate(R.layout.fragment_service_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceUnavailableBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any child lookup, so a top view of the wrong type fails with
            // ClassCastException before any missing id could be reported.
            ConstraintLayout serviceUnavailableScreenRoot = (ConstraintLayout) rootView;

            // Order of checks is closeImageView, descriptionTextView, image, titleTextView,
            // tryAgainButton. If image and titleTextView were both absent, the exception would
            // name image.
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tryAgainButton;
            MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            return new FragmentServiceUnavailableBinding((ConstraintLayout) rootView,
                    serviceUnavailableScreenRoot, closeImageView, descriptionTextView, image,
                    titleTextView, tryAgainButton);
        }
        // id still holds the failed lookup's value here, since every break happens right after its
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
