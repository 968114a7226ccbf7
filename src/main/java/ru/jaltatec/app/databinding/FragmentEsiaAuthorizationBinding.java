/*
 * Binds the fragment_esia_authorization layout, whose root is a MainSwipeRefreshLayout holding a
 * FrameLayout and a WebView. inflate builds the tree and passes the root to bind. bind finds the
 * two children, casts the root into swipeToRefresh and builds the instance. If a child is not
 * found, it throws a NullPointerException naming that child's resource.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.MainSwipeRefreshLayout;

public final class FragmentEsiaAuthorizationBinding implements ViewBinding {
  @NonNull
  private final MainSwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout foregroundContainer;

  @NonNull
  public final MainSwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final WebView webView;

  private FragmentEsiaAuthorizationBinding(@NonNull MainSwipeRefreshLayout rootView,
      @NonNull FrameLayout foregroundContainer, @NonNull MainSwipeRefreshLayout swipeToRefresh,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.foregroundContainer = foregroundContainer;
    this.swipeToRefresh = swipeToRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MainSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind casts;
    // attaching then happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esia_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaAuthorizationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.foregroundContainer;
      FrameLayout foregroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (foregroundContainer == null) {
        break missingId;
      }

      // The root carries the swipeToRefresh id, so it is cast, not searched for. swipeToRefresh
      // and getRoot therefore return the same object, and a root of another class throws
      // ClassCastException here.
      MainSwipeRefreshLayout swipeToRefresh = (MainSwipeRefreshLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The WebView and FrameLayout must both have been found before this point; any absent one
      // breaks out with id set to its resource id.
      return new FragmentEsiaAuthorizationBinding((MainSwipeRefreshLayout) rootView,
          foregroundContainer, swipeToRefresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
