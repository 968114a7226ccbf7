/*
 * Binds the swipeable place item layout, whose root is a SwipeLayout holding a bottom LinearLayout
 * wrapper, a delete image, a zone image, name and address texts and a Barrier. The inflate
 * overloads inflate the layout and pass it to bind. bind resolves six child ids in order and
 * reuses the root as zoneContainer.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import ru.jaltatec.app.R;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * A ConstraintLayout Barrier found under the id barrire.
   */
  @NonNull
  public final Barrier barrire;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView name;

  /**
   * Not looked up by id; bind stores the root SwipeLayout here, so it is the same object as
   * rootView.
   */
  @NonNull
  public final SwipeLayout zoneContainer;

  @NonNull
  public final ImageView zoneImage;

  private ItemPlaceBinding(@NonNull SwipeLayout rootView, @NonNull TextView addressTextView,
      @NonNull Barrier barrire, @NonNull LinearLayout bottomWrapper,
      @NonNull ImageView deleteButton, @NonNull TextView name, @NonNull SwipeLayout zoneContainer,
      @NonNull ImageView zoneImage) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.barrire = barrire;
    this.bottomWrapper = bottomWrapper;
    this.deleteButton = deleteButton;
    this.name = name;
    this.zoneContainer = zoneContainer;
    this.zoneImage = zoneImage;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout params without adding the
    // view; addView runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as addressTextView, barrire, bottomWrapper, deleteButton, name, zoneImage. Since
    // id is updated before each search, a break leaves it on the first absent view; for example, a
    // missing deleteButton stops the search before name and zoneImage are looked up.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.barrire;
      Barrier barrire = ViewBindings.findChildViewById(rootView, id);
      if (barrire == null) {
        break missingId;
      }

      id = R.id.bottomWrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast happens after five successful lookups, so a root that is not a SwipeLayout raises
      // ClassCastException only at this point.
      SwipeLayout zoneContainer = (SwipeLayout) rootView;

      id = R.id.zoneImage;
      ImageView zoneImage = ViewBindings.findChildViewById(rootView, id);
      if (zoneImage == null) {
        break missingId;
      }

      return new ItemPlaceBinding((SwipeLayout) rootView, addressTextView, barrire, bottomWrapper,
          deleteButton, name, zoneContainer, zoneImage);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
