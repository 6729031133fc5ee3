// Stub, stands in for the streaming service's database: the catalog StubServer answers from,
// read from catalog.json on the class path (stubs/server/resources), else from that folder.
package info.alvevex.shast_nama.stubs

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.File

data class Catalog(
    @SerializedName("page_size") val pageSize: Int,
    val qualities: List<String>,
    val genres: List<CatalogGenre>,
    val titles: List<CatalogTitle>,
    val top: Long,
    val suggested: List<Long>,
    val user: CatalogUser
) {
    fun title(id: Long): CatalogTitle? = titles.firstOrNull { it.id == id }

    fun titlesOf(slug: String): List<CatalogTitle> = titles.filter { slug in it.genres }

    companion object {
        fun load(): Catalog {
            val text = Catalog::class.java.getResourceAsStream("/catalog.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: File("stubs/server/resources/catalog.json").readText()
            return Gson().fromJson(text, Catalog::class.java)
        }
    }
}

data class CatalogGenre(val id: Int, val name: String, val slug: String, val color: String)

data class CatalogTitle(
    val id: Long,
    val type: String,
    val title: String,
    @SerializedName("persian_title") val persianTitle: String,
    val year: String,
    val time: Int,
    val age: String,
    val genres: List<String>,
    val score: String,
    val votes: String,
    val imdb: String,
    val color: String,
    val plot: String,
    @SerializedName("persian_plot") val persianPlot: String,
    val country: List<String>,
    val language: List<String>,
    val director: List<String>,
    val cast: List<String>,
    val trailers: List<String>,
    /** Intro start and end; a title without it has no options in its stream. */
    val intro: List<String>?,
    /** Episodes per season, for a series. */
    val seasons: List<Int>?
) {
    val isSeries: Boolean get() = type == "series"
}

data class CatalogUser(
    val userid: Int,
    val username: String,
    val useremail: String,
    val usertype: String,
    val expire: String,
    @SerializedName("allowed_to_stream") val allowedToStream: Boolean,
    @SerializedName("allowed_to_download") val allowedToDownload: Boolean,
    val color: String,
    val watchlist: List<Long>,
    /** By title id: time (ms) and progress, and season and episode for a series. */
    val watched: Map<String, CatalogWatched>
)

data class CatalogWatched(val time: String, val progress: Int, val season: Int?, val episode: Int?)
