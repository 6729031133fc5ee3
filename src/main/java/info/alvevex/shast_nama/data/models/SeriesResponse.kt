/*
 * Holds the detail record for a series as Gson decodes it from JSON. Each constructor property is
 * bound to a JSON key by its SerializedName annotation, so Kotlin names can differ from the wire
 * names, such as persian_plot becoming persianPlot. Nested values like downloads, subtitles and
 * trailers map into their own model types. Most properties are nullable, so absent keys leave them
 * null.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

/**
 * Keys that start with a digit, such as 30nama_score and 30nama_votes, cannot be Kotlin
 * identifiers, so they are bound to namaScore and namaVotes. The properties typed Any?
 * (collections, imdbVotes, soundtracks) receive whatever shape Gson's generic Object adapter
 * produces for that JSON value, such as a map, list, string, number or boolean.
 */
data class SeriesResponse(
    @SerializedName("age")
    val age: String?,
    @SerializedName("airstatus")
    val airstatus: Airstatus?,
    @SerializedName("cast")
    val cast: List<String>,
    @SerializedName("collections")
    val collections: Any?,
    @SerializedName("comments")
    val comments: Comments?,
    @SerializedName("country")
    val country: List<String>?,
    @SerializedName("creator")
    val creator: List<String>?,
    @SerializedName("download")
    val download: List<SeriesDownload>?,
    @SerializedName("english_plot")
    val englishPlot: String?,
    @SerializedName("genre")
    val genre: List<String>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("imdb")
    val imdb: String?,
    @SerializedName("imdb_score")
    val imdbScore: String?,
    @SerializedName("imdb_votes")
    val imdbVotes: Any?,
    @SerializedName("language")
    val language: List<String>?,
    @SerializedName("30nama_score")
    val namaScore: String?,
    @SerializedName("30nama_votes")
    val namaVotes: String?,
    @SerializedName("networks")
    val networks: List<String>?,
    @SerializedName("news")
    val news: List<New>?,
    @SerializedName("nextepisode")
    val nextepisode: Nextepisode?,
    @SerializedName("persian_plot")
    val persianPlot: String?,
    @SerializedName("persian_title")
    val persianTitle: String?,
    @SerializedName("post_note")
    val postNote: String?,
    @SerializedName("quotes")
    val quotes: List<Quote>?,
    @SerializedName("related_posts")
    val relatedPosts: List<RelatedPost>?,
    @SerializedName("reviews")
    val reviews: List<Review>?,
    @SerializedName("seasons")
    val seasons: Int?,
    @SerializedName("soundtracks")
    val soundtracks: Any?,
    @SerializedName("stream")
    val stream: Boolean,
    @SerializedName("subtitle")
    val subtitle: List<Subtitle>?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_type")
    val titleType: String?,
    @SerializedName("trailers")
    val trailers: List<Trailer>?,
    @SerializedName("updates_note")
    val updatesNote: List<UpdatesNote>?,
    @SerializedName("year")
    val year: String?
)
