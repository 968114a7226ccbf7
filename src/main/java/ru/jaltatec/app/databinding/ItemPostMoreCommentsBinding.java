/*
 * Wraps one inflated item_post_more_comments tree, whose FrameLayout root holds a single text
 * view. Inflate creates the tree and passes the root to bind. Bind either returns a binding
 * holding that child or throws naming its id.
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
 * Binding for the item_post_more_comments layout.
 */
public final class ItemPostMoreCommentsBinding implements ViewBinding {
  /**
   * Holds the root after bind's cast to FrameLayout, so getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreCommentsTextView;

  private ItemPostMoreCommentsBinding(@NonNull FrameLayout rootView, @NonNull TextView loadMoreCommentsTextView) {
    this.rootView = rootView;
    this.loadMoreCommentsTextView = loadMoreCommentsTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostMoreCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. The root is added by hand when asked, so bind gets the
   * root and not the parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemPostMoreCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_more_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostMoreCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one lookup, the exception can only ever name loadMoreCommentsTextView.
    missingId: {
      id = R.id.loadMoreCommentsTextView;
      TextView loadMoreCommentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreCommentsTextView == null) {
        break missingId;
      }

      return new ItemPostMoreCommentsBinding((FrameLayout) rootView, loadMoreCommentsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
