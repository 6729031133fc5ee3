package ir.galraren.myExoplayerlib;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the player plays: qualities map a quality name to its stream URL, subtitles map a subtitle
 * name to its link. Both keep the order they were added in.
 */
public class MediaInfo {
    private String title;
    private String description;
    private String logoUrl;
    private String backgroundUrl;
    private final Map<String, String> mediaQualities = new LinkedHashMap<>();
    private final Map<String, String> subtitles = new LinkedHashMap<>();
    private boolean live;
    private String currentQuality;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public Map<String, String> getMediaQualities() {
        return mediaQualities;
    }

    /**
     * The first quality added is the current one until currentQuality is set.
     */
    public void addMediaQuality(String name, String url) {
        mediaQualities.put(name, url);
        if (currentQuality == null) {
            currentQuality = name;
        }
    }

    public Map<String, String> getSubtitles() {
        return subtitles;
    }

    public void addSubtitle(String url, String name) {
        subtitles.put(name, url);
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getCurrentQuality() {
        return currentQuality;
    }

    public void setCurrentQuality(String currentQuality) {
        this.currentQuality = currentQuality;
    }

    /**
     * The stream URL of the current quality, or null when the media has no such quality.
     */
    public String getCurrentQualityUrl() {
        return mediaQualities.get(currentQuality);
    }

    @Override
    public String toString() {
        return "MediaInfo{title=" + title + ", description=" + description + ", logoUrl=" + logoUrl
                + ", backgroundUrl=" + backgroundUrl + ", mediaQualities=" + mediaQualities
                + ", subtitles=" + subtitles + ", live=" + live + ", currentQuality="
                + currentQuality + "}";
    }
}
