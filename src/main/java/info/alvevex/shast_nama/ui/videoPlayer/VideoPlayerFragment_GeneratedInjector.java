/*
 * Declares the method that Hilt calls to inject dependencies into VideoPlayerFragment.
 */
package info.alvevex.shast_nama.ui.videoPlayer;

public interface VideoPlayerFragment_GeneratedInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
