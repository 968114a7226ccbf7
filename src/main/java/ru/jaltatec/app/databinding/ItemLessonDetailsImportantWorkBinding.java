/*
 * Binds the item_lesson_details_important_work layout to typed fields: a ConstraintLayout holding
 * subject and work-type texts, left and right mark text pairs, an image and three guidelines. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves ten children by id
 * in declaration order and throws on the first one absent. The root is taken by cast and stored
 * twice, as rootView and lessonDetailsImportantWorkRoot, so a successful bind holds eleven
 * distinct views.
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

public final class ItemLessonDetailsImportantWorkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines draw nothing but are still required; a layout without horizontal_50 fails bind
     * just like a missing text.
     */
    @NonNull
    public final Guideline horizontal50;

    @NonNull
    public final ImageView knowledgeAreaImageView;

    @NonNull
    public final TextView leftMarkTextView;

    @NonNull
    public final TextView leftMarkTitleTextView;

    /**
     * Same object as rootView, assigned from a cast of the root rather than found by id.
     */
    @NonNull
    public final ConstraintLayout lessonDetailsImportantWorkRoot;

    @NonNull
    public final TextView rightMarkTextView;

    @NonNull
    public final TextView rightMarkTitleTextView;

    @NonNull
    public final TextView subjectNameTextView;

    @NonNull
    public final Guideline vertical45;

    @NonNull
    public final Guideline vertical75;

    @NonNull
    public final TextView workTypeTextView;

    private ItemLessonDetailsImportantWorkBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline horizontal50, @NonNull ImageView knowledgeAreaImageView,
            @NonNull TextView leftMarkTextView, @NonNull TextView leftMarkTitleTextView,
            @NonNull ConstraintLayout lessonDetailsImportantWorkRoot,
            @NonNull TextView rightMarkTextView, @NonNull TextView rightMarkTitleTextView,
            @NonNull TextView subjectNameTextView, @NonNull Guideline vertical45,
            @NonNull Guideline vertical75, @NonNull TextView workTypeTextView) {
        this.rootView = rootView;
        this.horizontal50 = horizontal50;
        this.knowledgeAreaImageView = knowledgeAreaImageView;
        this.leftMarkTextView = leftMarkTextView;
        this.leftMarkTitleTextView = leftMarkTitleTextView;
        this.lessonDetailsImportantWorkRoot = lessonDetailsImportantWorkRoot;
        this.rightMarkTextView = rightMarkTextView;
        this.rightMarkTitleTextView = rightMarkTitleTextView;
        this.subjectNameTextView = subjectNameTextView;
        this.vertical45 = vertical45;
        this.vertical75 = vertical75;
        this.workTypeTextView = workTypeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsImportantWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsImportantWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives the root its layout params while attach stays false. The addView below then
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lesson_details_important_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first absent view in the order of the lookups below. For example, a layout
     * lacking both leftMarkTextView and workTypeTextView reports leftMarkTextView, since the later
     * lookup is never reached.
     */
    @NonNull
    public static ItemLessonDetailsImportantWorkBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.horizontal_50;
            // findChildViewById returns null rather than throwing when no child has this id, which
            // lets the break path report it.
            Guideline horizontal50 = ViewBindings.findChildViewById(rootView, id);
            if (horizontal50 == null) {
                break missingId;
            }

            id = R.id.knowledgeAreaImageView;
            ImageView knowledgeAreaImageView = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeAreaImageView == null) {
                break missingId;
            }

            id = R.id.leftMarkTextView;
            TextView leftMarkTextView = ViewBindings.findChildViewById(rootView, id);
            if (leftMarkTextView == null) {
                break missingId;
            }

            id = R.id.leftMarkTitleTextView;
            TextView leftMarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (leftMarkTitleTextView == null) {
                break missingId;
            }

            // Here the root is cast directly, with no lookup and no null check. A root that is not
            // a ConstraintLayout throws ClassCastException instead of the missing-view error. id
            // still holds R.id.leftMarkTitleTextView, which is harmless because it is reassigned
            // next.
            ConstraintLayout lessonDetailsImportantWorkRoot = (ConstraintLayout) rootView;

            id = R.id.rightMarkTextView;
            TextView rightMarkTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightMarkTextView == null) {
                break missingId;
            }

            id = R.id.rightMarkTitleTextView;
            TextView rightMarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightMarkTitleTextView == null) {
                break missingId;
            }

            id = R.id.subjectNameTextView;
            TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (subjectNameTextView == null) {
                break missingId;
            }

            // The ids use underscores (vertical_45) while the fields drop them (vertical45);
            // search the layout for the id form.
            id = R.id.vertical_45;
            Guideline vertical45 = ViewBindings.findChildViewById(rootView, id);
            if (vertical45 == null) {
                break missingId;
            }

            id = R.id.vertical_75;
            Guideline vertical75 = ViewBindings.findChildViewById(rootView, id);
            if (vertical75 == null) {
                break missingId;
            }

            id = R.id.workTypeTextView;
            TextView workTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (workTypeTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded, so each argument is non-null and the
            // @NonNull field annotations hold.
            return new ItemLessonDetailsImportantWorkBinding((ConstraintLayout) rootView,
                    horizontal50, knowledgeAreaImageView, leftMarkTextView, leftMarkTitleTextView,
                    lessonDetailsImportantWorkRoot, rightMarkTextView, rightMarkTitleTextView,
                    subjectNameTextView, vertical45, vertical75, workTypeTextView);
        }
        // id holds the id whose lookup failed, and getResourceName expands it to
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
