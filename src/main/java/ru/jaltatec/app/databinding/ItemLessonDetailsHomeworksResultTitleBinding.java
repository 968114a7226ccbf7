/*
 * Wraps the item_lesson_details_homeworks_result_title layout, a single TextView root, behind
 * homeworkResultTitleTextView. Either inflate overload inflates the layout and passes its root to
 * bind, which casts it once per field. getRoot and homeworkResultTitleTextView therefore return
 * the same view.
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

public final class ItemLessonDetailsHomeworksResultTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView homeworkResultTitleTextView;

    private ItemLessonDetailsHomeworksResultTitleBinding(@NonNull TextView rootView,
            @NonNull TextView homeworkResultTitleTextView) {
        this.rootView = rootView;
        this.homeworkResultTitleTextView = homeworkResultTitleTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsHomeworksResultTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsHomeworksResultTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. Attaching happens in the addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_lesson_details_homeworks_result_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDetailsHomeworksResultTitleBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java and would leave both fields
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        TextView homeworkResultTitleTextView = (TextView) rootView;

        return new ItemLessonDetailsHomeworksResultTitleBinding((TextView) rootView,
                homeworkResultTitleTextView);
    }
}
