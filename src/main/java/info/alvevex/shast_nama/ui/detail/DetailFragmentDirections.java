/*
 * Builds the navigation actions that leave the detail screen, each carrying its arguments into the
 * next destination's Bundle. Each of the three static factories creates one action object. That
 * object keeps its values in a private map keyed by argument name, and setters can replace them
 * later with chaining. When NavController navigates with an action, it asks for getActionId, which
 * names the graph action. It also asks for getArguments, which copies the map into a Bundle using
 * the put call that fits each type. equals and hashCode compare actions by class, argument values
 * and action id.
 */
package info.alvevex.shast_nama.ui.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;
import info.alvevex.shast_nama.data.models.AppMediaInfo;
import info.alvevex.shast_nama.data.models.SeriesStreamResponse;
import info.alvevex.shast_nama.data.models.Trailer;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions out of the detail screen: trailer select, video player and series select.
 * Every argument is required and null is rejected.
 */
public class DetailFragmentDirections {
  /**
   * Private and empty, so the class serves only as a holder for the static factories and the
   * nested action types.
   */
  private DetailFragmentDirections() {
  }

  /**
   * The cover bitmap travels inside the Bundle together with the trailers, title and description.
   * Each must be non-null, or the constructor throws IllegalArgumentException before any
   * navigation starts.
   */
  public static ActionDetailFragmentToTrailerSelectFragment actionDetailFragmentToTrailerSelectFragment(
      Trailer[] trailerList, Bitmap coverImage, String title, String description) {
    return new ActionDetailFragmentToTrailerSelectFragment(trailerList, coverImage, title, description);
  }

  /**
   * Takes the media to play as the single argument of the player action.
   */
  public static ActionDetailFragmentToVideoPlayerFragment actionDetailFragmentToVideoPlayerFragment(
      AppMediaInfo mediaInfo) {
    return new ActionDetailFragmentToVideoPlayerFragment(mediaInfo);
  }

  /**
   * Pairs the series stream data with the cover bitmap for the series selection action.
   */
  public static ActionDetailFragmentToSeriesSelectFragment actionDetailFragmentToSeriesSelectFragment(
      SeriesStreamResponse streamInfo, Bitmap coverImage) {
    return new ActionDetailFragmentToSeriesSelectFragment(streamInfo, coverImage);
  }

  /**
   * Action to the trailer selection screen with four arguments: trailerList, coverImage, title and
   * description.
   */
  public static class ActionDetailFragmentToTrailerSelectFragment implements NavDirections {
    /**
     * Raw map from argument name to value. getArguments, the getters, equals and hashCode all read
     * from it, so each stored value must match the type its getter casts to.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so only actionDetailFragmentToTrailerSelectFragment creates it. The checks run in
     * parameter order, so with both trailerList and title null the message names trailerList.
     */
    private ActionDetailFragmentToTrailerSelectFragment(Trailer[] trailerList, Bitmap coverImage,
        String title, String description) {
      if (trailerList == null) {
        throw new IllegalArgumentException("Argument \"trailerList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trailerList", trailerList);
      if (coverImage == null) {
        throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverImage", coverImage);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
    }

    /**
     * Replaces the trailer array after creation and returns this for chaining. The map keeps the
     * array reference, so later edits to that array show up in any Bundle built afterwards.
     */
    public ActionDetailFragmentToTrailerSelectFragment setTrailerList(Trailer[] trailerList) {
      if (trailerList == null) {
        throw new IllegalArgumentException("Argument \"trailerList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trailerList", trailerList);
      return this;
    }

    /**
     * It refuses null just as the constructor does, so a chain of setters can never leave
     * coverImage missing.
     */
    public ActionDetailFragmentToTrailerSelectFragment setCoverImage(Bitmap coverImage) {
      if (coverImage == null) {
        throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverImage", coverImage);
      return this;
    }

    /**
     * Title and description are plain strings and go into the Bundle with putString.
     */
    public ActionDetailFragmentToTrailerSelectFragment setTitle(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    public ActionDetailFragmentToTrailerSelectFragment setDescription(String description) {
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call makes a fresh Bundle, so callers may change it without touching the action. Each
      // key is written only if the map holds it, and after construction the map holds all four.
      Bundle __result = new Bundle();
      if (arguments.containsKey("trailerList")) {
        // An array of Parcelables is written as is; the reader copies it back into a Trailer[].
        Trailer[] trailerList = (Trailer[]) arguments.get("trailerList");
        __result.putParcelableArray("trailerList", trailerList);
      }
      if (arguments.containsKey("coverImage")) {
        Bitmap coverImage = (Bitmap) arguments.get("coverImage");
        // Bitmap implements Parcelable, so the cover image is stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(Bitmap.class) || coverImage == null) {
          __result.putParcelable("coverImage", (Parcelable) Parcelable.class.cast(coverImage));
        } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
          __result.putSerializable("coverImage", (Serializable) Serializable.class.cast(coverImage));
        } else {
          throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("description")) {
        String description = (String) arguments.get("description");
        __result.putString("description", description);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is the graph id of the action to trailer selection. NavController resolves it from
      // the current destination, so navigating with it from a destination that lacks this action
      // throws.
      return R.id.action_detailFragment_to_trailerSelectFragment;
    }

    /**
     * Getters read back from the map without copying, so the caller gets the same array and bitmap
     * that were passed in.
     */
    @SuppressWarnings("unchecked")
    public Trailer[] getTrailerList() {
      return (Trailer[]) arguments.get("trailerList");
    }

    @SuppressWarnings("unchecked")
    public Bitmap getCoverImage() {
      return (Bitmap) arguments.get("coverImage");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getDescription() {
      return (String) arguments.get("description");
    }

    /**
     * Two actions are equal only when they are the same class, have the same keys present, hold
     * equal values field by field and share the action id. getClass is used, so a subclass
     * instance never equals this type.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailFragmentToTrailerSelectFragment that = (ActionDetailFragmentToTrailerSelectFragment) object;
      if (arguments.containsKey("trailerList") != that.arguments.containsKey("trailerList")) {
        return false;
      }
      if (getTrailerList() != null ? !getTrailerList().equals(that.getTrailerList()) : that.getTrailerList() != null) {
        return false;
      }
      if (arguments.containsKey("coverImage") != that.arguments.containsKey("coverImage")) {
        return false;
      }
      if (getCoverImage() != null ? !getCoverImage().equals(that.getCoverImage()) : that.getCoverImage() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
        return false;
      }
      if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and multiplies by 31 before adding each field's hash, in a fixed field order,
      // with the action id last.
      int result = 1;
      // Arrays.hashCode folds in each Trailer's hash and gives 0 for a null array.
      result = 31 * result + java.util.Arrays.hashCode(getTrailerList());
      result = 31 * result + (getCoverImage() != null ? getCoverImage().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The trailer array prints through the array's default toString, a type tag and identity
      // hash, not its elements.
      return "ActionDetailFragmentToTrailerSelectFragment(actionId=" + getActionId() + "){"
          + "trailerList=" + getTrailerList()
          + ", coverImage=" + getCoverImage()
          + ", title=" + getTitle()
          + ", description=" + getDescription()
          + "}";
    }
  }

  /**
   * Action to the video player with the single mediaInfo argument.
   */
  public static class ActionDetailFragmentToVideoPlayerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through actionDetailFragmentToVideoPlayerFragment. mediaInfo is checked before
     * it is stored, so the map never holds a null for it.
     */
    private ActionDetailFragmentToVideoPlayerFragment(AppMediaInfo mediaInfo) {
      if (mediaInfo == null) {
        throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaInfo", mediaInfo);
    }

    /**
     * Swaps the media to play and returns this, so the call can be chained onto the factory.
     */
    public ActionDetailFragmentToVideoPlayerFragment setMediaInfo(AppMediaInfo mediaInfo) {
      if (mediaInfo == null) {
        throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaInfo", mediaInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mediaInfo")) {
        AppMediaInfo mediaInfo = (AppMediaInfo) arguments.get("mediaInfo");
        // The put call is chosen from AppMediaInfo's declared type: Parcelable first, then
        // Serializable. A type with neither throws UnsupportedOperationException when the Bundle
        // is built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(AppMediaInfo.class) || mediaInfo == null) {
          __result.putParcelable("mediaInfo", (Parcelable) Parcelable.class.cast(mediaInfo));
        } else if (Serializable.class.isAssignableFrom(AppMediaInfo.class)) {
          __result.putSerializable("mediaInfo", (Serializable) Serializable.class.cast(mediaInfo));
        } else {
          throw new UnsupportedOperationException(AppMediaInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The player action's graph id, which NavController uses together with the Bundle above.
      return R.id.action_detailFragment_to_videoPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public AppMediaInfo getMediaInfo() {
      return (AppMediaInfo) arguments.get("mediaInfo");
    }

    /**
     * Compares whether the key is present, then mediaInfo by its own equals, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailFragmentToVideoPlayerFragment that = (ActionDetailFragmentToVideoPlayerFragment) object;
      if (arguments.containsKey("mediaInfo") != that.arguments.containsKey("mediaInfo")) {
        return false;
      }
      if (getMediaInfo() != null ? !getMediaInfo().equals(that.getMediaInfo()) : that.getMediaInfo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With a media hash h and action id a, the result is 31 × (31 + h) + a, that is 961 + 31h +
      // a.
      int result = 1;
      result = 31 * result + (getMediaInfo() != null ? getMediaInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and whatever mediaInfo.toString returns.
      return "ActionDetailFragmentToVideoPlayerFragment(actionId=" + getActionId() + "){"
          + "mediaInfo=" + getMediaInfo()
          + "}";
    }
  }

  /**
   * Action to the series selection screen carrying the stream data and the cover bitmap.
   */
  public static class ActionDetailFragmentToSeriesSelectFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * streamInfo is checked before coverImage, so when both are null the exception names
     * streamInfo.
     */
    private ActionDetailFragmentToSeriesSelectFragment(SeriesStreamResponse streamInfo,
        Bitmap coverImage) {
      if (streamInfo == null) {
        throw new IllegalArgumentException("Argument \"streamInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("streamInfo", streamInfo);
      if (coverImage == null) {
        throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverImage", coverImage);
    }

    /**
     * Replaces the stream data after creation, refusing null, and returns this for chaining.
     */
    public ActionDetailFragmentToSeriesSelectFragment setStreamInfo(
        SeriesStreamResponse streamInfo) {
      if (streamInfo == null) {
        throw new IllegalArgumentException("Argument \"streamInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("streamInfo", streamInfo);
      return this;
    }

    /**
     * It uses the same null check as the constructor, so coverImage stays present for
     * getArguments.
     */
    public ActionDetailFragmentToSeriesSelectFragment setCoverImage(Bitmap coverImage) {
      if (coverImage == null) {
        throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverImage", coverImage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("streamInfo")) {
        SeriesStreamResponse streamInfo = (SeriesStreamResponse) arguments.get("streamInfo");
        // As with the player's media, SeriesStreamResponse's declared type picks putParcelable or
        // putSerializable. If it has neither interface, building the Bundle throws.
        if (Parcelable.class.isAssignableFrom(SeriesStreamResponse.class) || streamInfo == null) {
          __result.putParcelable("streamInfo", (Parcelable) Parcelable.class.cast(streamInfo));
        } else if (Serializable.class.isAssignableFrom(SeriesStreamResponse.class)) {
          __result.putSerializable("streamInfo", (Serializable) Serializable.class.cast(streamInfo));
        } else {
          throw new UnsupportedOperationException(SeriesStreamResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("coverImage")) {
        Bitmap coverImage = (Bitmap) arguments.get("coverImage");
        // The cover is written with putParcelable, since Bitmap implements Parcelable.
        if (Parcelable.class.isAssignableFrom(Bitmap.class) || coverImage == null) {
          __result.putParcelable("coverImage", (Parcelable) Parcelable.class.cast(coverImage));
        } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
          __result.putSerializable("coverImage", (Serializable) Serializable.class.cast(coverImage));
        } else {
          throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Graph id of the action from the detail screen to series selection.
      return R.id.action_detailFragment_to_seriesSelectFragment;
    }

    @SuppressWarnings("unchecked")
    public SeriesStreamResponse getStreamInfo() {
      return (SeriesStreamResponse) arguments.get("streamInfo");
    }

    @SuppressWarnings("unchecked")
    public Bitmap getCoverImage() {
      return (Bitmap) arguments.get("coverImage");
    }

    /**
     * Works like the other actions' equals: same class, same keys, equal streamInfo and
     * coverImage, and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailFragmentToSeriesSelectFragment that = (ActionDetailFragmentToSeriesSelectFragment) object;
      if (arguments.containsKey("streamInfo") != that.arguments.containsKey("streamInfo")) {
        return false;
      }
      if (getStreamInfo() != null ? !getStreamInfo().equals(that.getStreamInfo()) : that.getStreamInfo() != null) {
        return false;
      }
      if (arguments.containsKey("coverImage") != that.arguments.containsKey("coverImage")) {
        return false;
      }
      if (getCoverImage() != null ? !getCoverImage().equals(that.getCoverImage()) : that.getCoverImage() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds streamInfo, coverImage and the action id into the result in that order, multiplying
      // by 31 before each; a missing value counts as 0.
      int result = 1;
      result = 31 * result + (getStreamInfo() != null ? getStreamInfo().hashCode() : 0);
      result = 31 * result + (getCoverImage() != null ? getCoverImage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id, then both arguments through their own toString.
      return "ActionDetailFragmentToSeriesSelectFragment(actionId=" + getActionId() + "){"
          + "streamInfo=" + getStreamInfo()
          + ", coverImage=" + getCoverImage()
          + "}";
    }
  }
}
