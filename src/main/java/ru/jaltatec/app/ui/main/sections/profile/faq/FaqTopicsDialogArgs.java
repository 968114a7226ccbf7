/*
 * Carries the FAQ topics dialog's one required argument, a TopicsWrapper stored under the key
 * "topicsWrapper". It is read from a Bundle or SavedStateHandle when the dialog opens, assembled
 * by callers through Builder, and written back with toBundle or toSavedStateHandle. Missing or
 * null values make the factories and builder throw, so public construction always yields an
 * instance holding a wrapper. Equality, hashing and toString depend only on that wrapper.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FaqTopicsDialogArgs implements NavArgs {
    /**
     * Raw map from argument name to value; getters cast the stored object back to TopicsWrapper.
     */
    private final HashMap arguments = new HashMap();

    private FaqTopicsDialogArgs() {
    }

    /**
     * Takes a shallow copy of the builder's map: the map is new, but the TopicsWrapper inside is
     * the same object.
     */
    private FaqTopicsDialogArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Fails fast in three steps: the key is absent, the wrapper type is neither Parcelable nor
     * Serializable, or the stored value is null. Only when all three checks pass is the populated
     * instance returned.
     */
    @SuppressWarnings("unchecked")
    public static FaqTopicsDialogArgs fromBundle(Bundle bundle) {
        FaqTopicsDialogArgs faqTopicsDialogArgs = new FaqTopicsDialogArgs();
        // Without the app's class loader, reading a parcelled TopicsWrapper back out of the bundle
        // may fail to find its class.
        bundle.setClassLoader(FaqTopicsDialogArgs.class.getClassLoader());
        if (bundle.containsKey("topicsWrapper")) {
            if (Parcelable.class.isAssignableFrom(FaqTopicsDialog.TopicsWrapper.class) || Serializable.class.isAssignableFrom(FaqTopicsDialog.TopicsWrapper.class)) {
                // This cast throws ClassCastException if the key holds some other type.
                FaqTopicsDialog.TopicsWrapper topicsWrapper = (FaqTopicsDialog.TopicsWrapper) bundle.get("topicsWrapper");
                if (topicsWrapper != null) {
                    faqTopicsDialogArgs.arguments.put("topicsWrapper", topicsWrapper);
                    return faqTopicsDialogArgs;
                }
                throw new IllegalArgumentException("Argument \"topicsWrapper\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(FaqTopicsDialog.TopicsWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"topicsWrapper\" is missing and does not have an android:defaultValue");
    }

    /**
     * Enforces the same rule that the value must be present and non-null, but does no class-loader
     * setup or type-capability test.
     */
    public static FaqTopicsDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FaqTopicsDialogArgs faqTopicsDialogArgs = new FaqTopicsDialogArgs();
        if (savedStateHandle.contains("topicsWrapper")) {
            FaqTopicsDialog.TopicsWrapper topicsWrapper = (FaqTopicsDialog.TopicsWrapper) savedStateHandle.get("topicsWrapper");
            if (topicsWrapper != null) {
                faqTopicsDialogArgs.arguments.put("topicsWrapper", topicsWrapper);
                return faqTopicsDialogArgs;
            }
            throw new IllegalArgumentException("Argument \"topicsWrapper\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"topicsWrapper\" is missing and does not have an android:defaultValue");
    }

    /**
     * Null only for an instance lacking the key, which no public path produces.
     */
    public FaqTopicsDialog.TopicsWrapper getTopicsWrapper() {
        return (FaqTopicsDialog.TopicsWrapper) this.arguments.get("topicsWrapper");
    }

    /**
     * Empty map gives an empty Bundle; otherwise the wrapper goes under the key fromBundle
     * expects.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("topicsWrapper")) {
            FaqTopicsDialog.TopicsWrapper topicsWrapper = (FaqTopicsDialog.TopicsWrapper) this.arguments.get("topicsWrapper");
            // The choice rests on the declared type, with Parcelable tried first; null takes the
            // Parcelable path since casting null never fails.
            if (Parcelable.class.isAssignableFrom(FaqTopicsDialog.TopicsWrapper.class) || topicsWrapper == null) {
                bundle.putParcelable("topicsWrapper", (Parcelable) Parcelable.class.cast(topicsWrapper));
            } else if (Serializable.class.isAssignableFrom(FaqTopicsDialog.TopicsWrapper.class)) {
                bundle.putSerializable("topicsWrapper", (Serializable) Serializable.class.cast(topicsWrapper));
            } else {
                throw new UnsupportedOperationException(FaqTopicsDialog.TopicsWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Uses the same branch order as toBundle, but stores into a fresh SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("topicsWrapper")) {
            FaqTopicsDialog.TopicsWrapper topicsWrapper = (FaqTopicsDialog.TopicsWrapper) this.arguments.get("topicsWrapper");
            if (Parcelable.class.isAssignableFrom(FaqTopicsDialog.TopicsWrapper.class) || topicsWrapper == null) {
                savedStateHandle.set("topicsWrapper", (Parcelable) Parcelable.class.cast(topicsWrapper));
            } else if (Serializable.class.isAssignableFrom(FaqTopicsDialog.TopicsWrapper.class)) {
                savedStateHandle.set("topicsWrapper", (Serializable) Serializable.class.cast(topicsWrapper));
            } else {
                throw new UnsupportedOperationException(FaqTopicsDialog.TopicsWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FaqTopicsDialogArgs faqTopicsDialogArgs = (FaqTopicsDialogArgs) obj;
        // Differing key presence makes the two unequal at once, before the wrappers are compared
        // with the wrapper's equals.
        if (this.arguments.containsKey("topicsWrapper") != faqTopicsDialogArgs.arguments.containsKey("topicsWrapper")) {
            return false;
        }
        if (getTopicsWrapper() != null) {
            if (!getTopicsWrapper().equals(faqTopicsDialogArgs.getTopicsWrapper())) {
                return false;
            }
        } else if (faqTopicsDialogArgs.getTopicsWrapper() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 31 plus the wrapper hash, or 0 for it when absent, so a wrapper hashing to 10 gives 41.
        return 31 + (getTopicsWrapper() != null ? getTopicsWrapper().hashCode() : 0);
    }

    public String toString() {
        return "FaqTopicsDialogArgs{topicsWrapper=" + getTopicsWrapper() + "}";
    }

    /**
     * Lets callers copy existing args or start from a wrapper, change the wrapper, and build fresh
     * instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copying the map keeps this builder's edits away from the source instance.
         */
        public Builder(FaqTopicsDialogArgs faqTopicsDialogArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(faqTopicsDialogArgs.arguments);
        }

        /**
         * Null is refused here, so a builder made this way always holds the key.
         */
        public Builder(FaqTopicsDialog.TopicsWrapper topicsWrapper) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (topicsWrapper != null) {
                hashMap.put("topicsWrapper", topicsWrapper);
                return;
            }
            throw new IllegalArgumentException("Argument \"topicsWrapper\" is marked as non-null but was passed a null value.");
        }

        /**
         * Every call returns a separate instance that copies the map as it is now.
         */
        public FaqTopicsDialogArgs build() {
            return new FaqTopicsDialogArgs(this.arguments);
        }

        /**
         * Chainable; throws on null without touching the stored value.
         */
        public Builder setTopicsWrapper(FaqTopicsDialog.TopicsWrapper topicsWrapper) {
            if (topicsWrapper != null) {
                this.arguments.put("topicsWrapper", topicsWrapper);
                return this;
            }
            throw new IllegalArgumentException("Argument \"topicsWrapper\" is marked as non-null but was passed a null value.");
        }

        /**
         * Never null here, because both constructors and the setter require a value.
         */
        public FaqTopicsDialog.TopicsWrapper getTopicsWrapper() {
            return (FaqTopicsDialog.TopicsWrapper) this.arguments.get("topicsWrapper");
        }
    }
}
