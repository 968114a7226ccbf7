/*
 * Turns the rating-by-subject layout into typed references. inflate builds the tree and passes the
 * root to bind. bind finds each required child by id in a fixed order, then hands the result to
 * the private constructor. Two children are roots of included layouts, and bind wraps them in
 * their own binding classes rather than storing raw views. The first missing view stops binding
 * with an exception naming that view, so a returned binding has every field set.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_rating_by_subject layout.
 */
public final class FragmentRatingBySubjectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backButtonImageView;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by id and passes it
   * to BottomSheetRatingBinding.bind.
   */
  public final BottomSheetRatingBinding bottomSheet;

  public final ImageView helpButtonImageView;

  public final ImageView knowledgeAreaImageView;

  /**
   * Nested binding built from the view with id paidContainer.
   */
  public final FreeButtonContainerBinding paidContainer;

  public final RecyclerView recyclerView;

  public final TextView subTitleTextView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView titleTextView;

  /**
   * Called only from bind once all lookups and nested binds have succeeded. Argument order must
   * match the call in bind, since same-typed ImageViews and TextViews would still compile if
   * swapped.
   */
  private FragmentRatingBySubjectBinding(LinearLayout rootView, ImageView backButtonImageView, BottomSheetRatingBinding bottomSheet, ImageView helpButtonImageView, ImageView knowledgeAreaImageView, FreeButtonContainerBinding paidContainer, RecyclerView recyclerView, TextView subTitleTextView, SwipeRefreshLayout swipeRefresh, TextView titleTextView) {
    this.rootView = rootView;
    this.backButtonImageView = backButtonImageView;
    this.bottomSheet = bottomSheet;
    this.helpButtonImageView = helpButtonImageView;
    this.knowledgeAreaImageView = knowledgeAreaImageView;
    this.paidContainer = paidContainer;
    this.recyclerView = recyclerView;
    this.subTitleTextView = subTitleTextView;
    this.swipeRefresh = swipeRefresh;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRatingBySubjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  public static FragmentRatingBySubjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rating_by_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRatingBySubjectBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the missing view in it for the
    // message below.
    missingId: {
      id = R.id.backButtonImageView;
      ImageView backButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImageView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      // Looked up as a plain View because it only serves as the root of an included layout. Its
      // children are resolved by the nested bind on the next step.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws leaves this method
      // unchanged, since nothing here catches it.
      BottomSheetRatingBinding binding_bottomSheet = BottomSheetRatingBinding.bind(bottomSheet);

      id = R.id.helpButtonImageView;
      ImageView helpButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonImageView == null) {
        break missingId;
      }

      id = R.id.knowledgeAreaImageView;
      ImageView knowledgeAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeAreaImageView == null) {
        break missingId;
      }

      id = R.id.paidContainer;
      View paidContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidContainer == null) {
        break missingId;
      }
      FreeButtonContainerBinding binding_paidContainer = FreeButtonContainerBinding.bind(paidContainer);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another type
      // that has all its children fails with ClassCastException at this point.
      return new FragmentRatingBySubjectBinding((LinearLayout) rootView, backButtonImageView, binding_bottomSheet, helpButtonImageView, knowledgeAreaImageView, binding_paidContainer, recyclerView, subTitleTextView, swipeRefresh, titleTextView);
    }
    // Converts the recorded id to its resource name and throws. This line is reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
