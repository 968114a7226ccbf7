/*
 * Binds the free_button_container layout, a FrameLayout with a single goToPaymentScreenButton. The
 * inflate overloads funnel into bind. bind returns a holder only when that button is found under
 * the root, and otherwise throws a NullPointerException with the button id's resource name.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class FreeButtonContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton goToPaymentScreenButton;

    private FreeButtonContainerBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton goToPaymentScreenButton) {
        this.rootView = rootView;
        this.goToPaymentScreenButton = goToPaymentScreenButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FreeButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params at inflation. The manual addView attaches the view
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.free_button_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreeButtonContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup starts at rootView's descendants. A null result means the layout lacks this
            // id.
            id = R.id.goToPaymentScreenButton;
            MaterialButton goToPaymentScreenButton = ViewBindings.findChildViewById(rootView, id);
            if (goToPaymentScreenButton == null) {
                break missingId;
            }

            // Casting assumes the layout's top view is a FrameLayout. Any other type fails with
            // ClassCastException.
            return new FreeButtonContainerBinding((FrameLayout) rootView, goToPaymentScreenButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
