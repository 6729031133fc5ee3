/*
 * Holds one movie's details as parsed from JSON by Gson: each property is filled from the JSON key
 * named in its SerializedName annotation, and nested objects and arrays are built into the listed
 * model classes and lists. The class has no logic; callers read its values after deserialization.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

/**
 * The annotations let JSON key names differ from Kotlin names, for example "english_plot" to
 * englishPlot, and "30nama_score" to namaScore, since a Kotlin identifier cannot start with a
 * digit. Gson sets fields by reflection, so non-null types are not enforced at parse time: a key
 * missing from the JSON leaves its property null. Properties typed Any? get Gson's generic values,
 * such as a map for a JSON object, a list for an array, or a Double for a number.
 */
data class MovieResponse(
        @SerializedName("age")
        val age: String,
        @SerializedName("cast")
        val cast: List<String>,
        @SerializedName("collections")
        val collections: Any?,
        @SerializedName("comments")
        val comments: Comments,
        @SerializedName("country")
        val country: List<String>,
        @SerializedName("director")
        val director: List<String>,
        @SerializedName("download")
        val download: List<Download>,
        @SerializedName("english_plot")
        val englishPlot: String,
        @SerializedName("genre")
        val genre: List<String>,
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: Image,
        @SerializedName("imdb")
        val imdb: String,
        @SerializedName("imdb_score")
        val imdbScore: String,
        @SerializedName("imdb_votes")
        val imdbVotes: Any?,
        @SerializedName("language")
        val language: List<String>,
        @SerializedName("metacritic")
        val metacritic: String,
        @SerializedName("metacritic_score")
        val metacriticScore: String,
        @SerializedName("30nama_score")
        val namaScore: String,
        @SerializedName("30nama_votes")
        val namaVotes: String,
        @SerializedName("news")
        val news: List<New>,
        @SerializedName("persian_plot")
        val persianPlot: String,
        @SerializedName("persian_title")
        val persianTitle: String,
        @SerializedName("post_note")
        val postNote: String,
        @SerializedName("quotes")
        val quotes: Any?,
        @SerializedName("related_posts")
        val relatedPosts: List<RelatedPost>,
        @SerializedName("reviews")
        val reviews: List<Review>,
        @SerializedName("rottentomatoes")
        val rottentomatoes: String,
        @SerializedName("rottentomatoes_score")
        val rottentomatoesScore: String,
        @SerializedName("soundtracks")
        val soundtracks: Any?,
        @SerializedName("stream")
        val stream: Boolean,
        @SerializedName("subtitle")
        val subtitle: List<Subtitle>,
        @SerializedName("time")
        val time: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("title_type")
        val titleType: String,
        @SerializedName("trailers")
        val trailers: List<Trailer>?,
        @SerializedName("updates_note")
        val updatesNote: List<UpdatesNote>,
        @SerializedName("year")
        val year: String
)
