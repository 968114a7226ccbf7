/*
 * Gives typed access to the views of the item_pro_track_fragment layout. Both inflate methods
 * build the view tree and pass it to bind. bind looks up each child id and hands the views to the
 * private constructor, or throws a NullPointerException naming the first id it cannot find. The
 * card at the root is stored twice, as the root and as stopTrackFragmentRoot.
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

public final class ItemProTrackFragmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final MaterialCardView stopTrackFragmentRoot;

  @NonNull
  public final ImageView zoneImageView;

  private ItemProTrackFragmentBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressTextView, @NonNull ConstraintLayout contentRoot,
      @NonNull MaterialCardView stopTrackFragmentRoot, @NonNull ImageView zoneImageView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.contentRoot = contentRoot;
    this.stopTrackFragmentRoot = stopTrackFragmentRoot;
    this.zoneImageView = zoneImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProTrackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and the view is attached by hand below. So
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pro_track_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProTrackFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // This field is the root itself, so it needs no lookup and can never be the missing view. A
      // root that is not a MaterialCardView fails this cast with a ClassCastException.
      MaterialCardView stopTrackFragmentRoot = (MaterialCardView) rootView;

      id = R.id.zoneImageView;
      ImageView zoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoneImageView == null) {
        break missingId;
      }

      return new ItemProTrackFragmentBinding((MaterialCardView) rootView, addressTextView,
          contentRoot, stopTrackFragmentRoot, zoneImageView);
    }
    // id still holds the lookup that failed. With contentRoot absent, for example, the message
    // ends in its full resource name, of the form package:id/contentRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
