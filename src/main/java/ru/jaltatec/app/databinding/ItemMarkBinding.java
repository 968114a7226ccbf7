/*
 * Wraps the item_mark layout. inflate builds the view tree and hands it to bind. bind finds three
 * child views by id and throws with the missing view's resource name if any is absent. Otherwise
 * it returns a binding whose root FrameLayout also serves as recentMarkContainer.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemMarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView isNewMarkerImageView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final AppCompatTextView markTextView;

  @NonNull
  public final FrameLayout recentMarkContainer;

  private ItemMarkBinding(@NonNull FrameLayout rootView, @NonNull ImageView isNewMarkerImageView,
      @NonNull ImageView lockImageView, @NonNull AppCompatTextView markTextView,
      @NonNull FrameLayout recentMarkContainer) {
    this.rootView = rootView;
    this.isNewMarkerImageView = isNewMarkerImageView;
    this.lockImageView = lockImageView;
    this.markTextView = markTextView;
    this.recentMarkContainer = recentMarkContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first absent view ends the search. For example, with
    // both lockImageView and markTextView missing, the message names lockImageView.
    missingId: {
      id = R.id.isNewMarkerImageView;
      ImageView isNewMarkerImageView = ViewBindings.findChildViewById(rootView, id);
      if (isNewMarkerImageView == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.markTextView;
      AppCompatTextView markTextView = ViewBindings.findChildViewById(rootView, id);
      if (markTextView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      FrameLayout recentMarkContainer = (FrameLayout) rootView;

      return new ItemMarkBinding((FrameLayout) rootView, isNewMarkerImageView, lockImageView,
          markTextView, recentMarkContainer);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
