/*
 * Wraps the rating limited-gift layout, whose root is a single ComposeView, so bind needs no id
 * lookups. It checks the view for null, casts it, and uses it both as the getRoot value and as the
 * public highFiveComposeContainer.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

/**
 * Binding для item_feed_rating_limited_gift.xml.
 * Хранит только ссылки на View.
 */
public final class ItemFeedRatingLimitedGiftBinding implements ViewBinding {

    @NonNull
    private final ComposeView rootView;

    /**
     * The root itself, since there is no child to look up; it is the same reference as rootView.
     */
    @NonNull
    public final ComposeView highFiveComposeContainer;

    private ItemFeedRatingLimitedGiftBinding(
            @NonNull ComposeView rootView,
            @NonNull ComposeView highFiveComposeContainer
    ) {
        this.rootView = rootView;
        this.highFiveComposeContainer = highFiveComposeContainer;
    }

    @NonNull
    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRatingLimitedGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRatingLimitedGiftBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so that bind receives the ComposeView root. A true attachToParent
        // then adds it to parent, which must be non-null.
        View view = inflater.inflate(R.layout.item_feed_rating_limited_gift, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedRatingLimitedGiftBinding bind(@NonNull View rootView) {
        // This explicit guard gives a NullPointerException with the message rootView for a null
        // argument. A root of another type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        //noinspection ConstantConditions
        ComposeView highFiveComposeContainer = (ComposeView) rootView;
        return new ItemFeedRatingLimitedGiftBinding(highFiveComposeContainer, highFiveComposeContainer);
    }
}
