/*
 * Binds a FrameLayout that contains a lock ImageView and a mark TextView, and also exposes the
 * root as markRoot. inflate passes the new tree to bind, which checks lockImage and then markView
 * and returns only when both are found.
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

public final class ItemMarkColoredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final FrameLayout markRoot;

  @NonNull
  public final TextView markView;

  private ItemMarkColoredBinding(@NonNull FrameLayout rootView, @NonNull ImageView lockImage,
      @NonNull FrameLayout markRoot, @NonNull TextView markView) {
    this.rootView = rootView;
    this.lockImage = lockImage;
    this.markRoot = markRoot;
    this.markView = markView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static ItemMarkColoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_colored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkColoredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lockImage is missing, markView is never searched and the message names lockImage. If only
    // markView is missing, id has already moved on to it by the time of the break.
    missingId: {
      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      // markRoot is the root itself, taken by a cast between the two searches. For a root that is
      // not a FrameLayout, the cast throws ClassCastException before markView is even looked up.
      FrameLayout markRoot = (FrameLayout) rootView;

      id = R.id.markView;
      TextView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      return new ItemMarkColoredBinding((FrameLayout) rootView, lockImage, markRoot, markView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
