/*
 * Binds the period-results widget layout. inflate turns the layout resource into a view tree and
 * passes it to bind, which fetches the action button and two text views by id and casts the root
 * to ConstraintLayout. The root is kept as the private rootView for getRoot and again as the
 * public periodResultsRoot, one object under two names. Callers either inflate, or call bind
 * directly on a view already inflated from this layout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

/**
 * Binding для item_feed_period_results_widget.xml.
 * Хранит только ссылки на View.
 */
public final class ItemFeedPeriodResultsWidgetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The variable is typed MaterialButton, so bind throws ClassCastException if the view with
     * this id is any other class.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView emojiTextView;

    @NonNull
    public final TextView periodResultTitleTextView;

    @NonNull
    public final ConstraintLayout periodResultsRoot;

    private ItemFeedPeriodResultsWidgetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull TextView emojiTextView,
            @NonNull TextView periodResultTitleTextView,
            @NonNull ConstraintLayout periodResultsRoot
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.emojiTextView = emojiTextView;
        this.periodResultTitleTextView = periodResultTitleTextView;
        this.periodResultsRoot = periodResultsRoot;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedPeriodResultsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the caller must add the returned root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedPeriodResultsWidgetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps inflate returning the widget's own root. When attachToParent is true the
        // root is added to parent afterwards, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_feed_period_results_widget, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFeedPeriodResultsWidgetBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first missing id, reporting its full resource
        // name in the NullPointerException.
        int actionButtonId = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, actionButtonId);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(actionButtonId));
        }
        int emojiTextViewId = R.id.emojiTextView;
        TextView emojiTextView = ViewBindings.findChildViewById(rootView, emojiTextViewId);
        if (emojiTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(emojiTextViewId));
        }
        int periodResultTitleTextViewId = R.id.periodResultTitleTextView;
        TextView periodResultTitleTextView = ViewBindings.findChildViewById(rootView, periodResultTitleTextViewId);
        if (periodResultTitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(periodResultTitleTextViewId));
        }
        //noinspection ConstantConditions
        ConstraintLayout periodResultsRoot = (ConstraintLayout) rootView;
        // The cast throws ClassCastException when the top element is not a ConstraintLayout. The
        // same reference is passed for both rootView and periodResultsRoot.
        return new ItemFeedPeriodResultsWidgetBinding(periodResultsRoot, actionButton, emojiTextView, periodResultTitleTextView, periodResultsRoot);
    }
}
