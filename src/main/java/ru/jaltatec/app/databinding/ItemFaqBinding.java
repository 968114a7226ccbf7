/*
 * Binds a layout with a question TextView, an answer TextView and a collapse ImageView under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds the three IDs
 * beneath the root in the order answer, collapseIcon, question and throws, naming the first one
 * missing. Otherwise the private constructor stores the three views.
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

/** @noinspection ALL*/
public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain TextView, unlike the LinearLayout container in ItemCustomFaqBinding; showing or hiding
   * it is left to callers.
   */
  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView question;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull ImageView collapseIcon, @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.collapseIcon = collapseIcon;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; it must be non-null when attachToParent is
    // true, and it receives the root before bind runs.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with answer present and collapseIcon missing, id stays R.id.collapseIcon and that
    // name is thrown, regardless of whether question exists.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.collapseIcon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a wrong root
      // type fails with ClassCastException rather than the missing-ID error.
      return new ItemFaqBinding((ConstraintLayout) rootView, answer, collapseIcon, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
