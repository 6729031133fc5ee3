/*
 * Turns a detail JSON object into a DetailResponse whose data is a MovieResponse or
 * SeriesResponse, chosen by its title_type value; the injected Gson parses the whole object into
 * the chosen class.
 */
package info.alvevex.shast_nama.data.models.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import info.alvevex.shast_nama.data.models.DetailResponse
import info.alvevex.shast_nama.data.models.MovieResponse
import info.alvevex.shast_nama.data.models.SeriesResponse

import java.lang.reflect.Type

class DetailItemDeserializer(val gson: Gson) : JsonDeserializer<DetailResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DetailResponse {

        // A null element fails here on the non-null assertion, and a non-object element throws in
        // asJsonObject.
        val jsonObject = json?.asJsonObject!!

        val response = DetailResponse()
        // With no title_type, or any value other than movie or series, the response comes back
        // with id and data at their defaults.
        if (jsonObject.has("title_type")) {
            val titleType = jsonObject["title_type"].asString
            when (titleType) {
                "movie" -> {
                    // The id tells callers which type data holds: MOVIE for MovieResponse, SERIES
                    // for SeriesResponse.
                    response.id = DetailResponse.MOVIE
                    // The whole object, title_type included, goes to Gson, so MovieResponse reads
                    // its fields from the same level.
                    response.data = gson.fromJson(jsonObject, MovieResponse::class.java)

                }
                "series" -> {
                    response.id = DetailResponse.SERIES
                    response.data = gson.fromJson(jsonObject, SeriesResponse::class.java)
                }
            }
        }

        return response
    }

}
