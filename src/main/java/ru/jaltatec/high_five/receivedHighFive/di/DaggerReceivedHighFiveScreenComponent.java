/*
 * Builds the objects for the received-high-five screen from one ReceivedHighFiveDependencies
 * instance. The factory rejects null dependencies and hands them to the component, whose
 * constructor wires a repository provider into the view-model factory chain once. Each inject call
 * then fills the fragment's analytics and view-model factory fields from that wiring. The
 * repository is not fetched during wiring: it is read from the dependencies each time its
 * provider's get runs, which happens once per view model created.
 */
package ru.jaltatec.high_five.receivedHighFive.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.high_five.receivedHighFive.presentation.ReceivedHighFiveViewModel;
import ru.jaltatec.high_five.receivedHighFive.presentation.ReceivedHighFiveViewModel_Factory;
import ru.jaltatec.high_five.receivedHighFive.presentation.ReceivedHighFiveViewModel_Factory_Impl;
import ru.jaltatec.high_five.receivedHighFive.view.ReceivedHighFiveFragment;
import ru.jaltatec.high_five.receivedHighFive.view.ReceivedHighFiveFragment_MembersInjector;
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveRepository;

@SuppressWarnings({
        "null"
})
public final class DaggerReceivedHighFiveScreenComponent {
    private DaggerReceivedHighFiveScreenComponent() {
    }

    // Each call returns a new stateless Factory, so callers can build several independent
    // components from different dependencies.
    public static ReceivedHighFiveScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ReceivedHighFiveScreenComponent.Factory {
        @Override
        public ReceivedHighFiveScreenComponent create(
                ReceivedHighFiveDependencies receivedHighFiveDependencies) {
            // Rejects null here, at creation, rather than later inside a provider when the
            // fragment is injected.
            Preconditions.checkNotNull(receivedHighFiveDependencies);
            return new ReceivedHighFiveScreenComponentImpl(receivedHighFiveDependencies);
        }
    }

    private static final class ReceivedHighFiveScreenComponentImpl implements
            ReceivedHighFiveScreenComponent {
        private final ReceivedHighFiveDependencies receivedHighFiveDependencies;

        private final ReceivedHighFiveScreenComponentImpl receivedHighFiveScreenComponentImpl = this;

        private Provider<HighFiveRepository> getHighFiveRepositoryProvider;

        private ReceivedHighFiveViewModel_Factory receivedHighFiveViewModelProvider;

        private Provider<ReceivedHighFiveViewModel.Factory> factoryProvider;

        private ReceivedHighFiveScreenComponentImpl(
                ReceivedHighFiveDependencies receivedHighFiveDependencies) {

            this.receivedHighFiveDependencies = receivedHighFiveDependencies;
            initialize(receivedHighFiveDependencies);
        }

        /**
         * Order matters: each step wraps the provider built on the step before, so reordering
         * would pass a null field into create.
         */
        private void initialize(ReceivedHighFiveDependencies receivedHighFiveDependencies) {
            this.getHighFiveRepositoryProvider = new GetHighFiveRepositoryProvider(receivedHighFiveDependencies);
            this.receivedHighFiveViewModelProvider = ReceivedHighFiveViewModel_Factory.create(getHighFiveRepositoryProvider);
            this.factoryProvider = ReceivedHighFiveViewModel_Factory_Impl.createFactoryProvider(receivedHighFiveViewModelProvider);
        }

        @Override
        public void inject(ReceivedHighFiveFragment receivedHighFiveFragment) {
            injectReceivedHighFiveFragment(receivedHighFiveFragment);
        }

        private ReceivedHighFiveFragment injectReceivedHighFiveFragment(
                ReceivedHighFiveFragment instance) {
            // Analytics is read from the dependencies at every injection, and
            // checkNotNullFromComponent throws if the dependencies return null.
            ReceivedHighFiveFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(receivedHighFiveDependencies.getAnalytics()));
            // factoryProvider wraps a single instance, so every fragment injected by this
            // component receives the same factory object.
            ReceivedHighFiveFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            return instance;
        }

        /**
         * Adapts the dependencies' getter into a Provider so the view-model factory asks for the
         * repository only when it builds a view model, not when the component is wired.
         */
        private static final class GetHighFiveRepositoryProvider implements Provider<HighFiveRepository> {
            private final ReceivedHighFiveDependencies receivedHighFiveDependencies;

            GetHighFiveRepositoryProvider(
                    ReceivedHighFiveDependencies receivedHighFiveDependencies) {
                this.receivedHighFiveDependencies = receivedHighFiveDependencies;
            }

            @Override
            public HighFiveRepository get() {
                return Preconditions.checkNotNullFromComponent(receivedHighFiveDependencies.getHighFiveRepository());
            }
        }
    }
}
