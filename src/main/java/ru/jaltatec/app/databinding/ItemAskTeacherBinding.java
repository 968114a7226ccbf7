/*
 * Binds the item_ask_teacher layout, whose root is a MaterialCardView holding an inner
 * ConstraintLayout, a button and two text views. The inflate overloads delegate to bind, which
 * resolves the children by id in a fixed order. bind also exposes the card under a second field. A
 * missing child ends bind with a NullPointerException naming the first id not found.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemAskTeacherBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton askTeacherButton;

    /**
     * An inner ConstraintLayout found by id under the card. It is a different view from the card
     * root.
     */
    @NonNull
    public final ConstraintLayout askTeacherContainer;

    /**
     * Same MaterialCardView as rootView, taken by casting in bind.
     */
    @NonNull
    public final MaterialCardView askTeacherWidgetRoot;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView markTextView;

    private ItemAskTeacherBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton askTeacherButton,
            @NonNull ConstraintLayout askTeacherContainer,
            @NonNull MaterialCardView askTeacherWidgetRoot, @NonNull TextView descriptionTextView,
            @NonNull TextView markTextView) {
        this.rootView = rootView;
        this.askTeacherButton = askTeacherButton;
        this.askTeacherContainer = askTeacherContainer;
        this.askTeacherWidgetRoot = askTeacherWidgetRoot;
        this.descriptionTextView = descriptionTextView;
        this.markTextView = markTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAskTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAskTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. addView below attaches the card when
        // requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ask_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAskTeacherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.askTeacherButton;
            MaterialButton askTeacherButton = ViewBindings.findChildViewById(rootView, id);
            if (askTeacherButton == null) {
                break missingId;
            }

            id = R.id.askTeacherContainer;
            ConstraintLayout askTeacherContainer = ViewBindings.findChildViewById(rootView, id);
            if (askTeacherContainer == null) {
                break missingId;
            }

            // Cast after the first two lookups. A missing askTeacherButton or askTeacherContainer
            // is reported before a wrong root type, while the text views are checked only once the
            // cast succeeds.
            MaterialCardView askTeacherWidgetRoot = (MaterialCardView) rootView;

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.markTextView;
            // markTextView is the last check. Reaching the constructor means all four children
            // were found.
            TextView markTextView = ViewBindings.findChildViewById(rootView, id);
            if (markTextView == null) {
                break missingId;
            }

            return new ItemAskTeacherBinding((MaterialCardView) rootView, askTeacherButton,
                    askTeacherContainer, askTeacherWidgetRoot, descriptionTextView, markTextView);
        }
        // Message uses the resource name of whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
