/*
 * Wraps one inflated item_post_prew_answers_comments tree, holding its text view and its progress
 * bar as fields. The inflate overloads create the tree and hand the root to bind. Bind finds both
 * children in order, and it either returns a binding or throws with the first missing id. Fields
 * are set once and never reassigned.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_post_prew_answers_comments layout.
 */
public final class ItemPostPrewAnswersCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showPrevTextView;

  /**
   * Set only when bind found a ProgressBar under showPrevProgress. A view of another type there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar showPrevProgress;

  private ItemPostPrewAnswersCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView showPrevTextView, @NonNull ProgressBar showPrevProgress) {
    this.rootView = rootView;
    this.showPrevTextView = showPrevTextView;
    this.showPrevProgress = showPrevProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostPrewAnswersCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostPrewAnswersCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the root gets the parent's layout params but the inflater
    // returns the root itself. The manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_prew_answers_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostPrewAnswersCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If showPrevTextView is found and showPrevProgress is not, id is left at
    // R.id.showPrevProgress. The message then names that id.
    missingId: {
      id = R.id.showPrevTextView;
      TextView showPrevTextView = ViewBindings.findChildViewById(rootView, id);
      if (showPrevTextView == null) {
        break missingId;
      }

      id = R.id.showPrevProgress;
      ProgressBar showPrevProgress = ViewBindings.findChildViewById(rootView, id);
      if (showPrevProgress == null) {
        break missingId;
      }

      return new ItemPostPrewAnswersCommentsBinding((LinearLayout) rootView, showPrevTextView, showPrevProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
