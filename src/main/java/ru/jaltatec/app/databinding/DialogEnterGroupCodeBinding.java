/*
 * Binds the dialog_enter_group_code layout, a ConstraintLayout root holding two MaterialButtons,
 * an AppCompatEditText inside a TextInputLayout, two text views, a LinearLayout container and a
 * nested ItemDialogTopHoleBinding. inflate builds the views and hands the root to bind, which
 * resolves eight children by ID in a fixed order and fails on the first one missing. Callers get
 * typed public fields in place of their own findViewById calls.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.jaltatec.app.R;

public final class DialogEnterGroupCodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton activateButton;

  public final AppCompatEditText codeEditText;

  public final TextInputLayout enterCodeInputLayout;

  public final TextView expirationDateTextView;

  public final ItemDialogTopHoleBinding holeImageView;

  public final TextView labelTextView;

  public final LinearLayout proActiveContainer;

  public final MaterialButton whereTakeCodeButton;

  private DialogEnterGroupCodeBinding(ConstraintLayout rootView, MaterialButton activateButton,
      AppCompatEditText codeEditText, TextInputLayout enterCodeInputLayout,
      TextView expirationDateTextView, ItemDialogTopHoleBinding holeImageView,
      TextView labelTextView, LinearLayout proActiveContainer, MaterialButton whereTakeCodeButton) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.codeEditText = codeEditText;
    this.enterCodeInputLayout = enterCodeInputLayout;
    this.expirationDateTextView = expirationDateTextView;
    this.holeImageView = holeImageView;
    this.labelTextView = labelTextView;
    this.proActiveContainer = proActiveContainer;
    this.whereTakeCodeButton = whereTakeCodeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from one and is not attached
   * anywhere.
   */
  public static DialogEnterGroupCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEnterGroupCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done manually after inflation so the returned root is always the inflated view;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_enter_group_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEnterGroupCodeBinding bind(View rootView) {
    int id;
    // The labelled block is left with break at the first null lookup; code after it runs only on
    // failure, turning the last ID tried into a resource name for the exception message.
    missingId: {
      id = R.id.activateButton;
      MaterialButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      AppCompatEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.enterCodeInputLayout;
      TextInputLayout enterCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.expirationDateTextView;
      TextView expirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTextView == null) {
        break missingId;
      }

      id = R.id.holeImageView;
      View holeImageView = ViewBindings.findChildViewById(rootView, id);
      if (holeImageView == null) {
        break missingId;
      }
      // The hole view is wrapped in its own binding right after it is found, before the remaining
      // lookups; if that nested bind throws, labelTextView and the later views are never checked.
      ItemDialogTopHoleBinding binding_holeImageView = ItemDialogTopHoleBinding.bind(holeImageView);

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.proActiveContainer;
      LinearLayout proActiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (proActiveContainer == null) {
        break missingId;
      }

      id = R.id.whereTakeCodeButton;
      MaterialButton whereTakeCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (whereTakeCodeButton == null) {
        break missingId;
      }

      // The cast rootView must be a ConstraintLayout; otherwise a ClassCastException is raised
      // here, after all eight lookups have succeeded.
      return new DialogEnterGroupCodeBinding((ConstraintLayout) rootView, activateButton,
          codeEditText, enterCodeInputLayout, expirationDateTextView, binding_holeImageView,
          labelTextView, proActiveContainer, whereTakeCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
