/*
 * Sets a RatingDetailsFragment's repository and share-button touch listener once the fragment
 * exists. injectMembers takes one value from each provider in turn and hands it to a static setter
 * that assigns the fragment's field directly, so those fields cannot be private. The constructor
 * and create take the two providers in the same order, repository first, and injectMembers sets
 * the fields in that order too.
 */
package ru.jaltatec.app.ui.main.sections.rating.view;

import android.view.View;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.rating.repository.RatingRemoteRepository;

public final class RatingDetailsFragment_MembersInjector implements MembersInjector<RatingDetailsFragment> {
    private final Provider<RatingRemoteRepository> repositoryProvider;
    private final Provider<View.OnTouchListener> shareButtonTouchListenerProvider;

    public RatingDetailsFragment_MembersInjector(Provider<RatingRemoteRepository> repositoryProvider,
                                                 Provider<View.OnTouchListener> shareButtonTouchListenerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.shareButtonTouchListenerProvider = shareButtonTouchListenerProvider;
    }

    public static MembersInjector<RatingDetailsFragment> create(
            Provider<RatingRemoteRepository> repositoryProvider,
            Provider<View.OnTouchListener> shareButtonTouchListenerProvider) {
        return new RatingDetailsFragment_MembersInjector(repositoryProvider, shareButtonTouchListenerProvider);
    }

    @Override
    public void injectMembers(RatingDetailsFragment instance) {
        injectRepository(instance, repositoryProvider.get());
        injectShareButtonTouchListener(instance, shareButtonTouchListenerProvider.get());
    }

    public static void injectRepository(RatingDetailsFragment instance, RatingRemoteRepository repository) {
        instance.repository = repository;
    }

    /**
     * The Named qualifier ties this setter to the OnTouchListener bound under the name
     * AnimatedButton, so any other OnTouchListener binding, qualified differently or not at all,
     * is not the one injected here.
     */
    @Named("AnimatedButton")
    public static void injectShareButtonTouchListener(RatingDetailsFragment instance, View.OnTouchListener shareButtonTouchListener) {
        instance.shareButtonTouchListener = shareButtonTouchListener;
    }
}
