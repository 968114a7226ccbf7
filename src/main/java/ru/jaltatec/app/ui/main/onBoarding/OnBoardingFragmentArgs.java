/*
 * Holds the onboarding screen's navigation arguments in a map keyed by argument name: a required
 * int "stage", a required non-null OnBoarding "onboardingData" and an optional "backPressEnabled"
 * flag. It converts them to and from a Bundle or a SavedStateHandle. The two static readers throw
 * IllegalArgumentException when stage or onboardingData is missing, or when onboardingData is
 * null, and they fill backPressEnabled with false when it is absent. The nested Builder seeds or
 * copies its own map, and build() copies that map into a new instance. The key strings must match
 * in every method, and in OnBoardingFragmentDirections, for a round trip to work.
 */
package ru.jaltatec.app.ui.main.onBoarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.models.OnBoarding;

public class OnBoardingFragmentArgs implements NavArgs {
    /**
     * Raw map of boxed values. The getters cast and unbox, so they rely on each key they read
     * being present.
     */
    private final HashMap arguments = new HashMap();

    private OnBoardingFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later changes to a Builder's map do not reach an instance that
     * is already built.
     */
    private OnBoardingFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static OnBoardingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OnBoardingFragmentArgs __result = new OnBoardingFragmentArgs();
        // The class loader is set first so that the bundle can unpack the app's OnBoarding class
        // when it is read below.
        bundle.setClassLoader(OnBoardingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("stage")) {
            int stage;
            stage = bundle.getInt("stage");
            __result.arguments.put("stage", stage);
        } else {
            throw new IllegalArgumentException("Required argument \"stage\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("onboardingData")) {
            OnBoarding onboardingData;
            // The check depends only on the OnBoarding type, never on the value. A type that is
            // neither Parcelable nor Serializable always throws here, before the bundle value is
            // read.
            if (Parcelable.class.isAssignableFrom(OnBoarding.class) || Serializable.class.isAssignableFrom(OnBoarding.class)) {
                onboardingData = (OnBoarding) bundle.get("onboardingData");
            } else {
                throw new UnsupportedOperationException(OnBoarding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is refused, so onboardingData is never null
            // after this method.
            if (onboardingData == null) {
                throw new IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("onboardingData", onboardingData);
        } else {
            throw new IllegalArgumentException("Required argument \"onboardingData\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("backPressEnabled")) {
            boolean backPressEnabled;
            backPressEnabled = bundle.getBoolean("backPressEnabled");
            __result.arguments.put("backPressEnabled", backPressEnabled);
        } else {
            // An absent flag is stored as false, so all three keys are present once the method
            // returns.
            __result.arguments.put("backPressEnabled", false);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static OnBoardingFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        OnBoardingFragmentArgs __result = new OnBoardingFragmentArgs();
        if (savedStateHandle.contains("stage")) {
            int stage;
            // get returns an Object that is unboxed into int, so a stored value of another type
            // fails with a cast error.
            stage = savedStateHandle.get("stage");
            __result.arguments.put("stage", stage);
        } else {
            throw new IllegalArgumentException("Required argument \"stage\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("onboardingData")) {
            OnBoarding onboardingData;
            // Unlike fromBundle, this casts the stored object directly, with no Parcelable or
            // Serializable check first.
            onboardingData = (OnBoarding) savedStateHandle.get("onboardingData");
            if (onboardingData == null) {
                throw new IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("onboardingData", onboardingData);
        } else {
            throw new IllegalArgumentException("Required argument \"onboardingData\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("backPressEnabled")) {
            boolean backPressEnabled;
            backPressEnabled = savedStateHandle.get("backPressEnabled");
            __result.arguments.put("backPressEnabled", backPressEnabled);
        } else {
            __result.arguments.put("backPressEnabled", false);
        }
        return __result;
    }

    public int getStage() {
        return (int) arguments.get("stage");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OnBoarding getOnboardingData() {
        return (OnBoarding) arguments.get("onboardingData");
    }

    @SuppressWarnings("unchecked")
    public boolean getBackPressEnabled() {
        return (boolean) arguments.get("backPressEnabled");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written. An instance built without stage therefore
        // yields a bundle without it, and fromBundle would reject that bundle.
        if (arguments.containsKey("stage")) {
            int stage = (int) arguments.get("stage");
            __result.putInt("stage", stage);
        }
        if (arguments.containsKey("onboardingData")) {
            OnBoarding onboardingData = (OnBoarding) arguments.get("onboardingData");
            // The Parcelable branch is also taken for a null value, so null is written with
            // putParcelable and never reaches the Serializable cast.
            if (Parcelable.class.isAssignableFrom(OnBoarding.class) || onboardingData == null) {
                __result.putParcelable("onboardingData", (Parcelable) Parcelable.class.cast(onboardingData));
            } else if (Serializable.class.isAssignableFrom(OnBoarding.class)) {
                __result.putSerializable("onboardingData", (Serializable) Serializable.class.cast(onboardingData));
            } else {
                throw new UnsupportedOperationException(OnBoarding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("backPressEnabled")) {
            boolean backPressEnabled = (boolean) arguments.get("backPressEnabled");
            __result.putBoolean("backPressEnabled", backPressEnabled);
        } else {
            // The flag is always written, as false when unset, so a later fromBundle reads the
            // same value the getter reports.
            __result.putBoolean("backPressEnabled", false);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle with the same keys and branches, but writes into a new
        // SavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("stage")) {
            int stage = (int) arguments.get("stage");
            __result.set("stage", stage);
        }
        if (arguments.containsKey("onboardingData")) {
            OnBoarding onboardingData = (OnBoarding) arguments.get("onboardingData");
            if (Parcelable.class.isAssignableFrom(OnBoarding.class) || onboardingData == null) {
                __result.set("onboardingData", (Parcelable) Parcelable.class.cast(onboardingData));
            } else if (Serializable.class.isAssignableFrom(OnBoarding.class)) {
                __result.set("onboardingData", (Serializable) Serializable.class.cast(onboardingData));
            } else {
                throw new UnsupportedOperationException(OnBoarding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("backPressEnabled")) {
            boolean backPressEnabled = (boolean) arguments.get("backPressEnabled");
            __result.set("backPressEnabled", backPressEnabled);
        } else {
            __result.set("backPressEnabled", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnBoardingFragmentArgs that = (OnBoardingFragmentArgs) object;
        // Each argument is compared by presence first and then by value, so a missing key and a
        // present key never count as equal.
        if (arguments.containsKey("stage") != that.arguments.containsKey("stage")) {
            return false;
        }
        if (getStage() != that.getStage()) {
            return false;
        }
        if (arguments.containsKey("onboardingData") != that.arguments.containsKey("onboardingData")) {
            return false;
        }
        // onboardingData is compared with equals, and the null-safe form treats two nulls as
        // equal.
        if (getOnboardingData() != null ? !getOnboardingData().equals(that.getOnboardingData()) : that.getOnboardingData() != null) {
            return false;
        }
        if (arguments.containsKey("backPressEnabled") != that.arguments.containsKey("backPressEnabled")) {
            return false;
        }
        if (getBackPressEnabled() != that.getBackPressEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier hash. For example, stage 2, null data and flag true give
        // ((31·1+2)·31+0)·31+1 = 31714.
        result = 31 * result + getStage();
        result = 31 * result + (getOnboardingData() != null ? getOnboardingData().hashCode() : 0);
        result = 31 * result + (getBackPressEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OnBoardingFragmentArgs{"
                + "stage=" + getStage()
                + ", onboardingData=" + getOnboardingData()
                + ", backPressEnabled=" + getBackPressEnabled()
                + "}";
    }

    /**
     * Builder for creating or editing argument sets. Its constructors and setters keep the same
     * rule that onboardingData is non-null.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's map, so editing the builder leaves the
         * original unchanged.
         */
        public Builder(@NonNull OnBoardingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Stage and data are required up front. backPressEnabled stays unset until
         * setBackPressEnabled is called, and toBundle writes false for it while it is unset.
         */
        public Builder(int stage, @NonNull OnBoarding onboardingData) {
            this.arguments.put("stage", stage);
            if (onboardingData == null) {
                throw new IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("onboardingData", onboardingData);
        }

        @NonNull
        public OnBoardingFragmentArgs build() {
            // The constructor copies the map, so one builder can produce several independent
            // instances.
            OnBoardingFragmentArgs result = new OnBoardingFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setStage(int stage) {
            this.arguments.put("stage", stage);
            return this;
        }

        @NonNull
        public Builder setOnboardingData(@NonNull OnBoarding onboardingData) {
            if (onboardingData == null) {
                throw new IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("onboardingData", onboardingData);
            return this;
        }

        @NonNull
        public Builder setBackPressEnabled(boolean backPressEnabled) {
            this.arguments.put("backPressEnabled", backPressEnabled);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getStage() {
            return (int) arguments.get("stage");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OnBoarding getOnboardingData() {
            return (OnBoarding) arguments.get("onboardingData");
        }

        @SuppressWarnings("unchecked")
        public boolean getBackPressEnabled() {
            return (boolean) arguments.get("backPressEnabled");
        }
    }
}
