/*
 * Binds the item_group_heroes_choose_group layout: inflate creates the view tree and hands its
 * root to bind, which resolves six children by id and returns a binding holding them. Lookups run
 * in declaration order and the first absent view stops the search with a NullPointerException
 * naming it, so a layout missing several ids reports only the earliest. The public root field and
 * the private rootView refer to the same ConstraintLayout.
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

public final class ItemGroupHeroesChooseGroupBinding implements ViewBinding {
  /**
   * Value handed back by getRoot for adding the item to a hierarchy; it is the view bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final TextView freeTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Not a separate child: bind assigns the cast root here, so root and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemGroupHeroesChooseGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView buttonTextView, @NonNull TextView freeTextView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout root,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonTextView = buttonTextView;
    this.freeTextView = freeTextView;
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
  public static ItemGroupHeroesChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root element are not turned into layout
    // params, since no container exists to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHeroesChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach step calls
    // parent.addView.
    View root = inflater.inflate(R.layout.item_group_heroes_choose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHeroesChooseGroupBinding bind(@NonNull View rootView) {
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

      id = R.id.freeTextView;
      TextView freeTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast instead of lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the four earlier lookups have already passed.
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

      return new ItemGroupHeroesChooseGroupBinding((ConstraintLayout) rootView, barrier,
          buttonTextView, freeTextView, imageView, root, subTitleTextView, titleTextView);
    }
    // getResourceName returns the full "package:id/name" form. A missing titleTextView gives
    // "Missing required view with ID: ru.jaltatec.app:id/titleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
