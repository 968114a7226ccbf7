/*
 * Binds the item_comments_message layout, a FrameLayout root holding one TextView with id
 * messageTextView. bind checks that the child exists and casts the root before building the
 * holder.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_comments_message layout.
 */
public final class ItemCommentsMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Private, so bind, which has checked messageTextView non-null, is the only way to create one.
   */
  private ItemCommentsMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds the resulting tree.
   */
  @NonNull
  public static ItemCommentsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by addView after inflation rather than by the inflater, so parent
   * must be non-null when it is true.
   */
  @NonNull
  public static ItemCommentsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comments_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports messageTextView.
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ItemCommentsMessageBinding((FrameLayout) rootView, messageTextView);
    }
    // getResourceName gives the full resource name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
