/*
 * Declares the entry point, installed in Hilt's fragment component, through which that component
 * injects the dependencies of a GenreListFragment.
 */
package info.alvevex.shast_nama.ui.genreList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GenreListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GenreListFragment_GeneratedInjector {
  void injectGenreListFragment(GenreListFragment genreListFragment);
}
