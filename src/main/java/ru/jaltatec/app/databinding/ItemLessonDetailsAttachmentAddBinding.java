/*
 * Binds item_lesson_details_attachment_add, a FrameLayout that must contain a MaterialButton with
 * id attachFileButton. inflate creates the tree and calls bind, which searches for that button and
 * returns a binding holding the button and the root; if the button is absent it throws a
 * NullPointerException with the id's resource name. root and getRoot() refer to the same
 * FrameLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsAttachmentAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton attachFileButton;

  /**
   * Alias of rootView, exposed publicly.
   */
  @NonNull
  public final FrameLayout root;

  private ItemLessonDetailsAttachmentAddBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton attachFileButton, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.attachFileButton = attachFileButton;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailsAttachmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailsAttachmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_details_attachment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsAttachmentAddBinding bind(@NonNull View rootView) {
    // Set before the search so the failure path can turn the id into a name for its message.
    int id;
    MissingId: {
      id = R.id.attachFileButton;
      MaterialButton attachFileButton = ViewBindings.findChildViewById(rootView, id);
      if (attachFileButton == null) {
        break MissingId;
      }

      // Cast rather than found: the layout's top element must be a FrameLayout, or this line
      // throws ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      return new ItemLessonDetailsAttachmentAddBinding((FrameLayout) rootView, attachFileButton,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
