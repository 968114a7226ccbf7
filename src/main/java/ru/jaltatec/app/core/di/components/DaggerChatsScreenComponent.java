/*
 * Builds the object graph for the chats screen and fills a ChatsFragment with analytics and a
 * presenter. A caller gets a Factory from factory(), passes a ChatsScreenDependencies to create,
 * and then calls inject on the returned component. The constructor wires four providers that each
 * read one object from the dependencies, plus a presenter provider that is built on them and keeps
 * its first result. Because that presenter provider belongs to the component instance, every
 * fragment injected through one component shares a single presenter, while a new component yields
 * a new one.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.ChatsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.communication.chat.presenter.ChatsPresenter;
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ChatsFragment;
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ChatsFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository;
import ru.jaltatec.chat.main.v2.ChatDispatcher;
import ru.jaltatec.core.INewContentIndicatorsProvider;
import ru.jaltatec.core.repository.SettingsRepository;

@SuppressWarnings("unchecked")
public final class DaggerChatsScreenComponent {
  private DaggerChatsScreenComponent() {
  }

  public static ChatsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChatsScreenComponent.Factory {
    @Override
    public ChatsScreenComponent create(ChatsScreenDependencies chatsScreenDependencies) {
      // A null dependencies object fails here with a NullPointerException, before any component or
      // provider exists.
      Preconditions.checkNotNull(chatsScreenDependencies);
      // Each component gets its own module instance, so nothing held by the module is shared
      // between components.
      return new ChatsScreenComponentImpl(new ChatsScreenModule(), chatsScreenDependencies);
    }
  }

  private static final class ChatsScreenComponentImpl implements ChatsScreenComponent {
    private final ChatsScreenComponentImpl chatsScreenComponentImpl = this;

    private Provider<ChatDispatcher> getChatDispatcherProvider;

    private Provider<ChatsRemoteRepository> getRemoteRepositoryProvider;

    private Provider<SettingsRepository> getSettingsRepositoryProvider;

    private Provider<INewContentIndicatorsProvider> getNewContentIndicatorsProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the presenter from the four providers
     * above and every later call returns that same object.
     */
    private Provider<ChatsPresenter> provideChatPresenterProvider;

    private final ChatsScreenDependencies chatsScreenDependencies;

    private ChatsScreenComponentImpl(ChatsScreenModule chatsScreenModuleParam,
        ChatsScreenDependencies chatsScreenDependenciesParam) {
      this.chatsScreenDependencies = chatsScreenDependenciesParam;
      initialize(chatsScreenModuleParam, chatsScreenDependenciesParam);
    }

    /**
     * Reads the dispatcher from the dependencies on every get() rather than once, so a null from
     * the getter makes checkNotNullFromComponent throw a NullPointerException only at that moment.
     * The three classes below follow the same pattern for their own getter.
     */
    private static final class GetChatDispatcherProvider implements Provider<ChatDispatcher> {
      private final ChatsScreenDependencies chatsScreenDependencies;

      GetChatDispatcherProvider(ChatsScreenDependencies chatsScreenDependencies) {
        this.chatsScreenDependencies = chatsScreenDependencies;
      }

      @Override
      public ChatDispatcher get() {
        return Preconditions.checkNotNullFromComponent(chatsScreenDependencies.getChatDispatcher());
      }
    }

    private static final class GetRemoteRepositoryProvider implements Provider<ChatsRemoteRepository> {
      private final ChatsScreenDependencies chatsScreenDependencies;

      GetRemoteRepositoryProvider(ChatsScreenDependencies chatsScreenDependencies) {
        this.chatsScreenDependencies = chatsScreenDependencies;
      }

      @Override
      public ChatsRemoteRepository get() {
        return Preconditions.checkNotNullFromComponent(chatsScreenDependencies.getRemoteRepository());
      }
    }

    private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final ChatsScreenDependencies chatsScreenDependencies;

      GetSettingsRepositoryProvider(ChatsScreenDependencies chatsScreenDependencies) {
        this.chatsScreenDependencies = chatsScreenDependencies;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(chatsScreenDependencies.getSettingsRepository());
      }
    }

    private static final class GetNewContentIndicatorsProviderProvider implements Provider<INewContentIndicatorsProvider> {
      private final ChatsScreenDependencies chatsScreenDependencies;

      GetNewContentIndicatorsProviderProvider(ChatsScreenDependencies chatsScreenDependencies) {
        this.chatsScreenDependencies = chatsScreenDependencies;
      }

      @Override
      public INewContentIndicatorsProvider get() {
        return Preconditions.checkNotNullFromComponent(chatsScreenDependencies.getNewContentIndicatorsProvider());
      }
    }

    /**
     * Must run before any inject call, which the constructor ensures. The four pass-through
     * providers are assigned first because the presenter factory takes them as arguments, and
     * DoubleCheck holds off building the presenter until its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChatsScreenModule chatsScreenModuleParam,
        final ChatsScreenDependencies chatsScreenDependenciesParam) {
      this.getChatDispatcherProvider = new GetChatDispatcherProvider(chatsScreenDependenciesParam);
      this.getRemoteRepositoryProvider = new GetRemoteRepositoryProvider(chatsScreenDependenciesParam);
      this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(chatsScreenDependenciesParam);
      this.getNewContentIndicatorsProvider = new GetNewContentIndicatorsProviderProvider(chatsScreenDependenciesParam);
      this.provideChatPresenterProvider = DoubleCheck.provider(ChatsScreenModule_ProvideChatPresenterFactory.create(chatsScreenModuleParam, getChatDispatcherProvider, getRemoteRepositoryProvider, getSettingsRepositoryProvider, getNewContentIndicatorsProvider));
    }

    @Override
    public void inject(ChatsFragment chatsFragment) {
      injectChatsFragment(chatsFragment);
    }

    private ChatsFragment injectChatsFragment(ChatsFragment instance) {
      // Analytics is fetched from the dependencies on each injection and is not cached. It is set
      // before the presenter, so a null analytics aborts injection before any presenter is built
      // or handed out.
      ChatsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatsScreenDependencies.getAnalytics()));
      // Returns the component's single presenter, so a second fragment injected through this
      // component receives the same instance.
      ChatsFragment_MembersInjector.injectPresenter(instance, provideChatPresenterProvider.get());
      return instance;
    }
  }
}
