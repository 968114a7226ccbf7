/*
 * Holds typed references to the views of the subject-details title item layout. The inflate
 * overloads inflate that layout and hand its root to bind, which looks up the background image and
 * the title text by id. bind then packs them with the root into one instance whose fields are
 * final. Callers use getRoot for the item's top view and the two public fields for its children.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemSubjectDetailsTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView tittleTextView;

  private ItemSubjectDetailsTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView tittleTextView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.tittleTextView = tittleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied to the inflated root, and
    // attaching is done separately below. When attachToParent is true, the parent must therefore
    // be non-null.
    View root = inflater.inflate(R.layout.item_subject_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectDetailsTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored just before its lookup, so a break out of this labeled block leaves id
    // naming the first required view that was not found, checked in field order.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tittleTextView;
      TextView tittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tittleTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemSubjectDetailsTitleBinding((FrameLayout) rootView, backgroundImage,
          tittleTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
