/*
 * Builds the component that injects WeeklyDayBookFragment from a WeeklyDayBookScreenDependencies
 * object. The factory checks that object and passes it, with a new WeeklyDayBookScreenModule, to
 * the component. The component's initialize wires six small providers, each forwarding to one
 * dependencies getter, into the module's presenter factory. That factory is wrapped by
 * DoubleCheck, so the presenter is built once per component and reused by later inject calls. The
 * review manager and analytics, by contrast, are read from the dependencies again on every inject.
 */
package ru.jaltatec.app.core.di.components;

import com.google.android.play.core.review.ReviewManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.core.di.dependencies.WeeklyDayBookScreenDependencies;
import ru.jaltatec.app.ui.main.sections.daybook.presenter.WeeklyDayBookPresenter;
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository;
import ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment;
import ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment_MembersInjector;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.core.utils.SferumSelectedChatProvider;

public final class DaggerWeeklyDayBookScreenComponent {
  private DaggerWeeklyDayBookScreenComponent() {
  }

  public static WeeklyDayBookScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements WeeklyDayBookScreenComponent.Factory {
    @Override
    public WeeklyDayBookScreenComponent create(WeeklyDayBookScreenDependencies dependencies) {
      // Throws NullPointerException on a null argument. The module takes no input and is created
      // fresh for each component.
      Preconditions.checkNotNull(dependencies);
      return new WeeklyDayBookScreenComponentImpl(new WeeklyDayBookScreenModule(), dependencies);
    }
  }

  private static final class WeeklyDayBookScreenComponentImpl implements WeeklyDayBookScreenComponent {
    /**
     * Kept because the review manager and analytics are fetched at inject time rather than through
     * providers.
     */
    private final WeeklyDayBookScreenDependencies dependencies;

    private final WeeklyDayBookScreenComponentImpl weeklyDayBookScreenComponentImpl = this;

    /**
     * Each of these providers calls its dependencies getter on every get(). Because the presenter
     * is cached, they are read only when the presenter is first built.
     */
    private Provider<DayBookRepository> getDayBookRepositoryProvider;

    private Provider<SettingsRepository> getSettingsRepositoryProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<SferumSelectedChatProvider> getSferumSelectedChatProvider;

    /**
     * Holds the DoubleCheck wrapper, so the presenter it returns is the same instance for the
     * component's lifetime.
     */
    private Provider<WeeklyDayBookPresenter> providesWeeklyDayBookPresenterProvider;

    private WeeklyDayBookScreenComponentImpl(WeeklyDayBookScreenModule weeklyDayBookScreenModuleParam,
        WeeklyDayBookScreenDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      // The module is used only inside initialize and is not stored; the presenter factory keeps
      // the reference it needs.
      initialize(weeklyDayBookScreenModuleParam, dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeeklyDayBookScreenModule weeklyDayBookScreenModuleParam,
        final WeeklyDayBookScreenDependencies dependenciesParam) {
      // These providers are assigned before the presenter factory below because that factory
      // captures them as arguments. Moving that line up would pass null providers into it.
      this.getDayBookRepositoryProvider = new GetDayBookRepositoryProvider(dependenciesParam);
      this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(dependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(dependenciesParam);
      this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(dependenciesParam);
      this.getContextPersonProvider = new GetContextPersonProviderProvider(dependenciesParam);
      this.getSferumSelectedChatProvider = new GetSferumSelectedChatProviderProvider(dependenciesParam);
      // DoubleCheck creates the presenter lazily on the first get() and returns that same instance
      // afterwards, locking so that concurrent first calls still build only one. For example,
      // injecting two fragments through one component gives both the same presenter, while a
      // second component gives a new one.
      this.providesWeeklyDayBookPresenterProvider = DoubleCheck.provider(WeeklyDayBookScreenModule_ProvidesWeeklyDayBookPresenterFactory.create(weeklyDayBookScreenModuleParam, getDayBookRepositoryProvider, getSettingsRepositoryProvider, getRetryManagerProvider, getSubscriptionStateProvider, getContextPersonProvider, getSferumSelectedChatProvider));
    }

    @Override
    public void inject(WeeklyDayBookFragment fragment) {
      injectWeeklyDayBookFragment(fragment);
    }

    /**
     * The presenter is assigned first, and the first inject is the one that builds it. A null
     * among its six inputs then throws before the review manager and analytics are read, leaving
     * nothing assigned. A null review manager, by contrast, leaves the presenter already set.
     */
    private WeeklyDayBookFragment injectWeeklyDayBookFragment(WeeklyDayBookFragment instance) {
      WeeklyDayBookFragment_MembersInjector.injectPresenter(instance, providesWeeklyDayBookPresenterProvider.get());
      WeeklyDayBookFragment_MembersInjector.injectReviewManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getReviewManager()));
      WeeklyDayBookFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      return instance;
    }

    /**
     * Defers the getDayBookRepository call until get() and turns a null return into a
     * NullPointerException.
     */
    private static final class GetDayBookRepositoryProvider implements Provider<DayBookRepository> {
      private final WeeklyDayBookScreenDependencies dependencies;

      GetDayBookRepositoryProvider(WeeklyDayBookScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DayBookRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDayBookRepository());
      }
    }

    /**
     * Same forwarding for the settings repository: each get() asks the dependencies object again.
     */
    private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final WeeklyDayBookScreenDependencies dependencies;

      GetSettingsRepositoryProvider(WeeklyDayBookScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSettingsRepository());
      }
    }

    /**
     * Forwards to getRetryManager on each get(), rejecting null.
     */
    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final WeeklyDayBookScreenDependencies dependencies;

      GetRetryManagerProvider(WeeklyDayBookScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRetryManager());
      }
    }

    /**
     * Forwards to getSubscriptionStateProvider on each get(), rejecting null.
     */
    private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
      private final WeeklyDayBookScreenDependencies dependencies;

      GetSubscriptionStateProviderProvider(WeeklyDayBookScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ISubscriptionStateProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionStateProvider());
      }
    }

    /**
     * Forwards to getContextPersonProvider on each get(), rejecting null.
     */
    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final WeeklyDayBookScreenDependencies dependencies;

      GetContextPersonProviderProvider(WeeklyDayBookScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContextPersonProvider());
      }
    }

    /**
     * Forwards to getSferumSelectedChatProvider on each get(), rejecting null.
     */
    private static final class GetSferumSelectedChatProviderProvider implements Provider<SferumSelectedChatProvider> {
      private final WeeklyDayBookScreenDependencies dependencies;

      GetSferumSelectedChatProviderProvider(WeeklyDayBookScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SferumSelectedChatProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSferumSelectedChatProvider());
      }
    }
  }
}
