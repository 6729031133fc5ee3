/*
 * Creates GenreListViewModel instances for Dagger. Each get call pulls a CinemaRepo from the held
 * provider and passes it to the constructor through newInstance.
 */
package info.alvevex.shast_nama.ui.genreList;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import info.alvevex.shast_nama.data.networks.CinemaRepo;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
public final class GenreListViewModel_Factory implements Factory<GenreListViewModel> {
  private final Provider<CinemaRepo> cinemaRepoProvider;

  public GenreListViewModel_Factory(Provider<CinemaRepo> cinemaRepoProvider) {
    this.cinemaRepoProvider = cinemaRepoProvider;
  }

  @Override
  public GenreListViewModel get() {
    return newInstance(cinemaRepoProvider.get());
  }

  public static GenreListViewModel_Factory create(Provider<CinemaRepo> cinemaRepoProvider) {
    return new GenreListViewModel_Factory(cinemaRepoProvider);
  }

  /**
   * Takes the repository directly and skips the provider, for callers that already hold one.
   */
  public static GenreListViewModel newInstance(CinemaRepo cinemaRepo) {
    return new GenreListViewModel(cinemaRepo);
  }
}
