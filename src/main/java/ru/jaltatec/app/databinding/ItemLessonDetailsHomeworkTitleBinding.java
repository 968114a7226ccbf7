/*
 * Wraps the item_lesson_details_homework_title layout, whose root is one TextView, behind the
 * typed field homeworksTitleTextView. Both inflate overloads inflate the layout and pass its root
 * to bind. bind casts the root and stores it as both the root and that field, so they always refer
 * to the same view.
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

public final class ItemLessonDetailsHomeworkTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView homeworksTitleTextView;

    private ItemLessonDetailsHomeworkTitleBinding(@NonNull TextView rootView,
            @NonNull TextView homeworksTitleTextView) {
        this.rootView = rootView;
        this.homeworksTitleTextView = homeworksTitleTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsHomeworkTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attach step.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsHomeworkTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lesson_details_homework_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDetailsHomeworkTitleBinding bind(@NonNull View rootView) {
        // A null root would pass the casts below silently, so it is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must stay a TextView; any other root class makes this cast throw
        // ClassCastException.
        TextView homeworksTitleTextView = (TextView) rootView;

        return new ItemLessonDetailsHomeworkTitleBinding((TextView) rootView,
                homeworksTitleTextView);
    }
}
