/*
 * Binds the QR code dialog layout: a ConstraintLayout root, also kept as qrCodeDialog, an
 * agreement TextView, a MaterialButton held in the field closeImageView, and an ImageView. bind
 * looks up the children in order (agreement, close, QR image) and throws on the first one that is
 * absent. inflate is a thin path from the layout resource to bind.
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

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTextView;

  /**
   * Declared as MaterialButton, so the view with this id must be a MaterialButton or a subclass,
   * since findChildViewById's result is cast to it.
   */
  @NonNull
  public final MaterialButton closeImageView;

  @NonNull
  public final ConstraintLayout qrCodeDialog;

  @NonNull
  public final ImageView qrCodeImageView;

  private DialogQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTextView, @NonNull MaterialButton closeImageView,
      @NonNull ConstraintLayout qrCodeDialog, @NonNull ImageView qrCodeImageView) {
    this.rootView = rootView;
    this.agreementTextView = agreementTextView;
    this.closeImageView = closeImageView;
    this.qrCodeDialog = qrCodeDialog;
    this.qrCodeImageView = qrCodeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      MaterialButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // Here the root cast comes after two lookups. A missing agreement or close view is therefore
      // reported by the NullPointerException before a wrong root type could raise a
      // ClassCastException.
      ConstraintLayout qrCodeDialog = (ConstraintLayout) rootView;

      // If only this view is missing, id holds R.id.qrCodeImageView when the block is left, and
      // the message names it.
      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      return new DialogQrCodeBinding((ConstraintLayout) rootView, agreementTextView,
          closeImageView, qrCodeDialog, qrCodeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
