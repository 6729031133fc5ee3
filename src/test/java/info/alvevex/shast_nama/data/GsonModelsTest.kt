/*
 * Checks that the app's Gson from AppModule.provideGson reads detail and series stream JSON into
 * typed models. title_type picks the DetailResponse type constant and the class of its data. An
 * unknown type leaves data null. A season list stops at the first gap in its numbering.
 */
package info.alvevex.shast_nama.data

import info.alvevex.shast_nama.data.models.DetailResponse
import info.alvevex.shast_nama.data.models.MovieResponse
import info.alvevex.shast_nama.data.models.SeriesResponse
import info.alvevex.shast_nama.data.models.SeriesStreamResponse
import info.alvevex.shast_nama.di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GsonModelsTest {

    private val gson = AppModule.provideGson()

    @Test
    fun movieAndSeriesBecomeTypedDetailResponses() {
        val movie = gson.fromJson("""{"title_type":"movie","id":12,"title":"A"}""", DetailResponse::class.java)
        // Here id holds the type constant, while the model's own id sits in data.
        assertEquals(DetailResponse.MOVIE, movie.id)
        assertEquals(12, (movie.data as MovieResponse).id)

        val series = gson.fromJson("""{"title_type":"series","id":34,"seasons":2}""", DetailResponse::class.java)
        assertEquals(DetailResponse.SERIES, series.id)
        assertEquals(34, (series.data as SeriesResponse).id)
    }

    @Test
    fun unknownTitleTypeGivesNoType() {
        val other = gson.fromJson("""{"title_type":"anime","id":56}""", DetailResponse::class.java)
        assertEquals(DetailResponse.NO_TYPE, other.id)
        assertNull(other.data)
    }

    @Test
    fun seasonsStopAtTheFirstMissingNumber() {
        val json = """{"data":{"id":"9","post_id":9,"title":"S"},"list":{
            "1":[{"data":{"episode":"1","id":"101","number":"1","season":"1","title":"E1"},
                  "file":{"ip":"linkStream://h/a","source":[],"url":"u"}}],
            "2":[],"4":[]}}"""
        val stream = gson.fromJson(json, SeriesStreamResponse::class.java)
        // Seasons 1 and 2 are read, and 3 is missing, so 4 is dropped even though it is present,
        // giving 2.
        assertEquals(2, stream.seriesList!!.size)
        assertEquals("101", stream.seriesList!![0][0].seriesData.seriesId)
    }
}
