/*
 * Declares the method that Hilt calls to inject dependencies into WatchlistFragment.
 */
package info.alvevex.shast_nama.ui.watchlist;

public interface WatchlistFragment_GeneratedInjector {
  void injectWatchlistFragment(WatchlistFragment watchlistFragment);
}
