/*
 * Binds the item_lesson_details_homework layout to typed fields: a LinearLayout holding a progress
 * bar, a copy button, two texts, a complete-button image and a divider view. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up six children by id in
 * order and throws on the first missing one. The root is exposed twice, through getRoot and
 * through lessonDetailsHomeworkLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsHomeworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar completeProgress;

    @NonNull
    public final MaterialButton copyHomework;

    @NonNull
    public final TextView homeWorkChangedTextView;

    @NonNull
    public final TextView homeworkText;

    /**
     * Same object as rootView: bind assigns the cast root here rather than searching for a child.
     */
    @NonNull
    public final LinearLayout lessonDetailsHomeworkLayout;

    @NonNull
    public final ImageView scheduleCompleteButton;

    /**
     * Typed as plain View, so any view class at R.id.scheduleDivider_1 satisfies bind.
     */
    @NonNull
    public final View scheduleDivider1;

    private ItemLessonDetailsHomeworkBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar completeProgress, @NonNull MaterialButton copyHomework,
            @NonNull TextView homeWorkChangedTextView, @NonNull TextView homeworkText,
            @NonNull LinearLayout lessonDetailsHomeworkLayout,
            @NonNull ImageView scheduleCompleteButton, @NonNull View scheduleDivider1) {
        this.rootView = rootView;
        this.completeProgress = completeProgress;
        this.copyHomework = copyHomework;
        this.homeWorkChangedTextView = homeWorkChangedTextView;
        this.homeworkText = homeworkText;
        this.lessonDetailsHomeworkLayout = lessonDetailsHomeworkLayout;
        this.scheduleCompleteButton = scheduleCompleteButton;
        this.scheduleDivider1 = scheduleDivider1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsHomeworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params, while attaching is left to addView below. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_lesson_details_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDetailsHomeworkBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.completeProgress;
            // ViewBindings.findChildViewById searches the children of rootView for id and returns
            // null when none matches, which triggers the break.
            ProgressBar completeProgress = ViewBindings.findChildViewById(rootView, id);
            if (completeProgress == null) {
                break missingId;
            }

            id = R.id.copyHomework;
            // Assigning to MaterialButton casts the found view, so the layout must use that class
            // at copyHomework.
            MaterialButton copyHomework = ViewBindings.findChildViewById(rootView, id);
            if (copyHomework == null) {
                break missingId;
            }

            id = R.id.homeWorkChangedTextView;
            TextView homeWorkChangedTextView = ViewBindings.findChildViewById(rootView, id);
            if (homeWorkChangedTextView == null) {
                break missingId;
            }

            id = R.id.homeworkText;
            TextView homeworkText = ViewBindings.findChildViewById(rootView, id);
            if (homeworkText == null) {
                break missingId;
            }

            // Taken by casting the root rather than by lookup, so no null check precedes it; a
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout lessonDetailsHomeworkLayout = (LinearLayout) rootView;

            id = R.id.scheduleCompleteButton;
            ImageView scheduleCompleteButton = ViewBindings.findChildViewById(rootView, id);
            if (scheduleCompleteButton == null) {
                break missingId;
            }

            id = R.id.scheduleDivider_1;
            View scheduleDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDivider1 == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed, so every field of the new binding is
            // non-null.
            return new ItemLessonDetailsHomeworkBinding((LinearLayout) rootView, completeProgress,
                    copyHomework, homeWorkChangedTextView, homeworkText, lessonDetailsHomeworkLayout,
                    scheduleCompleteButton, scheduleDivider1);
        }
        // id still holds the failed lookup's id, so the message names that view. For example, it
        // is R.id.homeworkText if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
