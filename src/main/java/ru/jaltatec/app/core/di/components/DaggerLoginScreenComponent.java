/*
 * Gives a LoginFragment its LoginPresenter, built by the login module from four dependency
 * getters: login repository, settings repository, JSON converter and application context. The
 * fragment receives no other member here, and no presenter is cached, so each inject call makes a
 * new one.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.LoginScreenDependencies;
import ru.jaltatec.app.ui.login.presentation.LoginPresenter;
import ru.jaltatec.app.ui.login.view.LoginFragment;
import ru.jaltatec.app.ui.login.view.LoginFragment_MembersInjector;

public final class DaggerLoginScreenComponent {
    private DaggerLoginScreenComponent() {
    }

    public static LoginScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements LoginScreenComponent.Factory {
        @Override
        public LoginScreenComponent create(LoginScreenDependencies loginScreenDependencies) {
            // A null dependencies object fails here with a NullPointerException before a module or
            // component is created.
            Preconditions.checkNotNull(loginScreenDependencies);
            return new LoginScreenComponentImpl(new LoginScreenModule(), loginScreenDependencies);
        }
    }

    private static final class LoginScreenComponentImpl implements LoginScreenComponent {
        private final LoginScreenDependencies loginScreenDependencies;

        private final LoginScreenModule loginScreenModule;

        private final LoginScreenComponentImpl loginScreenComponentImpl = this;

        private LoginScreenComponentImpl(LoginScreenModule loginScreenModuleParam,
                LoginScreenDependencies loginScreenDependenciesParam) {

            this.loginScreenModule = loginScreenModuleParam;
            this.loginScreenDependencies = loginScreenDependenciesParam;
        }

        /**
         * Each getter result is checked on the way in and a null throws a NullPointerException, so
         * the module's provides method never sees a null argument; the getters are called in the
         * order written.
         */
        private LoginPresenter loginPresenter() {
            return LoginScreenModule_ProvidesLoginPresenterFactory.providesLoginPresenter(loginScreenModule, Preconditions.checkNotNullFromComponent(loginScreenDependencies.getLoginRepository()), Preconditions.checkNotNullFromComponent(loginScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(loginScreenDependencies.getJsonConverter()),Preconditions.checkNotNullFromComponent(loginScreenDependencies.getApplicationContext()));
        }

        @Override
        public void inject(LoginFragment loginFragment) {
            injectLoginFragment(loginFragment);
        }

        /**
         * Returns the same fragment it was given; inject ignores the return value.
         */
        private LoginFragment injectLoginFragment(LoginFragment instance) {
            LoginFragment_MembersInjector.injectPresenter(instance, loginPresenter());
            return instance;
        }
    }
}
