/*
 * Wires the settings screen, which uses a view-model factory instead of a presenter. The
 * constructor runs initialize, which chains three providers: one that reads the SettingsRepository
 * from the dependencies, a SettingViewModel_Factory built over it, and a provider of
 * SettingViewModel.Factory made from that. inject then gives the fragment analytics and the
 * view-model factory taken from the end of that chain.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.SettingsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingViewModel;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsFragment;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsFragment_MembersInjector;
import ru.jaltatec.core.repository.SettingsRepository;

public final class DaggerSettingsScreenComponent {
  private DaggerSettingsScreenComponent() {
  }

  public static SettingsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SettingsScreenComponent.Factory {
    @Override
    public SettingsScreenComponent create(SettingsScreenDependencies settingsScreenDependencies) {
      Preconditions.checkNotNull(settingsScreenDependencies);
      return new SettingsScreenComponentImpl(settingsScreenDependencies);
    }
  }

  private static final class SettingsScreenComponentImpl implements SettingsScreenComponent {
    private final SettingsScreenDependencies settingsScreenDependencies;

    private final SettingsScreenComponentImpl settingsScreenComponentImpl = this;

    private Provider<SettingViewModel.Factory> factoryProvider;

    private Provider<SettingsRepository> getSettingsRepositoryProvider;

    private SettingViewModel_Factory settingViewModelProvider;

    private SettingsScreenComponentImpl(
        SettingsScreenDependencies settingsScreenDependenciesParam) {
      this.settingsScreenDependencies = settingsScreenDependenciesParam;
      // initialize must run in the constructor because inject reads factoryProvider, which stays
      // null until then.
      initialize(settingsScreenDependenciesParam);

    }

    private void initialize(final SettingsScreenDependencies settingsScreenDependenciesParam) {
      // Order matters here. Each provider is built from the one created on the line before, so the
      // repository provider must exist before the view-model factory, and that factory before
      // factoryProvider.
      this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(settingsScreenDependenciesParam);
      this.settingViewModelProvider = SettingViewModel_Factory.create(getSettingsRepositoryProvider);
      this.factoryProvider = SettingViewModel_Factory_Impl.createFactoryProvider(settingViewModelProvider);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(settingsScreenDependencies.getAnalytics()));
      // The repository is not read here. It is fetched through GetSettingsRepositoryProvider
      // whenever the chain calls that provider's get.
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Adapts the dependencies getter to a Provider so the view-model factory can fetch the
     * repository on demand. Each get calls the getter again and throws if it returns null.
     */
    private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final SettingsScreenDependencies settingsScreenDependencies;

      GetSettingsRepositoryProvider(SettingsScreenDependencies settingsScreenDependencies) {
        this.settingsScreenDependencies = settingsScreenDependencies;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(settingsScreenDependencies.getSettingsRepository());
      }
    }
  }
}
