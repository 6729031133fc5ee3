/*
 * Builds WatchlistViewModel instances from a CinemaRepo Provider. create wraps the provider, and
 * each get call takes a repository from it and hands it to newInstance, which calls the
 * constructor.
 */
package info.alvevex.shast_nama.ui.watchlist;

import dagger.internal.Factory;

import info.alvevex.shast_nama.data.networks.CinemaRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchlistViewModel_Factory implements Factory<WatchlistViewModel> {
  private final Provider<CinemaRepo> cinemaRepoProvider;

  public WatchlistViewModel_Factory(Provider<CinemaRepo> cinemaRepoProvider) {
    this.cinemaRepoProvider = cinemaRepoProvider;
  }

  @Override
  public WatchlistViewModel get() {
    return newInstance(cinemaRepoProvider.get());
  }

  public static WatchlistViewModel_Factory create(Provider<CinemaRepo> cinemaRepoProvider) {
    return new WatchlistViewModel_Factory(cinemaRepoProvider);
  }

  // This method is static, so a caller that already has a CinemaRepo can build the view model
  // without a Provider.
  public static WatchlistViewModel newInstance(CinemaRepo cinemaRepo) {
    return new WatchlistViewModel(cinemaRepo);
  }
}
