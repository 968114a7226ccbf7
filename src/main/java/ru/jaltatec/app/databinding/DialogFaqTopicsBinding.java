/*
 * Binds the FAQ topics dialog layout, keeping its LinearLayout root both as getRoot() and as
 * topicsDialog, plus the single RecyclerView found by id. inflate builds the tree and passes it to
 * bind, which throws a NullPointerException naming the id if the RecyclerView is absent.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class DialogFaqTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topicsDialog;

  @NonNull
  public final RecyclerView topicsRecyclerView;

  private DialogFaqTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topicsDialog, @NonNull RecyclerView topicsRecyclerView) {
    this.rootView = rootView;
    this.topicsDialog = topicsDialog;
    this.topicsRecyclerView = topicsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaqTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaqTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_faq_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaqTopicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root must be a LinearLayout, otherwise this cast throws before the lookup runs.
      LinearLayout topicsDialog = (LinearLayout) rootView;

      id = R.id.topicsRecyclerView;
      RecyclerView topicsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a failure here always reports the topicsRecyclerView id.
      if (topicsRecyclerView == null) {
        break missingId;
      }

      return new DialogFaqTopicsBinding((LinearLayout) rootView, topicsDialog, topicsRecyclerView);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
