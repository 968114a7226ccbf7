/*
 * Binds the item_lesson_details_header layout to typed fields: a ConstraintLayout holding date,
 * subject, title and number-and-place texts, an image, a ReadMoreTextView and a guideline. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and fails fast on the first one not found. A successful bind yields a binding
 * whose fields are all non-null and final, so callers can read them without checks.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.ReadMoreTextView;

public final class ItemLessonDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final ImageView knowledgeAreaImageView;

    /**
     * Typed as ReadMoreTextView, so the layout must declare that class at lessonDescription, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ReadMoreTextView lessonDescription;

    @NonNull
    public final TextView lessonSubjectTextView;

    @NonNull
    public final TextView lessonTitleTextView;

    @NonNull
    public final TextView numberAndPlaceTextView;

    /**
     * A Guideline draws nothing, but it is bound like the visible children and must also be
     * present for bind to succeed.
     */
    @NonNull
    public final Guideline vertical75;

    private ItemLessonDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateTextView, @NonNull ImageView knowledgeAreaImageView,
            @NonNull ReadMoreTextView lessonDescription, @NonNull TextView lessonSubjectTextView,
            @NonNull TextView lessonTitleTextView, @NonNull TextView numberAndPlaceTextView,
            @NonNull Guideline vertical75) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.knowledgeAreaImageView = knowledgeAreaImageView;
        this.lessonDescription = lessonDescription;
        this.lessonSubjectTextView = lessonSubjectTextView;
        this.lessonTitleTextView = lessonTitleTextView;
        this.numberAndPlaceTextView = numberAndPlaceTextView;
        this.vertical75 = vertical75;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false applies the parent's layout params now and
        // leaves attaching to the addView below. That call requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_lesson_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in field order. For example, if dateTextView exists but
     * knowledgeAreaImageView does not, id holds R.id.knowledgeAreaImageView when the block is
     * left. The exception then names that resource, and the later views are never looked up.
     */
    @NonNull
    public static ItemLessonDetailsHeaderBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.knowledgeAreaImageView;
            ImageView knowledgeAreaImageView = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeAreaImageView == null) {
                break missingId;
            }

            id = R.id.lessonDescription;
            ReadMoreTextView lessonDescription = ViewBindings.findChildViewById(rootView, id);
            if (lessonDescription == null) {
                break missingId;
            }

            id = R.id.lessonSubjectTextView;
            TextView lessonSubjectTextView = ViewBindings.findChildViewById(rootView, id);
            if (lessonSubjectTextView == null) {
                break missingId;
            }

            id = R.id.lessonTitleTextView;
            TextView lessonTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (lessonTitleTextView == null) {
                break missingId;
            }

            id = R.id.numberAndPlaceTextView;
            TextView numberAndPlaceTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberAndPlaceTextView == null) {
                break missingId;
            }

            id = R.id.vertical_75;
            Guideline vertical75 = ViewBindings.findChildViewById(rootView, id);
            if (vertical75 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout.
            return new ItemLessonDetailsHeaderBinding((ConstraintLayout) rootView, dateTextView,
                    knowledgeAreaImageView, lessonDescription, lessonSubjectTextView,
                    lessonTitleTextView, numberAndPlaceTextView, vertical75);
        }
        // getResourceName turns the int id into its package:type/entry name so the message
        // identifies the view; it runs only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
