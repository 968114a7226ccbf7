/*
 * Gives typed access to the views of the item_editable_mesage_attachment layout, a
 * ConstraintLayout root holding two ImageViews and a TextView. The inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id and returns a binding that holds
 * them, or throws, naming the first id it could not find. The fields are final, so a binding keeps
 * the references it was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemEditableMesageAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView link;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemEditableMesageAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachIcon, @NonNull ImageView deleteIcon, @NonNull TextView link,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.deleteIcon = deleteIcon;
    this.link = link;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableMesageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditableMesageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_editable_mesage_attachment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditableMesageAttachmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order attachIcon, deleteIcon, link, and the first null jumps past the
    // return to the throw below, so only that id is reported. For example, if attachIcon is found
    // and deleteIcon is not, the message names deleteIcon.
    missingId: {
      id = R.id.attachIcon;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root of another type then throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemEditableMesageAttachmentBinding((ConstraintLayout) rootView, attachIcon,
          deleteIcon, link, root);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
