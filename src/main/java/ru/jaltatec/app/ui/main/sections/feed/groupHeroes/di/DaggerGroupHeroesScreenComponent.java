/*
 * Builds the object graph for the group heroes screen and uses it to fill a GroupHeroesFragment. A
 * caller gets a Factory from factory() and passes a GroupHeroesScreenDependencies to its create
 * method. The component's constructor wires the view-model factory chain once. Each inject call
 * then writes that view-model factory into the fragment, along with analytics and a JSON converter
 * taken from the dependencies.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.presentation.GroupHeroesViewModel;
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.presentation.GroupHeroesViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.presentation.GroupHeroesViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view.GroupHeroesFragment;
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view.GroupHeroesFragment_MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerGroupHeroesScreenComponent {
  // Private, so the class is reached only through factory().
  private DaggerGroupHeroesScreenComponent() {
  }

  public static GroupHeroesScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements GroupHeroesScreenComponent.Factory {
    @Override
    public GroupHeroesScreenComponent create(GroupHeroesScreenDependencies groupHeroesScreenDependencies) {
      // A null dependencies object fails here with a NullPointerException, before any component
      // exists.
      Preconditions.checkNotNull(groupHeroesScreenDependencies);
      return new GroupHeroesScreenComponentImpl(groupHeroesScreenDependencies);
    }
  }

  private static final class GroupHeroesScreenComponentImpl implements GroupHeroesScreenComponent {
    private final GroupHeroesScreenDependencies groupHeroesScreenDependencies;

    private final GroupHeroesScreenComponentImpl groupHeroesScreenComponentImpl = this;

    private GroupHeroesViewModel_Factory groupHeroesViewModelProvider;

    /**
     * Both fields are set once in initialize and kept for the component's lifetime.
     * factoryProvider wraps a single GroupHeroesViewModel_Factory_Impl, so every fragment injected
     * by this component gets that same factory object.
     */
    private Provider<GroupHeroesViewModel.Factory> factoryProvider;

    private GroupHeroesScreenComponentImpl(GroupHeroesScreenDependencies groupHeroesScreenDependenciesParam) {
      this.groupHeroesScreenDependencies = groupHeroesScreenDependenciesParam;
      // Runs before the component is returned to the caller, so factoryProvider is already set
      // when inject is first called.
      initialize(groupHeroesScreenDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GroupHeroesScreenDependencies groupHeroesScreenDependenciesParam) {
      this.groupHeroesViewModelProvider = GroupHeroesViewModel_Factory.create();
      this.factoryProvider = GroupHeroesViewModel_Factory_Impl.createFactoryProvider(groupHeroesViewModelProvider);
    }

    @Override
    public void inject(GroupHeroesFragment fragment) {
      injectGroupHeroesFragment(fragment);
    }

    private GroupHeroesFragment injectGroupHeroesFragment(GroupHeroesFragment instance) {
      GroupHeroesFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // Analytics and the JSON converter are read from the dependencies on each injection, not
      // cached. A null return throws a NullPointerException instead of leaving the field empty.
      GroupHeroesFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(groupHeroesScreenDependencies.getAnalytics()));
      GroupHeroesFragment_MembersInjector.injectJsonConverter(instance, Preconditions.checkNotNullFromComponent(groupHeroesScreenDependencies.getJsonConverter()));
      return instance;
    }
  }
}
