/*
 * Binds a layout whose root is itself a single TextView, exposed both through getRoot and as
 * attachmentsContainer. Because it has no child lookups, bind cannot report a missing view.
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

public final class ItemPostAttachmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final TextView attachmentsContainer;

  private ItemPostAttachmentBinding(@NonNull TextView rootView,
      @NonNull TextView attachmentsContainer) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostAttachmentBinding bind(@NonNull View rootView) {
    // An explicit check gives a null root a NullPointerException with the message "rootView"
    // instead of passing it on to the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView attachmentsContainer = (TextView) rootView;

    return new ItemPostAttachmentBinding((TextView) rootView, attachmentsContainer);
  }
}
