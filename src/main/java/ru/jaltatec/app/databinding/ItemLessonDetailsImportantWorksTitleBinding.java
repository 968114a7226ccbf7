/*
 * Wraps the item_lesson_details_important_works_title layout, a single TextView root, behind
 * importantWorksTitleTextView. Both inflate overloads inflate the layout and hand its root to
 * bind. bind casts it and stores it as both rootView and that field, so getRoot and the field are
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

public final class ItemLessonDetailsImportantWorksTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView importantWorksTitleTextView;

    private ItemLessonDetailsImportantWorksTitleBinding(@NonNull TextView rootView,
            @NonNull TextView importantWorksTitleTextView) {
        this.rootView = rootView;
        this.importantWorksTitleTextView = importantWorksTitleTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsImportantWorksTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsImportantWorksTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by inflate, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_lesson_details_important_works_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDetailsImportantWorksTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than TextView makes this cast throw ClassCastException.
        TextView importantWorksTitleTextView = (TextView) rootView;

        return new ItemLessonDetailsImportantWorksTitleBinding((TextView) rootView,
                importantWorksTitleTextView);
    }
}
