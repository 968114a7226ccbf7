/*
 * Builds the dependency graph for the ask-high-five screen and injects its fragment.
 * factory().create(dependencies) null-checks the dependencies, pairs them with a fresh module and
 * wires the providers once in initialize. Each inject call then hands the fragment a view-model
 * factory, analytics, a share helper and a navigation API. Analytics, navigation API and
 * application are read from the dependencies object when needed, with a null check on each read.
 */
package ru.jaltatec.high_five.askHighFive.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.high_five.askHighFive.presentation.AskHighFiveViewModel;
import ru.jaltatec.high_five.askHighFive.presentation.AskHighFiveViewModel_Factory;
import ru.jaltatec.high_five.askHighFive.presentation.AskHighFiveViewModel_Factory_Impl;
import ru.jaltatec.high_five.askHighFive.view.AskHighFiveFragment;
import ru.jaltatec.high_five.askHighFive.view.AskHighFiveFragment_MembersInjector;
import ru.jaltatec.high_five.main.ShareViewUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAskHighFiveScreenComponent {
  private DaggerAskHighFiveScreenComponent() {
  }

  public static AskHighFiveScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AskHighFiveScreenComponent.Factory {
    @Override
    public AskHighFiveScreenComponent create(AskHighFiveScreenDependencies dependencies) {
      // A null dependencies object fails here with NullPointerException rather than later during
      // injection.
      Preconditions.checkNotNull(dependencies);
      return new AskHighFiveScreenComponentImpl(new AskHighFiveScreenModule(), dependencies);
    }
  }

  private static final class AskHighFiveScreenComponentImpl implements AskHighFiveScreenComponent {
    private final AskHighFiveScreenComponentImpl askHighFiveScreenComponentImpl = this;

    private Provider<AskHighFiveViewModel.Factory> factoryProvider;

    private AskHighFiveViewModel_Factory askHighFiveViewModelProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<ShareViewUtils> providesShareHelperProvider;

    private final AskHighFiveScreenDependencies askHighFiveScreenDependencies;

    private AskHighFiveScreenComponentImpl(AskHighFiveScreenModule askHighFiveScreenModuleParam,
        AskHighFiveScreenDependencies askHighFiveScreenDependenciesParam) {
      this.askHighFiveScreenDependencies = askHighFiveScreenDependenciesParam;
      initialize(askHighFiveScreenModuleParam, askHighFiveScreenDependenciesParam);
    }

    private void initialize(final AskHighFiveScreenModule askHighFiveScreenModuleParam,
        final AskHighFiveScreenDependencies askHighFiveScreenDependenciesParam) {
      // The assignment to askHighFiveViewModelProvider happens inside the argument, so the same
      // instance is both kept in the field and passed to createFactoryProvider.
      this.factoryProvider = AskHighFiveViewModel_Factory_Impl.createFactoryProvider(askHighFiveViewModelProvider = AskHighFiveViewModel_Factory.create());
      this.getApplicationProvider = new GetApplicationProvider(askHighFiveScreenDependenciesParam);
      // DoubleCheck keeps the first result, so each component instance creates at most one
      // ShareViewUtils, and reads the application only once for it, however many fragments it
      // injects.
      this.providesShareHelperProvider = DoubleCheck.provider(AskHighFiveScreenModule_ProvidesShareHelperFactory.create(askHighFiveScreenModuleParam, getApplicationProvider));
    }

    @Override
    public void inject(AskHighFiveFragment fragment) {
      injectAskHighFiveFragment(fragment);
    }

    private AskHighFiveFragment injectAskHighFiveFragment(AskHighFiveFragment instance) {
      // Each member is set through its static injector method; analytics and navigation API are
      // fetched from the dependencies on every injection, while the share helper comes from the
      // memoized provider.
      AskHighFiveFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      AskHighFiveFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(askHighFiveScreenDependencies.getAnalytics()));
      AskHighFiveFragment_MembersInjector.injectShareHelper(instance, providesShareHelperProvider.get());
      AskHighFiveFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(askHighFiveScreenDependencies.getAskHighFiveNavigationApi()));
      return instance;
    }

    private static final class GetApplicationProvider implements Provider<Application> {
      private final AskHighFiveScreenDependencies askHighFiveScreenDependencies;

      GetApplicationProvider(AskHighFiveScreenDependencies askHighFiveScreenDependencies) {
        this.askHighFiveScreenDependencies = askHighFiveScreenDependencies;
      }

      @Override
      public Application get() {
        // Reads the application from the dependencies at each get call and throws
        // NullPointerException if it is null.
        return Preconditions.checkNotNullFromComponent(askHighFiveScreenDependencies.getApplication());
      }
    }
  }
}
