/*
 * Binds the item_feed_banner layout, a MaterialCardView root holding one ImageView. inflate builds
 * the tree and hands it to bind. bind finds the image by id, casts the root, and returns both, or
 * throws naming the image's id if it is missing. feedBannerRoot is the same card as rootView.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemFeedBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * Alias of rootView.
   */
  @NonNull
  public final MaterialCardView feedBannerRoot;

  private ItemFeedBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView bannerImageView, @NonNull MaterialCardView feedBannerRoot) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.feedBannerRoot = feedBannerRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done below.
    View root = inflater.inflate(R.layout.item_feed_banner, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBannerBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The only lookup, so bannerImageView is the only id that can appear in the error.
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      // Runs after the lookup succeeds; a root that is not a MaterialCardView throws
      // ClassCastException.
      MaterialCardView feedBannerRoot = (MaterialCardView) rootView;

      return new ItemFeedBannerBinding((MaterialCardView) rootView, bannerImageView, feedBannerRoot);
    }
    // Converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
