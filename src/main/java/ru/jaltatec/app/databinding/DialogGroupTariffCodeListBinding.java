/*
 * Binds the group tariff code list dialog: the FrameLayout root, also exposed as
 * activationCodesDialog, a RecyclerView and a label TextView. inflate creates the view tree from
 * R.layout.dialog_group_tariff_code_list and hands it to bind, which checks the two children in
 * order and throws on the first one that is missing.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class DialogGroupTariffCodeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind stores the root under both fields.
   */
  @NonNull
  public final FrameLayout activationCodesDialog;

  @NonNull
  public final RecyclerView codesRecyclerView;

  @NonNull
  public final TextView labelTextView;

  private DialogGroupTariffCodeListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activationCodesDialog, @NonNull RecyclerView codesRecyclerView,
      @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.activationCodesDialog = activationCodesDialog;
    this.codesRecyclerView = codesRecyclerView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupTariffCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupTariffCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_group_tariff_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupTariffCodeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout activationCodesDialog = (FrameLayout) rootView;

      id = R.id.codesRecyclerView;
      RecyclerView codesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (codesRecyclerView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView exists. If both children are missing, the error names
      // codesRecyclerView, since the first failed lookup ends the block.
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The root and both children are non-null at this point, matching the @NonNull fields.
      return new DialogGroupTariffCodeListBinding((FrameLayout) rootView, activationCodesDialog,
          codesRecyclerView, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
