/*
 * Binds the item_school_place layout, a ConstraintLayout with name and address texts, a zone image
 * and a Barrier, to typed fields. inflate builds the tree, and bind finds all four children by id,
 * throwing a NullPointerException that names the first one it cannot find.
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

public final class ItemSchoolPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * A constraint Barrier, which is a layout helper rather than visible content; it is looked up
   * like any other child, so a missing one still makes bind fail.
   */
  @NonNull
  public final Barrier barrire;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView zoneImage;

  private ItemSchoolPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull Barrier barrire, @NonNull TextView name, @NonNull ImageView zoneImage) {
    this.rootView = rootView;
    this.address = address;
    this.barrire = barrire;
    this.name = name;
    this.zoneImage = zoneImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view stays the item root; addView below does the
    // attaching and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_school_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolPlaceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it names the missing child; for example, it
    // names address if the first lookup fails.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.barrire;
      Barrier barrire = ViewBindings.findChildViewById(rootView, id);
      if (barrire == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.zoneImage;
      ImageView zoneImage = ViewBindings.findChildViewById(rootView, id);
      if (zoneImage == null) {
        break missingId;
      }

      // The root cast happens only here, after all four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemSchoolPlaceBinding((ConstraintLayout) rootView, address, barrire, name,
          zoneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
