/*
 * Binds the free_button_blue_container layout: a FrameLayout root holding one MaterialButton,
 * goToPaymentScreenButton. inflate creates the views, and bind finds the button by id, building
 * the holder or throwing a NullPointerException that names the missing id.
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

public final class FreeButtonBlueContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton goToPaymentScreenButton;

    private FreeButtonBlueContainerBinding(@NonNull FrameLayout rootView,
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
    public static FreeButtonBlueContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FreeButtonBlueContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the FrameLayout itself, not the parent, goes to bind.
        // attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.free_button_blue_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreeButtonBlueContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child. If it is absent, the break skips construction.
            id = R.id.goToPaymentScreenButton;
            MaterialButton goToPaymentScreenButton = ViewBindings.findChildViewById(rootView, id);
            if (goToPaymentScreenButton == null) {
                break missingId;
            }

            // A top view other than a FrameLayout throws ClassCastException here.
            return new FreeButtonBlueContainerBinding((FrameLayout) rootView, goToPaymentScreenButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
