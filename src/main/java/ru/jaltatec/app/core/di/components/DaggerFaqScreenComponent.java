/*
 * Wires the FAQ screen so that a FaqFragment receives analytics and a FaqViewModel.Factory. The
 * constructor builds five providers, each reading one object from the FaqScreenDependencies on
 * every get(). It hands them to FaqViewModel_Factory and wraps that in a provider of the view
 * model factory the fragment uses. Apart from analytics, the dependencies are reached through
 * these providers and are not read when inject runs.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.FaqScreenDependencies;
import ru.jaltatec.app.ui.main.sections.profile.faq.presentation.FaqViewModel;
import ru.jaltatec.app.ui.main.sections.profile.faq.presentation.FaqViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.profile.faq.presentation.FaqViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.sections.profile.faq.repository.IFaqRepository;
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqFragment;
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqFragment_MembersInjector;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

@SuppressWarnings("unchecked")
public final class DaggerFaqScreenComponent {
  private DaggerFaqScreenComponent() {
  }

  public static FaqScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FaqScreenComponent.Factory {
    @Override
    public FaqScreenComponent create(FaqScreenDependencies faqScreenDependencies) {
      // A null dependencies object fails here with a NullPointerException, before any provider is
      // built.
      Preconditions.checkNotNull(faqScreenDependencies);
      return new FaqScreenComponentImpl(faqScreenDependencies);
    }
  }

  private static final class FaqScreenComponentImpl implements FaqScreenComponent {
    private final FaqScreenComponentImpl faqScreenComponentImpl = this;

    /**
     * This field and the other provider fields are assigned only in initialize, which the
     * constructor calls, so inject always sees them set.
     */
    private Provider<IFaqRepository> getFaqRepositoryProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<SettingsRepository> getSettingsRepositoryProvider;

    private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

    private Provider<Context> getApplicationContextProvider;

    /**
     * Holds the five providers and is the source from which factoryProvider is built.
     */
    private FaqViewModel_Factory faqViewModelProvider;

    /**
     * Not wrapped in DoubleCheck, so the component adds no caching of its own. Whether repeated
     * get() calls return the same factory depends on createFactoryProvider.
     */
    private Provider<FaqViewModel.Factory> factoryProvider;

    private final FaqScreenDependencies faqScreenDependencies;

    private FaqScreenComponentImpl(FaqScreenDependencies faqScreenDependenciesParam) {
      this.faqScreenDependencies = faqScreenDependenciesParam;
      initialize(faqScreenDependenciesParam);
    }

    /**
     * Defers the repository lookup to each get(), so a null result throws a NullPointerException
     * there rather than when the component is created. The four classes below repeat this for the
     * retry manager, settings repository, subscription state provider and application context.
     */
    private static final class GetFaqRepositoryProvider implements Provider<IFaqRepository> {
      private final FaqScreenDependencies faqScreenDependencies;

      GetFaqRepositoryProvider(FaqScreenDependencies faqScreenDependencies) {
        this.faqScreenDependencies = faqScreenDependencies;
      }

      @Override
      public IFaqRepository get() {
        return Preconditions.checkNotNullFromComponent(faqScreenDependencies.getFaqRepository());
      }
    }

    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final FaqScreenDependencies faqScreenDependencies;

      GetRetryManagerProvider(FaqScreenDependencies faqScreenDependencies) {
        this.faqScreenDependencies = faqScreenDependencies;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(faqScreenDependencies.getRetryManager());
      }
    }

    private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final FaqScreenDependencies faqScreenDependencies;

      GetSettingsRepositoryProvider(FaqScreenDependencies faqScreenDependencies) {
        this.faqScreenDependencies = faqScreenDependencies;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(faqScreenDependencies.getSettingsRepository());
      }
    }

    private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
      private final FaqScreenDependencies faqScreenDependencies;

      GetSubscriptionStateProviderProvider(FaqScreenDependencies faqScreenDependencies) {
        this.faqScreenDependencies = faqScreenDependencies;
      }

      @Override
      public ISubscriptionStateProvider get() {
        return Preconditions.checkNotNullFromComponent(faqScreenDependencies.getSubscriptionStateProvider());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final FaqScreenDependencies faqScreenDependencies;

      GetApplicationContextProvider(FaqScreenDependencies faqScreenDependencies) {
        this.faqScreenDependencies = faqScreenDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(faqScreenDependencies.getApplicationContext());
      }
    }

    /**
     * The five providers must exist before FaqViewModel_Factory.create receives them, and
     * faqViewModelProvider must exist before createFactoryProvider wraps it, which fixes the order
     * of these assignments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FaqScreenDependencies faqScreenDependenciesParam) {
      this.getFaqRepositoryProvider = new GetFaqRepositoryProvider(faqScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(faqScreenDependenciesParam);
      this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(faqScreenDependenciesParam);
      this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(faqScreenDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(faqScreenDependenciesParam);
      this.faqViewModelProvider = FaqViewModel_Factory.create(getFaqRepositoryProvider, getRetryManagerProvider, getSettingsRepositoryProvider, getSubscriptionStateProvider, getApplicationContextProvider);
      this.factoryProvider = FaqViewModel_Factory_Impl.createFactoryProvider(faqViewModelProvider);
    }

    @Override
    public void inject(FaqFragment faqFragment) {
      injectFaqFragment(faqFragment);
    }

    private FaqFragment injectFaqFragment(FaqFragment instance) {
      // Analytics is read straight from the dependencies on each injection. A null value stops
      // injection before the view model factory is set.
      FaqFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(faqScreenDependencies.getAnalytics()));
      // Asks the factory provider on every injection. The fragment receives a factory object
      // rather than a FaqViewModel.
      FaqFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }
  }
}
