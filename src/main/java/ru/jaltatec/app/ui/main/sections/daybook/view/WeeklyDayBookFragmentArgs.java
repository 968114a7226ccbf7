/*
 * Carries the daybook screen's two optional arguments, a DateWrapper date and a string filter,
 * between a Bundle or SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle read
 * each key when it is present and store null otherwise, so both keys are in the map afterwards.
 * toBundle and toSavedStateHandle write both keys back, nulls included. Builder starts empty or
 * copies an existing instance, and build passes its map to the private constructor, which copies
 * the entries. equals, hashCode and toString all go through the getters.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.ui.main.sections.daybook.data.DateWrapper;

/**
 * Holds the two optional daybook arguments, date and filter, in a map keyed by argument name. Both
 * default to null.
 */
public class WeeklyDayBookFragmentArgs implements NavArgs {
	/**
	 * The map is raw and keyed by argument name. A key stored with a null value still counts for
	 * containsKey, which toBundle and equals both test.
	 */
	private final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	private WeeklyDayBookFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private WeeklyDayBookFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static WeeklyDayBookFragmentArgs fromBundle(@NonNull Bundle bundle) {
		WeeklyDayBookFragmentArgs __result = new WeeklyDayBookFragmentArgs();
		// The class loader is set so the Serializable DateWrapper can be read back out of the
		// bundle.
		bundle.setClassLoader(WeeklyDayBookFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("date")) {
			DateWrapper date;
			// DateWrapper implements Serializable, so the value is read with bundle.get and cast.
			if (Parcelable.class.isAssignableFrom(DateWrapper.class) || Serializable.class.isAssignableFrom(DateWrapper.class)) {
				date = (DateWrapper) bundle.get("date");
			} else {
				throw new UnsupportedOperationException(DateWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			__result.arguments.put("date", date);
		} else {
			__result.arguments.put("date", null);
		}
		if (bundle.containsKey("filter")) {
			String filter;
			// getString returns null when the stored value is null or is not a String.
			filter = bundle.getString("filter");
			__result.arguments.put("filter", filter);
		} else {
			__result.arguments.put("filter", null);
		}
		return __result;
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static WeeklyDayBookFragmentArgs fromSavedStateHandle(
			@NonNull SavedStateHandle savedStateHandle) {
		WeeklyDayBookFragmentArgs __result = new WeeklyDayBookFragmentArgs();
		if (savedStateHandle.contains("date")) {
			DateWrapper date;
			// The generic get is cast to DateWrapper at this assignment, so a stored value of
			// another type throws ClassCastException here.
			date = savedStateHandle.get("date");
			__result.arguments.put("date", date);
		} else {
			__result.arguments.put("date", null);
		}
		if (savedStateHandle.contains("filter")) {
			String filter;
			filter = savedStateHandle.get("filter");
			__result.arguments.put("filter", filter);
		} else {
			__result.arguments.put("filter", null);
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public DateWrapper getDate() {
		return (DateWrapper) arguments.get("date");
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public String getFilter() {
		return (String) arguments.get("filter");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("date")) {
			DateWrapper date = (DateWrapper) arguments.get("date");
			// A null date goes through putParcelable, because casting null needs no type check. A
			// non-null DateWrapper, being Serializable and not Parcelable, goes through
			// putSerializable.
			if (Parcelable.class.isAssignableFrom(DateWrapper.class) || date == null) {
				__result.putParcelable("date", Parcelable.class.cast(date));
			} else if (Serializable.class.isAssignableFrom(DateWrapper.class)) {
				__result.putSerializable("date", Serializable.class.cast(date));
			} else {
				throw new UnsupportedOperationException(DateWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			// Only reached when the map lacks date, which is the case for an instance built from a
			// Builder whose setDate was never called. Filter is handled the same way below.
			__result.putSerializable("date", null);
		}
		if (arguments.containsKey("filter")) {
			String filter = (String) arguments.get("filter");
			__result.putString("filter", filter);
		} else {
			__result.putString("filter", null);
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public SavedStateHandle toSavedStateHandle() {
		SavedStateHandle __result = new SavedStateHandle();
		if (arguments.containsKey("date")) {
			DateWrapper date = (DateWrapper) arguments.get("date");
			__result.set("date", date);
		} else {
			__result.set("date", null);
		}
		if (arguments.containsKey("filter")) {
			String filter = (String) arguments.get("filter");
			__result.set("filter", filter);
		} else {
			__result.set("filter", null);
		}
		return __result;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		WeeklyDayBookFragmentArgs that = (WeeklyDayBookFragmentArgs) object;
		// Key presence is compared as well as the value. An instance built without setDate
		// therefore differs from one built with setDate(null), although getDate returns null for
		// both.
		if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
			return false;
		}
		if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
			return false;
		}
		if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
			return false;
		}
		if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// A 31-based hash over the getter values, where an absent key and a null value both
		// contribute 0, so it stays consistent with equals.
		result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
		result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "WeeklyDayBookFragmentArgs{"
				+ "date=" + getDate()
				+ ", filter=" + getFilter()
				+ "}";
	}

	/**
	 * The no-argument constructor starts with an empty map, so a built instance holds only the
	 * keys that were set. The copying constructor takes the original's entries, and later setters
	 * overwrite them here without touching the original.
	 */
	public static final class Builder {
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		public Builder(@NonNull WeeklyDayBookFragmentArgs original) {
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public Builder() {
		}

		@NonNull
		public WeeklyDayBookFragmentArgs build() {
			// The constructor copies this map, so setters called after build do not change an
			// instance that has already been built.
			WeeklyDayBookFragmentArgs result = new WeeklyDayBookFragmentArgs(arguments);
			return result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setDate(@Nullable DateWrapper date) {
			this.arguments.put("date", date);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setFilter(@Nullable String filter) {
			this.arguments.put("filter", filter);
			return this;
		}

		@SuppressWarnings({"unchecked","GetterOnBuilder"})
		@Nullable
		public DateWrapper getDate() {
			return (DateWrapper) arguments.get("date");
		}

		@SuppressWarnings({"unchecked","GetterOnBuilder"})
		@Nullable
		public String getFilter() {
			return (String) arguments.get("filter");
		}
	}
}
