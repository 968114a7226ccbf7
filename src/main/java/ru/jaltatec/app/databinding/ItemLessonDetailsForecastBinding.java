/*
 * Wraps the item_lesson_details_forecast layout, whose root is a single TextView, behind the typed
 * field forecast. Each inflate overload inflates the layout and passes the root to bind. bind
 * casts it and stores it as both rootView and forecast, so getRoot and forecast return the same
 * view.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsForecastBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView forecast;

    private ItemLessonDetailsForecastBinding(@NonNull TextView rootView,
            @NonNull TextView forecast) {
        this.rootView = rootView;
        this.forecast = forecast;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDetailsForecastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDetailsForecastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lesson_details_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDetailsForecastBinding bind(@NonNull View rootView) {
        // Without this check, a null root would cast without error and yield a binding whose
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView forecast = (TextView) rootView;

        return new ItemLessonDetailsForecastBinding((TextView) rootView, forecast);
    }
}
