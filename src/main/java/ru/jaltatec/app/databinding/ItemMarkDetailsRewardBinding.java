/*
 * Binds the item_mark_details_reward layout, whose ComposeView root is also exposed as
 * composeContainer, so both fields reference one view. inflate builds the view tree and hands it
 * to bind, which only checks and casts the root.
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

public final class ItemMarkDetailsRewardBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeContainer;

    @NonNull
    private final ComposeView rootView;

    private ItemMarkDetailsRewardBinding(
        @NonNull ComposeView rootView,
        @NonNull ComposeView composeContainer) {
        this.rootView = rootView;
        this.composeContainer = composeContainer;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarkDetailsRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarkDetailsRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params. Setting attachToParent to true with a
        // null parent ends in NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_mark_details_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarkDetailsRewardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search is needed because the container is the root itself; a root that is not a
        // ComposeView raises ClassCastException.
        ComposeView composeContainer = (ComposeView) rootView;

        return new ItemMarkDetailsRewardBinding((ComposeView) rootView, composeContainer);
    }
}
