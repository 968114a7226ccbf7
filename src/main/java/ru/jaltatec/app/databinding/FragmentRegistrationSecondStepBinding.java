/*
 * Wraps the fragment_registration_second_step layout so callers reach its email, phone, label,
 * image and button views through typed final fields. Both inflate overloads end in bind, and bind
 * can also be given a hierarchy inflated elsewhere. bind looks up every required child by id,
 * stops at the first id it cannot find, and throws a NullPointerException naming that id. Only
 * when every lookup succeeds does it build the holder, whose getRoot returns the layout's top
 * ConstraintLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.jaltatec.app.R;

public final class FragmentRegistrationSecondStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomImageView;

    @NonNull
    public final AppCompatEditText emailEditText;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final AppCompatEditText phoneEditText;

    @NonNull
    public final TextInputLayout phoneInput;

    /**
     * Same object as rootView. It is taken by casting the view passed to bind, not by an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Private, so bind is the only way to create an instance, and every argument it passes has
     * already been null-checked.
     */
    private FragmentRegistrationSecondStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomImageView, @NonNull AppCompatEditText emailEditText,
            @NonNull TextInputLayout emailInput, @NonNull TextView labelTextView,
            @NonNull MaterialButton nextButton, @NonNull AppCompatEditText phoneEditText,
            @NonNull TextInputLayout phoneInput, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.bottomImageView = bottomImageView;
        this.emailEditText = emailEditText;
        this.emailInput = emailInput;
        this.labelTextView = labelTextView;
        this.nextButton = nextButton;
        this.phoneEditText = phoneEditText;
        this.phoneInput = phoneInput;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegistrationSecondStepBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationSecondStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // by hand below keeps the returned view the layout's own top view, not the parent, so bind
        // receives the right root.
        View root = inflater.inflate(R.layout.fragment_registration_second_step, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegistrationSecondStepBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        missingId: {
            // Lookups run top to bottom, and the first null ends the block. If both emailInput and
            // phoneInput are absent, the message names emailInput.
            id = R.id.bottomImageView;
            ImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
            if (bottomImageView == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailInput;
            TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.labelTextView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            AppCompatEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            // This cast comes after every child lookup. A missing child is therefore reported
            // before a top view that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new FragmentRegistrationSecondStepBinding((ConstraintLayout) rootView, bottomImageView,
                    emailEditText, emailInput, labelTextView, nextButton, phoneEditText, phoneInput,
                    root);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
