/*
 * Builds the payment screen's object graph from a PaymentScreenDependencies object and hands it to
 * a PaymentFragment. A caller gets a factory from factory(), passes the dependencies to create,
 * and then calls inject on the fragment. The component keeps only the dependencies object and asks
 * it for each collaborator at the moment of injection. Nothing is cached, so every inject call
 * builds a new PaymentPresenter and reads analytics from the dependencies again.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.PaymentScreenDependencies;
import ru.jaltatec.app.ui.payments.presenter.PaymentPresenter;
import ru.jaltatec.app.ui.payments.view.PaymentFragment;
import ru.jaltatec.app.ui.payments.view.PaymentFragment_MembersInjector;

@SuppressWarnings("unused")
public final class DaggerPaymentScreenComponent {
    /**
     * The constructor is private, so the class is used only through the static factory() method.
     */
    private DaggerPaymentScreenComponent() {
    }

    /**
     * Returns a new factory on each call; the factory holds no state, so any one of them can
     * create components.
     */
    public static PaymentScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements PaymentScreenComponent.Factory {
        @Override
        public PaymentScreenComponent create(PaymentScreenDependencies dependencies) {
            // A null dependencies object fails here with a NullPointerException, so a component
            // never holds null and later getter calls cannot fail on it.
            Preconditions.checkNotNull(dependencies);
            return new PaymentScreenComponentImpl(dependencies);
        }
    }

    private static final class PaymentScreenComponentImpl implements PaymentScreenComponent {
        private final PaymentScreenDependencies paymentScreenDependencies;

        private final PaymentScreenComponentImpl paymentScreenComponentImpl = this;

        private PaymentScreenComponentImpl(PaymentScreenDependencies paymentScreenDependenciesParam) {
            this.paymentScreenDependencies = paymentScreenDependenciesParam;
        }

        /**
         * Each call builds a new presenter from seven collaborators taken from the dependencies in
         * constructor order. checkNotNullFromComponent throws NullPointerException if any getter
         * returns null, so the presenter never receives a null argument.
         */
        private PaymentPresenter paymentPresenter() {
            return new PaymentPresenter(Preconditions.checkNotNullFromComponent(paymentScreenDependencies.getPaymentRepository()), Preconditions.checkNotNullFromComponent(paymentScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(paymentScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(paymentScreenDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(paymentScreenDependencies.getJsonConverter()), Preconditions.checkNotNullFromComponent(paymentScreenDependencies.getContextPersonProvider()), Preconditions.checkNotNullFromComponent(paymentScreenDependencies.getAnalytics()));
        }

        @Override
        public void inject(PaymentFragment fragment) {
            injectPaymentFragment(fragment);
        }

        /**
         * Analytics is set before the presenter is built and set. Both go through getAnalytics
         * separately, so the fragment and the presenter each get whatever that getter returns on
         * its own call. The method returns the same fragment it was given.
         */
        private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
            PaymentFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(paymentScreenDependencies.getAnalytics()));
            PaymentFragment_MembersInjector.injectPresenter(instance, paymentPresenter());
            return instance;
        }
    }
}
