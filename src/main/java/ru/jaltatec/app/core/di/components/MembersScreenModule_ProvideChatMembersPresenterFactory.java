package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.communication.members.presenter.ChatMembersPresenter;
import ru.jaltatec.chat.main.v2.ChatDispatcher;

public final class MembersScreenModule_ProvideChatMembersPresenterFactory implements Factory<ChatMembersPresenter> {
  private final MembersScreenModule module;

  private final Provider<ChatDispatcher> chatDispatcherProvider;

  public MembersScreenModule_ProvideChatMembersPresenterFactory(MembersScreenModule module,
      Provider<ChatDispatcher> chatDispatcherProvider) {
    this.module = module;
    this.chatDispatcherProvider = chatDispatcherProvider;
  }

  @Override
  public ChatMembersPresenter get() {
    return provideChatMembersPresenter(module, chatDispatcherProvider.get());
  }

  public static MembersScreenModule_ProvideChatMembersPresenterFactory create(
      MembersScreenModule module, Provider<ChatDispatcher> chatDispatcherProvider) {
    return new MembersScreenModule_ProvideChatMembersPresenterFactory(module, chatDispatcherProvider);
  }

  public static ChatMembersPresenter provideChatMembersPresenter(MembersScreenModule instance,
      ChatDispatcher chatDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatMembersPresenter(chatDispatcher));
  }
}
