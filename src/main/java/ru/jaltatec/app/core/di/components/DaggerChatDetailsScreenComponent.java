/*
 * Builds the object graph for the chat details screen. Factory.create checks the
 * ChatDetailsScreenDependencies and pairs them with a new ChatDetailsScreenModule. When a fragment
 * is injected, four values are read from the dependencies and passed straight to the static
 * provideChatDetailsPresenter of the module's factory class. The fragment then receives analytics
 * followed by the resulting presenter.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.ChatDetailsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.presenter.ChatDetailsPresenter;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsFragment;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsFragment_MembersInjector;

public final class DaggerChatDetailsScreenComponent {
  private DaggerChatDetailsScreenComponent() {
  }

  public static ChatDetailsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChatDetailsScreenComponent.Factory {
    @Override
    public ChatDetailsScreenComponent create(ChatDetailsScreenDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // The module is created here, not passed in, so callers can only supply dependencies.
      return new ChatDetailsScreenComponentImpl(new ChatDetailsScreenModule(), dependencies);
    }
  }

  private static final class ChatDetailsScreenComponentImpl implements ChatDetailsScreenComponent {
    private final ChatDetailsScreenDependencies chatDetailsScreenDependencies;

    private final ChatDetailsScreenModule chatDetailsScreenModule;

    private final ChatDetailsScreenComponentImpl chatDetailsScreenComponentImpl = this;

    private ChatDetailsScreenComponentImpl(
        ChatDetailsScreenModule chatDetailsScreenModuleParam,
        ChatDetailsScreenDependencies chatDetailsScreenDependenciesParam) {
      this.chatDetailsScreenDependencies = chatDetailsScreenDependenciesParam;
      this.chatDetailsScreenModule = chatDetailsScreenModuleParam;
    }

    /**
     * Each dependency getter is null-checked before the module is called, and the module's result
     * is null-checked inside the factory method. A new presenter results from every call.
     */
    private ChatDetailsPresenter chatDetailsPresenter() {
      return ChatDetailsScreenModule_ProvideChatDetailsPresenterFactory.provideChatDetailsPresenter(chatDetailsScreenModule, Preconditions.checkNotNullFromComponent(chatDetailsScreenDependencies.getChatDispatcher()), Preconditions.checkNotNullFromComponent(chatDetailsScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(chatDetailsScreenDependencies.getUploadManager()), Preconditions.checkNotNullFromComponent(chatDetailsScreenDependencies.getDetailsRemoteRepository()));
    }

    @Override
    public void inject(ChatDetailsFragment chatsFragment) {
      injectChatDetailsFragment(chatsFragment);
    }

    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      // Analytics is injected first. If its getter returns null, the presenter is never built.
      ChatDetailsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatDetailsScreenDependencies.getAnalytics()));
      ChatDetailsFragment_MembersInjector.injectPresenter(instance, chatDetailsPresenter());
      return instance;
    }
  }
}
