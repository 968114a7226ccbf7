/*
 * Binds the item_payment_reason_1 layout: a LinearLayout root holding an ImageView and a TextView,
 * with the root itself exposed both as root and through getRoot(). inflate builds the tree and
 * delegates to bind, which finds the two children by id before casting the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemPaymentReason1Binding implements ViewBinding {
    @NonNull
    public final ImageView itemBackgroundImageView;

    @NonNull
    public final TextView labelTextView;

    /**
     * Not a child view: bind assigns the root LinearLayout here, so root and rootView are the same
     * object.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    private final LinearLayout rootView;

    private ItemPaymentReason1Binding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView itemBackgroundImageView,
        @NonNull TextView labelTextView,
        @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.itemBackgroundImageView = itemBackgroundImageView;
        this.labelTextView = labelTextView;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentReason1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentReason1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only shapes layout params. A null parent with
        // attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.item_payment_reason_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentReason1Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // itemBackgroundImageView is checked before labelTextView, so when both are absent the
            // exception names itemBackgroundImageView.
            id = R.id.itemBackgroundImageView;
            ImageView itemBackgroundImageView = ViewBindings.findChildViewById(rootView, R.id.itemBackgroundImageView);
            if (itemBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.labelTextView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, R.id.labelTextView);
            if (labelTextView == null) {
                break missingId;
            }

            // Cast only after both lookups succeed, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view exception.
            LinearLayout root = (LinearLayout) rootView;

            return new ItemPaymentReason1Binding((LinearLayout) rootView, itemBackgroundImageView, labelTextView, root);
        }
        // id is either R.id.itemBackgroundImageView or R.id.labelTextView, whichever lookup broke
        // out of the block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
