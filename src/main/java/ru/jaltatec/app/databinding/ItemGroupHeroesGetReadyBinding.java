/*
 * Gives typed access to the views of item_group_heroes_get_ready. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an already inflated view to bind; both
 * paths converge on bind, which checks five required children in turn and builds the binding only
 * when every one is found. Fields are final and set once in the private constructor, so a binding
 * always refers to the view tree it was made from.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemGroupHeroesGetReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that a binding can only come from bind, which ensures every argument is non-null.
   */
  private ItemGroupHeroesGetReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView buttonTextView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout root, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonTextView = buttonTextView;
    this.imageView = imageView;
    this.root = root;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHeroesGetReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHeroesGetReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so the returned View is the item root
    // that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.item_group_heroes_get_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHeroesGetReadyBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root itself, so no id check exists for it and it can never be the view
      // named in the error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemGroupHeroesGetReadyBinding((ConstraintLayout) rootView, barrier, buttonTextView,
          imageView, root, subTitleTextView, titleTextView);
    }
    // getResourceName turns the int id back into its package-qualified name, so the message names
    // the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
