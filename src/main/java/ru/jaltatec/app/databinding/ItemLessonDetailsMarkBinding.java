/*
 * Binds the item_lesson_details_mark layout, a LinearLayout holding two TextViews, to typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * markTextView, then workTypeTextView, by id and throws an error naming the first one absent.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsMarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView markTextView;

    @NonNull
    public final TextView workTypeTextView;

    private ItemLessonDetailsMarkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView markTextView, @NonNull TextView workTypeTextView) {
        this.rootView = rootView;
        this.markTextView = markTextView;
        this.workTypeTextView = workTypeTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attach false gives the root the parent's layout params. A
        // true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_lesson_details_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, a layout with workTypeTextView but no markTextView fails at the first check,
     * and the message names markTextView; workTypeTextView is never searched.
     */
    @NonNull
    public static ItemLessonDetailsMarkBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.markTextView;
            TextView markTextView = ViewBindings.findChildViewById(rootView, id);
            if (markTextView == null) {
                break missingId;
            }

            id = R.id.workTypeTextView;
            TextView workTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (workTypeTextView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException here even after both children are found.
            return new ItemLessonDetailsMarkBinding((LinearLayout) rootView, markTextView,
                    workTypeTextView);
        }
        // Resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
