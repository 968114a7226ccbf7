/*
 * Gives typed access to the five required children of the item_period_result_homewowrk layout plus
 * its ConstraintLayout root. inflate builds the tree from that layout and defers to bind. bind
 * finds card, completeImageView, divider, homeworkTextView and subjectNameTextView by id and
 * builds the binding only when all five exist. Otherwise it throws with the name of the first
 * missing id.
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

import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemPeriodResultHomewowrkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView completeImageView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView homeworkTextView;

  @NonNull
  public final TextView subjectNameTextView;

  private ItemPeriodResultHomewowrkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView completeImageView,
      @NonNull View divider, @NonNull TextView homeworkTextView,
      @NonNull TextView subjectNameTextView) {
    this.rootView = rootView;
    this.card = card;
    this.completeImageView = completeImageView;
    this.divider = divider;
    this.homeworkTextView = homeworkTextView;
    this.subjectNameTextView = subjectNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodResultHomewowrkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodResultHomewowrkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.item_period_result_homewowrk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodResultHomewowrkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; the first null exits this block with id pointing at that
    // view, e.g. divider if card and completeImageView were found.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.completeImageView;
      ImageView completeImageView = ViewBindings.findChildViewById(rootView, id);
      if (completeImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.homeworkTextView;
      TextView homeworkTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTextView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      // The root is cast here, after all five lookups, so a non-ConstraintLayout root fails with
      // ClassCastException at this point.
      return new ItemPeriodResultHomewowrkBinding((ConstraintLayout) rootView, card, completeImageView,
          divider, homeworkTextView, subjectNameTextView);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
