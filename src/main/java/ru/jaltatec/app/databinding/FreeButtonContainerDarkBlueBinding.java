/*
 * Binds the free_button_container_dark_blue layout, whose FrameLayout root holds
 * goToPaymentScreenButton. Either inflate overload hands the new views to bind. bind looks up the
 * button and returns the holder, or throws a NullPointerException naming the id it could not find.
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

public final class FreeButtonContainerDarkBlueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton goToPaymentScreenButton;

    private FreeButtonContainerDarkBlueBinding(@NonNull FrameLayout rootView,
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
    public static FreeButtonContainerDarkBlueBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FreeButtonContainerDarkBlueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because attachToRoot is false, which is the
        // view bind expects.
        View root = inflater.inflate(R.layout.free_button_container_dark_blue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreeButtonContainerDarkBlueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.goToPaymentScreenButton;
            // A null result here is the only way this bind can fail on a missing view.
            MaterialButton goToPaymentScreenButton = ViewBindings.findChildViewById(rootView, id);
            if (goToPaymentScreenButton == null) {
                break missingId;
            }

            return new FreeButtonContainerDarkBlueBinding((FrameLayout) rootView, goToPaymentScreenButton);
        }
        // getResourceName gives the package:type/entry form of the id used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
