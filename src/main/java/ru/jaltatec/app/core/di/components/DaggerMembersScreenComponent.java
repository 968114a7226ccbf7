/*
 * Prepares a MembersFragment with analytics, a ChatMembersPresenter and an account manager, all
 * derived from the MembersScreenDependencies given to the factory. The presenter comes from the
 * module's provider method fed with the chat dispatcher, and a new one is built for every
 * injection.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.MembersScreenDependencies;
import ru.jaltatec.app.ui.main.sections.communication.members.presenter.ChatMembersPresenter;
import ru.jaltatec.app.ui.main.sections.communication.members.view.MembersFragment;
import ru.jaltatec.app.ui.main.sections.communication.members.view.MembersFragment_MembersInjector;

public final class DaggerMembersScreenComponent {
    private DaggerMembersScreenComponent() {
    }

    public static MembersScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements MembersScreenComponent.Factory {
        @Override
        public MembersScreenComponent create(MembersScreenDependencies membersScreenDependencies) {
            // Null is rejected with a NullPointerException before the component and its new module
            // are built.
            Preconditions.checkNotNull(membersScreenDependencies);
            return new MembersScreenComponentImpl(new MembersScreenModule(), membersScreenDependencies);
        }
    }

    private static final class MembersScreenComponentImpl implements MembersScreenComponent {
        private final MembersScreenDependencies membersScreenDependencies;

        private final MembersScreenModule membersScreenModule;

        private final MembersScreenComponentImpl membersScreenComponentImpl = this;

        private MembersScreenComponentImpl(MembersScreenModule membersScreenModuleParam,
                MembersScreenDependencies membersScreenDependenciesParam) {

            this.membersScreenDependencies = membersScreenDependenciesParam;
            this.membersScreenModule = membersScreenModuleParam;
        }

        /**
         * Only the chat dispatcher is passed to the module, checked for null first; the component
         * keeps no reference to the presenter.
         */
        private ChatMembersPresenter chatMembersPresenter() {
            return MembersScreenModule_ProvideChatMembersPresenterFactory.provideChatMembersPresenter(membersScreenModule, Preconditions.checkNotNullFromComponent(membersScreenDependencies.getChatDispatcher()));
        }

        @Override
        public void inject(MembersFragment membersFragment) {
            injectMembersFragment(membersFragment);
        }

        /**
         * Members are set in the order analytics, presenter, account manager; a null from a later
         * getter throws after the earlier members are already set, so the fragment can be left
         * partly injected.
         */
        private MembersFragment injectMembersFragment(MembersFragment instance) {
            MembersFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(membersScreenDependencies.getAnalytics()));
            MembersFragment_MembersInjector.injectPresenter(instance, chatMembersPresenter());
            MembersFragment_MembersInjector.injectAccountManager(instance, Preconditions.checkNotNullFromComponent(membersScreenDependencies.getAccountManager()));
            return instance;
        }
    }
}
