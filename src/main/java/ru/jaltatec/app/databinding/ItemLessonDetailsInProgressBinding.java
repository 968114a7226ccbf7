/*
 * Wraps the item_lesson_details_in_progress layout, whose root is a FrameLayout, behind
 * inProgressRoot; no child view of it is bound. Both inflate overloads inflate the layout and pass
 * its root to bind. bind casts it and stores it as both rootView and inProgressRoot, so the two
 * name one view.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsInProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout inProgressRoot;

    private ItemLessonDetailsInProgressBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout inProgressRoot) {
        this.rootView = rootView;
        this.inProgressRoot = inProgressRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsInProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsInProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; with attachToParent true, the addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_lesson_details_in_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDetailsInProgressBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so this check keeps a null root from producing a binding of
        // null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout inProgressRoot = (FrameLayout) rootView;

        return new ItemLessonDetailsInProgressBinding((FrameLayout) rootView, inProgressRoot);
    }
}
