/*
 * Declares the one method through which Hilt injects dependencies into a SeriesSelectFragment.
 */
package info.alvevex.shast_nama.ui.seriesSelect;

public interface SeriesSelectFragment_GeneratedInjector {
  void injectSeriesSelectFragment(SeriesSelectFragment seriesSelectFragment);
}
