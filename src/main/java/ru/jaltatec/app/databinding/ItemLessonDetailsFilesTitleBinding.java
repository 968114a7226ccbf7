/*
 * Wraps the item_lesson_details_files_title layout, whose root is one TextView, behind a typed
 * field. Both inflate overloads inflate the layout and pass its root to bind. bind casts the root
 * and stores it as both the root and filesTitleTextView, so the two fields name the same view.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsFilesTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView filesTitleTextView;

    private ItemLessonDetailsFilesTitleBinding(@NonNull TextView rootView,
            @NonNull TextView filesTitleTextView) {
        this.rootView = rootView;
        this.filesTitleTextView = filesTitleTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsFilesTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsFilesTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here applies its layout params, while false defers attaching to the
        // addView below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_lesson_details_files_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDetailsFilesTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is anything other than a TextView.
        TextView filesTitleTextView = (TextView) rootView;

        return new ItemLessonDetailsFilesTitleBinding((TextView) rootView, filesTitleTextView);
    }
}
