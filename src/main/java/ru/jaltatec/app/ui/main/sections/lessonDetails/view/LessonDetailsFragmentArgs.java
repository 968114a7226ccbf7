/*
 * Holds the four navigation arguments for the lesson details screen (person, group and lesson ids
 * as longs, plus a subject name) in one raw map keyed by argument name. Instances are rebuilt from
 * a Bundle or a SavedStateHandle, and either path rejects any absent key, or they are assembled
 * through the nested Builder. The typed getters, toBundle, toSavedStateHandle, equals and hashCode
 * all read back that same map. The key strings must match in every method, since each lookup and
 * cast depends on them.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LessonDetailsFragmentArgs implements NavArgs {
	/**
	 * Single store for all argument values, boxed as Long or String. Only the constructors, the
	 * two factories and Builder.build fill it, and no instance setter exists, so its contents are
	 * fixed once an instance is returned.
	 */
	private final HashMap arguments = new HashMap();

	/**
	 * Empty instance used by both factories, which then fill the map key by key before returning
	 * it.
	 */
	@SuppressWarnings("unchecked")
	private LessonDetailsFragmentArgs() {
	}

	/**
	 * Used by Builder.build. putAll copies the entries, so later setter calls on the same Builder
	 * do not change an instance already built.
	 */
	@SuppressWarnings("unchecked")
	private LessonDetailsFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	/**
	 * Reads the four keys in fixed order and throws IllegalArgumentException at the first one
	 * absent, so a Bundle lacking both groupId and lessonId reports groupId. Presence is checked
	 * with containsKey, so a subjectName stored as null passes and is kept as null.
	 */
	@NonNull
	@SuppressWarnings("unchecked")
	public static LessonDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
		LessonDetailsFragmentArgs __result = new LessonDetailsFragmentArgs();
		// Set before any read so the Bundle can unparcel its contents with this app's classes.
		bundle.setClassLoader(LessonDetailsFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("personId")) {
			long personId;
			// Bundle.getLong returns 0 rather than throwing when the value under this key has
			// another type.
			personId = bundle.getLong("personId");
			__result.arguments.put("personId", personId);
		} else {
			throw new IllegalArgumentException("Required argument \"personId\" is"
					+ " missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("groupId")) {
			long groupId;
			groupId = bundle.getLong("groupId");
			__result.arguments.put("groupId", groupId);
		} else {
			throw new IllegalArgumentException("Required argument \"groupId\" is"
					+ " missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("lessonId")) {
			long lessonId;
			lessonId = bundle.getLong("lessonId");
			__result.arguments.put("lessonId", lessonId);
		} else {
			throw new IllegalArgumentException("Required argument \"lessonId\" is"
					+ " missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("subjectName")) {
			String subjectName;
			subjectName = bundle.getString("subjectName");
			__result.arguments.put("subjectName", subjectName);
		} else {
			throw new IllegalArgumentException("Required argument \"subjectName\" is"
					+ " missing and does not have an android:defaultValue");
		}
		return __result;
	}

	/**
	 * Applies the same checks, in the same order, as fromBundle but against a SavedStateHandle.
	 * Values come back untyped and are unboxed into long on assignment.
	 */
	@NonNull
	@SuppressWarnings("unchecked")
	public static LessonDetailsFragmentArgs fromSavedStateHandle(
			@NonNull SavedStateHandle savedStateHandle) {
		LessonDetailsFragmentArgs __result = new LessonDetailsFragmentArgs();
		if (savedStateHandle.contains("personId")) {
			long personId;
			//noinspection ConstantConditions
			personId = savedStateHandle.get("personId");
			__result.arguments.put("personId", personId);
		} else {
			throw new IllegalArgumentException("Required argument \"personId\" is"
					+ " missing and does not have an android:defaultValue");
		}
		if (savedStateHandle.contains("groupId")) {
			long groupId;
			//noinspection ConstantConditions
			groupId = savedStateHandle.get("groupId");
			__result.arguments.put("groupId", groupId);
		} else {
			throw new IllegalArgumentException("Required argument \"groupId\" is"
					+ " missing and does not have an android:defaultValue");
		}
		if (savedStateHandle.contains("lessonId")) {
			long lessonId;
			//noinspection ConstantConditions
			lessonId = savedStateHandle.get("lessonId");
			__result.arguments.put("lessonId", lessonId);
		} else {
			throw new IllegalArgumentException("Required argument \"lessonId\" is"
					+ " missing and does not have an android:defaultValue");
		}
		if (savedStateHandle.contains("subjectName")) {
			String subjectName;
			//noinspection ConstantConditions
			subjectName = savedStateHandle.get("subjectName");
			__result.arguments.put("subjectName", subjectName);
		} else {
			throw new IllegalArgumentException("Required argument \"subjectName\" is"
					+ " missing and does not have an android:defaultValue");
		}
		return __result;
	}

	/**
	 * Unboxes the stored Long. The key is present whenever the instance came from a factory, the
	 * four-argument Builder constructor, or a copy of such an instance.
	 */
	@SuppressWarnings("unchecked")
	public long getPersonId() {
		return (long) arguments.get("personId");
	}

	@SuppressWarnings("unchecked")
	public long getGroupId() {
		return (long) arguments.get("groupId");
	}

	@SuppressWarnings("unchecked")
	public long getLessonId() {
		return (long) arguments.get("lessonId");
	}

	@SuppressWarnings("unchecked")
	public String getSubjectName() {
		return (String) arguments.get("subjectName");
	}

	/**
	 * Writes only the keys present, under the same names and types that fromBundle expects. With
	 * all four set, fromBundle(args.toBundle()) therefore yields an instance equal to args.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("personId")) {
			long personId = (long) arguments.get("personId");
			__result.putLong("personId", personId);
		}
		if (arguments.containsKey("groupId")) {
			long groupId = (long) arguments.get("groupId");
			__result.putLong("groupId", groupId);
		}
		if (arguments.containsKey("lessonId")) {
			long lessonId = (long) arguments.get("lessonId");
			__result.putLong("lessonId", lessonId);
		}
		if (arguments.containsKey("subjectName")) {
			String subjectName = (String) arguments.get("subjectName");
			__result.putString("subjectName", subjectName);
		}
		return __result;
	}

	/**
	 * Mirrors toBundle for a SavedStateHandle and pairs with fromSavedStateHandle. Each key is
	 * written only when present.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public SavedStateHandle toSavedStateHandle() {
		SavedStateHandle __result = new SavedStateHandle();
		if (arguments.containsKey("personId")) {
			long personId = (long) arguments.get("personId");
			__result.set("personId", personId);
		}
		if (arguments.containsKey("groupId")) {
			long groupId = (long) arguments.get("groupId");
			__result.set("groupId", groupId);
		}
		if (arguments.containsKey("lessonId")) {
			long lessonId = (long) arguments.get("lessonId");
			__result.set("lessonId", lessonId);
		}
		if (arguments.containsKey("subjectName")) {
			String subjectName = (String) arguments.get("subjectName");
			__result.set("subjectName", subjectName);
		}
		return __result;
	}

	/**
	 * For each argument in turn, checks that both sides agree on whether the key is present, then
	 * compares the values. Ids compare as primitives and subjectName with String.equals, with two
	 * nulls counting as equal.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		LessonDetailsFragmentArgs that = (LessonDetailsFragmentArgs) object;
		if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
			return false;
		}
		if (getPersonId() != that.getPersonId()) {
			return false;
		}
		if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
			return false;
		}
		if (getGroupId() != that.getGroupId()) {
			return false;
		}
		if (arguments.containsKey("lessonId") != that.arguments.containsKey("lessonId")) {
			return false;
		}
		if (getLessonId() != that.getLessonId()) {
			return false;
		}
		if (arguments.containsKey("subjectName") != that.arguments.containsKey("subjectName")) {
			return false;
		}
		if (getSubjectName() != null ? !getSubjectName().equals(that.getSubjectName()) : that.getSubjectName() != null) {
			return false;
		}
		return true;
	}

	/**
	 * Folds each long into an int by XORing its high and low halves, the same mixing as
	 * Long.hashCode, then combines the results with multiplier 31 from a start of 1. Example:
	 * personId 1, other ids 0 and subjectName null give 32, then 992, then 30752, then 953312.
	 */
	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
		result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
		result = 31 * result + (int)(getLessonId() ^ (getLessonId() >>> 32));
		result = 31 * result + (getSubjectName() != null ? getSubjectName().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "LessonDetailsFragmentArgs{"
				+ "personId=" + getPersonId()
				+ ", groupId=" + getGroupId()
				+ ", lessonId=" + getLessonId()
				+ ", subjectName=" + getSubjectName()
				+ "}";
	}

	/**
	 * Mutable assembler that keeps its own map and hands it to a new args object on every build,
	 * so one Builder can produce several instances with different values.
	 */
	public static final class Builder {
		private final HashMap arguments = new HashMap();

		/**
		 * Requires all four values up front, so any instance built from here carries every key.
		 */
		@SuppressWarnings("unchecked")
		public Builder(long personId, long groupId, long lessonId, @NonNull String subjectName) {
			this.arguments.put("personId", personId);
			this.arguments.put("groupId", groupId);
			this.arguments.put("lessonId", lessonId);
			this.arguments.put("subjectName", subjectName);
		}

		/**
		 * Copies an existing instance's entries so single values can be changed with the setters
		 * without touching the original.
		 */
		public Builder(@NonNull LessonDetailsFragmentArgs original) {
			this.arguments.putAll(original.arguments);
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public LessonDetailsFragmentArgs build() {
			LessonDetailsFragmentArgs result = new LessonDetailsFragmentArgs(arguments);
			return result;
		}

		/**
		 * Each setter overwrites the previous value for its key and returns this Builder, so calls
		 * can be chained before build.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setPersonId(long personId) {
			this.arguments.put("personId", personId);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setGroupId(long groupId) {
			this.arguments.put("groupId", groupId);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setLessonId(long lessonId) {
			this.arguments.put("lessonId", lessonId);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setSubjectName(@NonNull String subjectName) {
			this.arguments.put("subjectName", subjectName);
			return this;
		}

		/**
		 * Reads the value held so far, unboxed the same way as in the outer class.
		 */
		@SuppressWarnings("unchecked")
		public long getPersonId() {
			return (long) arguments.get("personId");
		}

		@SuppressWarnings("unchecked")
		public long getGroupId() {
			return (long) arguments.get("groupId");
		}

		@SuppressWarnings("unchecked")
		public long getLessonId() {
			return (long) arguments.get("lessonId");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getSubjectName() {
			return (String) arguments.get("subjectName");
		}
	}
}
