/*
 * Gives typed access to the views of the item_feed_schedule_state layout. Both inflate overloads
 * end in bind, which looks up each required child by id, then either builds the holder or throws
 * naming the first id it could not find. The root must be a ConstraintLayout, and feedScheduleRoot
 * refers to that same root object rather than to a child.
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

public final class ItemFeedScheduleStateBinding implements ViewBinding {
  /**
   * Returned by getRoot to satisfy ViewBinding; it is the same object as feedScheduleRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedScheduleLabel;

  @NonNull
  public final ImageView feedScheduleRight;

  @NonNull
  public final ConstraintLayout feedScheduleRoot;

  @NonNull
  public final TextView feedScheduleText;

  /**
   * Private, so every instance comes from bind after all of its lookups have returned non-null
   * views.
   */
  private ItemFeedScheduleStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedScheduleLabel, @NonNull ImageView feedScheduleRight,
      @NonNull ConstraintLayout feedScheduleRoot, @NonNull TextView feedScheduleText) {
    this.rootView = rootView;
    this.feedScheduleLabel = feedScheduleLabel;
    this.feedScheduleRight = feedScheduleRight;
    this.feedScheduleRoot = feedScheduleRoot;
    this.feedScheduleText = feedScheduleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedScheduleStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedScheduleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here because LayoutInflater returns the parent, not the new
    // view, when it attaches. The parent still supplies layout params, and the manual addView
    // keeps root pointing at the inflated item. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_feed_schedule_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedScheduleStateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first absent
    // view. For example, if both label and text are missing, the message names feedScheduleLabel.
    missingId: {
      id = R.id.feedScheduleLabel;
      TextView feedScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedScheduleLabel == null) {
        break missingId;
      }

      id = R.id.feedScheduleRight;
      ImageView feedScheduleRight = ViewBindings.findChildViewById(rootView, id);
      if (feedScheduleRight == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because findChildViewById searches only below the root. A
      // root of another type throws ClassCastException here instead of the missing-id exception.
      ConstraintLayout feedScheduleRoot = (ConstraintLayout) rootView;

      id = R.id.feedScheduleText;
      TextView feedScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (feedScheduleText == null) {
        break missingId;
      }

      return new ItemFeedScheduleStateBinding((ConstraintLayout) rootView, feedScheduleLabel,
          feedScheduleRight, feedScheduleRoot, feedScheduleText);
    }
    // Reached only through a break; this turns the failed int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
