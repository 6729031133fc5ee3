/*
 * Tests that the stream models survive a Parcel round trip, and that movie and episode stream
 * responses convert to AppMediaInfo. roundTrip writes a value, rewinds the parcel and reads it
 * back through the type's CREATOR; assertEquals then compares the copy with the original. episode
 * builds one series item with a chosen id, sources and options. It is used both inside a
 * SeriesStreamResponse and on its own. The conversion tests show linkStream source links coming
 * out as http links, along with the subtitles and resume positions.
 */
package info.alvevex.shast_nama.data

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import info.alvevex.shast_nama.data.models.AppMediaInfo
import info.alvevex.shast_nama.data.models.Data
import info.alvevex.shast_nama.data.models.File
import info.alvevex.shast_nama.data.models.MovieStreamResponse
import info.alvevex.shast_nama.data.models.Options
import info.alvevex.shast_nama.data.models.SeriesData
import info.alvevex.shast_nama.data.models.SeriesOptions
import info.alvevex.shast_nama.data.models.SeriesStreamResponse
import info.alvevex.shast_nama.data.models.SeriesSubtitle
import info.alvevex.shast_nama.data.models.SeriesWatched
import info.alvevex.shast_nama.data.models.Source
import info.alvevex.shast_nama.data.models.StreamSeriesItemResponse
import info.alvevex.shast_nama.data.models.StreamSubtitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelAndConversionTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Reading starts at the parcel's current position, so it must be rewound to the start
            // after writing.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // finally returns the parcel to the pool even when a write or a read throws.
            parcel.recycle()
        }
    }

    private fun episode(id: String, sources: List<Source>, options: SeriesOptions? = null) = StreamSeriesItemResponse(
        SeriesData("1", id, "1", "1", "E$id"),
        File("linkStream://h/$id", sources, "u"),
        options,
        SeriesSubtitle(null, "fa-$id.srt")
    )

    @Test
    fun appMediaInfoSurvivesParcel() {
        // The series and movie values leave different fields unset, so both null and filled fields
        // pass through the parcel.
        val series = AppMediaInfo(
            itemId = 7, title = null, description = "d", backgroundUrl = "bg",
            mediaQualities = linkedMapOf("720p" to "http://h/720", "1080p" to "http://h/1080"),
            isLive = false, isSeries = true,
            seriesOptions = SeriesOptions("90", null, "5", null, null, null, "1", null)
        )
        val movie = AppMediaInfo(
            itemId = 8, title = "m", logoUrl = "logo", subtitles = linkedMapOf("English" to "en.srt"), seek = 1500,
            movieOptions = Options("90", "5", null, true, null, "1")
        )
        assertEquals(series, roundTrip(series, AppMediaInfo.CREATOR))
        assertEquals(movie, roundTrip(movie, AppMediaInfo.CREATOR))
    }

    @Test
    fun seriesStreamResponseSurvivesParcel() {
        // The seasons include an empty one, and the episodes come with and without sources and
        // options, so nested and empty lists are parceled.
        val stream = SeriesStreamResponse(
            seriesData = Data("9", null, "S"),
            seriesList = listOf(
                listOf(episode("101", listOf(Source("720p", "linkStream://h/720"))), episode("102", emptyList(), SeriesOptions(null, "90", "5", "k", null, null, null, null))),
                emptyList(),
                listOf(episode("301", emptyList()))
            ),
            seriesWatched = SeriesWatched("2", 102, 40, "1", "1500", "E102"),
            title = "t", seasons = 3, coverImage = "c"
        )
        assertEquals(stream, roundTrip(stream, SeriesStreamResponse.CREATOR))
    }

    @Test
    fun movieStreamMapsSourcesSubtitlesAndResumePosition() {
        val movie = MovieStreamResponse(
            Data("5", 5, "M"),
            File("linkStream://h/auto", listOf(Source("720p", "linkStream://h/720"), Source("1080p", "linkStream://h/1080")), "u"),
            null,
            StreamSubtitle("en.srt", "fa.srt"),
            SeriesWatched("0", 5, 10, "0", "1500", "M")
        )
        val info = movie.convertToAppMediaInfo("M", "d", "logo", "bg")
        assertEquals(5L, info.itemId)
        assertEquals(mapOf("720p" to "http://h/720", "1080p" to "http://h/1080"), info.mediaQualities)
        // StreamSubtitle's second link, fa.srt, comes first in the map, and en.srt is stored under
        // English.
        assertEquals(listOf("fa.srt", "en.srt"), info.subtitles!!.values.toList())
        assertEquals("en.srt", info.subtitles!!["English"])
        assertEquals(1500L, info.seek)
    }

    @Test
    fun episodeWithoutSourcesFallsBackToItsStreamAddress() {
        // The last argument, 3000, comes back as seek.
        val info = episode("301", emptyList()).convertToAppMediaInfo("S", "logo", "bg", 3000L)
        assertEquals(301L, info.itemId)
        assertEquals(listOf("http://h/301"), info.mediaQualities!!.values.toList())
        assertEquals(listOf("fa-301.srt"), info.subtitles!!.values.toList())
        assertEquals(3000L, info.seek)
        assertTrue(info.isSeries)
    }
}
