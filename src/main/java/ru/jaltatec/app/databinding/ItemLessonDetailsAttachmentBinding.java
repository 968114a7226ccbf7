/*
 * Binds item_lesson_details_attachment, a ConstraintLayout with two required children,
 * closeImageView and nameTextView. Both inflate overloads create the tree and defer to bind, which
 * finds the image view and then the text view, throwing on the first that is missing, and builds
 * the binding from them plus the root. The public root field is the same ConstraintLayout that
 * getRoot returns.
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

public final class ItemLessonDetailsAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout root;

  private ItemLessonDetailsAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.nameTextView = nameTextView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailsAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailsAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through the explicit addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_details_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsAttachmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // No search for the root, so a missing view can only be one of the two looked up above.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemLessonDetailsAttachmentBinding((ConstraintLayout) rootView, closeImageView,
          nameTextView, root);
    }
    // Resolves the last assigned id to its full resource name, for example the closeImageView id
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
