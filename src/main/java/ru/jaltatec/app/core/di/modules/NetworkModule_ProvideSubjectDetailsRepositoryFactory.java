/*
 * Supplies a SubjectDetailsRepository by resolving a DnevnikApi and passing it to
 * NetworkModule.provideSubjectDetailsRepository, then checking that the module did not return
 * null.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository;

/**
 * Supplies SubjectDetailsRepository from NetworkModule.provideSubjectDetailsRepository.
 */
public final class NetworkModule_ProvideSubjectDetailsRepositoryFactory implements Factory<SubjectDetailsRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideSubjectDetailsRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SubjectDetailsRepository get() {
    // Nothing is kept between calls: every get() asks apiProvider for the API and asks the module
    // for a repository.
    return provideSubjectDetailsRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideSubjectDetailsRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideSubjectDetailsRepositoryFactory(module, apiProvider);
  }

  public static SubjectDetailsRepository provideSubjectDetailsRepository(NetworkModule instance, DnevnikApi api) {
    // Lets a caller that already holds the module and an API skip the Provider. It still throws
    // NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectDetailsRepository(api));
  }
}
