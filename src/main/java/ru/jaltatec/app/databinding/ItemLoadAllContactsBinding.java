/*
 * Binds a LinearLayout that contains a label TextView and a MaterialButton, and exposes the root
 * both as getRoot and as the field root. inflate creates the tree and calls bind, which finds the
 * label and the button below the root. If either is absent, bind throws and names the first one
 * missing.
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

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemLoadAllContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton loadAllButton;

  @NonNull
  public final LinearLayout root;

  private ItemLoadAllContactsBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull MaterialButton loadAllButton, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.label = label;
    this.loadAllButton = loadAllButton;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadAllContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching through addView rather than inflate's own flag means bind receives the LinearLayout
   * just inflated, because inflate with attach set returns the parent instead.
   */
  @NonNull
  public static ItemLoadAllContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_all_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadAllContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label is searched before the button, so a layout missing both reports label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loadAllButton;
      MaterialButton loadAllButton = ViewBindings.findChildViewById(rootView, id);
      if (loadAllButton == null) {
        break missingId;
      }

      // The field root is the same LinearLayout as rootView, taken by a direct cast, so it needs
      // no search.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemLoadAllContactsBinding((LinearLayout) rootView, label, loadAllButton, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
