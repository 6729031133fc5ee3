/*
 * Builds a SeriesStreamResponse from an object whose data, list and watched keys are each optional
 * and parsed by the injected Gson into their own fields. An absent key leaves its field at the
 * default. The list object holds one episode array per season, and these are gathered into a list
 * of lists in season order.
 */
package info.alvevex.shast_nama.data.models.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import info.alvevex.shast_nama.data.models.Data
import info.alvevex.shast_nama.data.models.SeriesStreamResponse
import info.alvevex.shast_nama.data.models.SeriesWatched
import info.alvevex.shast_nama.data.models.StreamSeriesItemResponse

import java.lang.reflect.Type

class SeriesStreamDeserializer(val gson: Gson) :
    JsonDeserializer<SeriesStreamResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SeriesStreamResponse {

        // A null element fails here on the non-null assertion, and a non-object element throws in
        // asJsonObject.
        val jsonObject = json?.asJsonObject!!
        val result = SeriesStreamResponse()
        if (jsonObject.has("data")) {
            result.seriesData = gson.fromJson(jsonObject["data"], Data::class.java)
        }
        if (jsonObject.has("list")) {
            val seasons = jsonObject["list"]?.asJsonObject
            val streams = arrayListOf<List<StreamSeriesItemResponse>>()
            // The TypeToken keeps the generic element type at runtime, so Gson builds
            // StreamSeriesItemResponse objects rather than plain maps.
            val episodeListType = object : TypeToken<List<StreamSeriesItemResponse?>?>() {}.type
            // Seasons are keyed "1", "2", ... in order; stop at the first missing key
            var season = 1
            // With keys "1", "2" and "4", only seasons 1 and 2 are read, and season 1 sits at
            // index 0 of seriesList.
            while (seasons!!.has(season.toString())) {
                streams.add(gson.fromJson(seasons[season.toString()], episodeListType))
                season++
            }
            // An empty list object still sets seriesList, to an empty list.
            result.seriesList = streams
        }
        if (jsonObject.has("watched")) {
            result.seriesWatched = gson.fromJson(jsonObject["watched"], SeriesWatched::class.java)
        }
        return result
    }
}
