package info.alvevex.shast_nama.ui.bookmark;

/**
 * Entry point through which the component injects BookmarkFragment's fields.
 */
public interface BookmarkFragment_GeneratedInjector {
  void injectBookmarkFragment(BookmarkFragment bookmarkFragment);
}
