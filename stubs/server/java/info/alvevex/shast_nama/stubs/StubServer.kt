// Stub, stands in for the streaming API server (RestApisService) and for the address file the app
// downloads first (URLS.IP_URL): an HTTP server on 127.0.0.1 (okhttp's MockWebServer) that
// computes every answer from the catalog (Catalog.kt, catalog.json). Paths:
//   /ip                     the address, in the form of URLS.BASE_ADDRESS (host:port/app)
//   /app/api/v1/action/...  the RestApisService calls, each a BaseNetworkModel {result, success}
//   /poster/{id}/{size}.png, /cover/{id}.png, /genre/{slug}.png, /avatar/{userid}.png
//                           solid-colour placeholder PNGs (the app gets them as link://...)
//   /sub/{id}/{fa|en}.srt   subtitles of a movie or an episode (link://...)
//   /sub/{id}/subtitles.zip both subtitles, plus an entry named ../x.srt that must not be unpacked
//   /stream/{id}/{quality}.mp4, /trailer/{id}/{n}.mp4
//                           placeholder bytes (the app gets them as linkStream://...)
// user and the watch list answer only a request whose TOKEN_HEADER carries a token this server
// issued (tvlogin/code/{code} for a code from tvcode, or issueTokenForTests()).
package info.alvevex.shast_nama.stubs

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StubServer private constructor(val catalog: Catalog, port: Int) {

    companion object {
        /** The JVM system property data/URLS.kt reads (host:port). */
        const val SERVER_PROPERTY = "shast_nama.server"

        /** The request header that carries the token ("Bearer <token>"). */
        const val TOKEN_HEADER = "Authorization"

        const val API_PATH = "/app/api/v1/action/"

        /**
         * Starts the server and points the app's address setting at it. It binds the port the
         * property already names, so the client BaseApp keeps from an earlier start in the same
         * JVM still reaches it; a port named from the start may be bound again while the app's
         * old connections to it still close.
         */
        fun start(): StubServer {
            val port = System.getProperty(SERVER_PROPERTY)?.substringAfterLast(':')?.toIntOrNull()
                ?: ServerSocket(0).use { it.localPort }
            return StubServer(Catalog.load(), port).also { System.setProperty(SERVER_PROPERTY, it.address) }
        }
    }

    private val gson = Gson()
    private val server = MockWebServer()
    private val codes = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap.newKeySet<String>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    /** host:port */
    val address: String = "127.0.0.1:${server.port}"

    fun shutdown() = server.shutdown()

    /** A token the server accepts, as tvlogin would give it for the catalog's user. */
    fun issueTokenForTests(): String = UUID.randomUUID().toString().replace("-", "").also { tokens += it }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val parts = request.requestUrl!!.pathSegments
        return when {
            path == "/ip" -> MockResponse().setBody("$address/app")
            path.startsWith(API_PATH) -> api(path.removePrefix(API_PATH).split("/"), request)
            parts.size == 3 && parts[0] == "poster" -> posterSize(parts[2])?.let { (w, h) -> image(catalog.title(parts[1].toLong())?.color, w, h) } ?: notFound()
            parts.size == 2 && parts[0] == "cover" -> image(catalog.title(parts[1].removeSuffix(".png").toLong())?.color, 320, 180)
            parts.size == 2 && parts[0] == "genre" -> image(catalog.genres.firstOrNull { "${it.slug}.png" == parts[1] }?.color, 160, 90)
            parts.size == 2 && parts[0] == "avatar" -> image(catalog.user.color.takeIf { parts[1] == "${catalog.user.userid}.png" }, 64, 64)
            parts.size == 3 && parts[0] == "sub" -> subtitleFile(parts[1].toLong(), parts[2])
            parts.size == 3 && (parts[0] == "stream" || parts[0] == "trailer") ->
                MockResponse().setHeader("Content-Type", "video/mp4").setBody("stub ${parts[0]} ${parts[1]} ${parts[2]}")
            else -> notFound()
        }
    }

    private fun api(call: List<String>, request: RecordedRequest): MockResponse {
        val token = request.getHeader(TOKEN_HEADER)?.removePrefix("Bearer ")?.takeIf { it in tokens }
        return when (call[0]) {
            "genres" -> ok(catalog.genres.map { genre(it) })
            "main" -> ok(
                mapOf(
                    "movies" to page(catalog.titles.filter { !it.isSeries }, 1),
                    "series" to page(catalog.titles.filter { it.isSeries }, 1),
                    "suggested" to page(catalog.suggested.mapNotNull { catalog.title(it) }, 1),
                    "top" to top(catalog.title(catalog.top)!!)
                )
            )
            // list/type/genre/value/{slug}/page/{n}/streamonly/yes
            "list" -> ok(page(catalog.titlesOf(call[4]), call[6].toInt()))
            // single/id/{id}/streamonly/yes
            "single" -> catalog.title(call[2].toLong())?.let { ok(single(it)) } ?: failed()
            // stream/id/{id}
            "stream" -> catalog.title(call[2].toLong())?.let { ok(if (it.isSeries) seriesStream(it, token) else movieStream(it, token)) } ?: failed()
            "user" -> token?.let { ok(user(it)) } ?: failed()
            // mylist/group/watchlist/page/{n}/streamonly/yes
            "mylist" -> token?.let { ok(page(catalog.user.watchlist.mapNotNull { catalog.title(it) }, call[4].toInt())) } ?: failed()
            "tvcode" -> {
                var code: String
                do code = (100000..999999).random().toString() while (codes.putIfAbsent(code, "") != null)
                ok(mapOf("code" to code, "url" to "http://$address/tv/$code"))
            }
            // tvlogin/code/{code}: the code's token, made at its first check
            "tvlogin" -> if (codes.containsKey(call[2])) {
                val issued = codes.compute(call[2]) { _, old -> old?.takeIf { it.isNotEmpty() } ?: issueTokenForTests() }!!
                ok(user(issued) + ("userid" to catalog.user.userid))
            } else failed()
            "search" -> {
                val form = request.body.readUtf8().split("&").filter { "=" in it }
                    .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                val query = form["query"].orEmpty().trim()
                val found = catalog.titles.filter {
                    query.isNotEmpty() && (it.title.contains(query, ignoreCase = true) || it.persianTitle.contains(query))
                }
                ok(page(found, form["page"]?.toIntOrNull() ?: 1))
            }
            else -> notFound()
        }
    }

    private fun ok(result: Any) = json(mapOf("result" to result, "success" to true))

    private fun failed() = json(mapOf("result" to null, "success" to false))

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun notFound() = MockResponse().setResponseCode(404)

    private fun img(path: String) = "link://$address$path"

    private fun streamUrl(path: String) = "linkStream://$address$path"

    private fun page(titles: List<CatalogTitle>, page: Int) = mapOf(
        "page" to page,
        "pages" to (titles.size + catalog.pageSize - 1) / catalog.pageSize,
        "posts" to titles.drop((page - 1) * catalog.pageSize).take(catalog.pageSize).map { post(it) }
    )

    private fun image(t: CatalogTitle) = mapOf(
        "cover" to img("/cover/${t.id}.png"),
        "poster" to listOf("big", "large", "medium", "small").associateWith { img("/poster/${t.id}/$it.png") }
    )

    private fun genre(g: CatalogGenre) = mapOf(
        "id" to g.id, "name" to g.name, "slug" to g.slug, "thumbnail" to img("/genre/${g.slug}.png"),
        "total" to catalog.titlesOf(g.slug).size
    )

    private fun post(t: CatalogTitle) = mapOf(
        "id" to t.id, "title" to t.title, "story" to t.plot, "description" to t.persianPlot, "image" to image(t),
        "time" to t.time, "imdb_rate" to t.imdb, "status" to "yes", "30nama_score" to t.score, "isSeries" to t.isSeries
    )

    private fun top(t: CatalogTitle) = mapOf(
        "id" to t.id, "title" to t.title, "persian_title" to t.persianTitle, "plot" to t.plot, "english_plot" to t.plot,
        "persian_plot" to t.persianPlot, "image" to image(t), "imdb_score" to t.imdb, "30nama_score" to t.score,
        "isSeries" to t.isSeries, "stream" to "yes", "title_type" to t.type,
        "genre" to catalog.genres.filter { it.slug in t.genres }.map { genre(it) }
    )

    /** A movie as MovieResponse reads it, a series as SeriesResponse; title_type tells which. */
    private fun single(t: CatalogTitle): Map<String, Any?> = mapOf(
        "id" to t.id, "title" to t.title, "title_type" to t.type, "persian_title" to t.persianTitle,
        "english_plot" to t.plot, "persian_plot" to t.persianPlot, "post_note" to "", "year" to t.year,
        "time" to t.time.toString(), "age" to t.age, "image" to image(t), "stream" to true,
        "imdb_score" to t.imdb, "30nama_score" to t.score, "30nama_votes" to t.votes,
        "genre" to catalog.genres.filter { it.slug in t.genres }.map { it.name },
        "country" to t.country, "language" to t.language, "cast" to t.cast,
        (if (t.isSeries) "creator" else "director") to t.director,
        "seasons" to t.seasons?.size,
        "trailers" to t.trailers.mapIndexed { n, name ->
            mapOf(
                "title" to name, "quality" to catalog.qualities.first(), "cover" to img("/cover/${t.id}.png"),
                "ip" to streamUrl("/trailer/${t.id}/$n.mp4"), "link" to img("/trailer/${t.id}/$n.mp4")
            )
        },
        "subtitle" to listOf("fa", "en").map {
            mapOf("language" to it, "link" to img("/sub/${t.id}/$it.srt"), "quality" to catalog.qualities.first(), "single" to true)
        } + mapOf("language" to "all", "link" to img("/sub/${t.id}/subtitles.zip"), "quality" to "all", "single" to false),
        "related_posts" to catalog.titles.filter { it.id != t.id && it.genres.first() == t.genres.first() }.map {
            mapOf(
                "id" to it.id, "title" to it.title, "persian_title" to it.persianTitle, "imdb_score" to it.imdb,
                "poster" to image(it)["poster"], "stream" to true
            )
        },
        "news" to emptyList<Any>(), "reviews" to emptyList<Any>(), "updates_note" to emptyList<Any>()
    ) + (if (t.isSeries) emptyMap() else mapOf("download" to emptyList<Any>()))

    /** The address of a movie or an episode in each quality; ip and url are the automatic one. */
    private fun file(id: Long) = mapOf(
        "ip" to streamUrl("/stream/$id/auto.mp4"),
        "url" to streamUrl("/stream/$id/auto.mp4"),
        "source" to catalog.qualities.map { mapOf("label" to it, "src" to streamUrl("/stream/$id/$it.mp4")) }
    )

    private fun subtitles(id: Long) = mapOf("fa" to img("/sub/$id/fa.srt"), "en" to img("/sub/$id/en.srt"))

    private fun movieStream(t: CatalogTitle, token: String?) = mapOf(
        "data" to mapOf("id" to t.id.toString(), "post_id" to t.id, "title" to t.title),
        "file" to file(t.id),
        "options" to t.intro?.let { mapOf("intro_start" to it[0], "intro_end" to it[1], "skip" to it[1], "next" to false, "playlist" to false) },
        "subtitle" to subtitles(t.id),
        "watched" to watched(t, token)
    )

    /** Seasons keyed "1", "2", ...; an episode's id is the series id * 100 + season * 10 + episode. */
    private fun seriesStream(t: CatalogTitle, token: String?) = mapOf(
        "data" to mapOf("id" to t.id.toString(), "post_id" to t.id, "title" to t.title),
        "list" to t.seasons.orEmpty().withIndex().associate { (index, episodes) ->
            val season = index + 1
            season.toString() to (1..episodes).map { episode ->
                val id = episodeId(t, season, episode)
                mapOf(
                    "data" to mapOf(
                        "id" to id.toString(), "season" to season.toString(), "episode" to episode.toString(),
                        "number" to (t.seasons!!.take(index).sum() + episode).toString(), "title" to episodeTitle(t, season, episode)
                    ),
                    "file" to file(id),
                    "options" to t.intro?.let { mapOf("intro_start" to it[0], "intro_end" to it[1], "skip" to it[1]) },
                    "subtitle" to subtitles(id)
                )
            }
        },
        "watched" to watched(t, token)
    )

    private fun episodeId(t: CatalogTitle, season: Int, episode: Int) = t.id * 100 + season * 10 + episode

    private fun episodeTitle(t: CatalogTitle, season: Int, episode: Int) = String.format(Locale.ROOT, "%s S%02dE%02d", t.title, season, episode)

    /** The catalog user's position in a title, only for a request that carries an issued token. */
    private fun watched(t: CatalogTitle, token: String?) = catalog.user.watched[t.id.toString()]?.takeIf { token != null }?.let {
        mapOf(
            "id" to if (it.season != null && it.episode != null) episodeId(t, it.season, it.episode) else t.id,
            "season" to (it.season?.toString() ?: ""), "episode" to (it.episode?.toString() ?: ""),
            "title" to if (it.season != null && it.episode != null) episodeTitle(t, it.season, it.episode) else t.title,
            "time" to it.time, "progress" to it.progress
        )
    }

    private fun user(token: String) = mapOf(
        "userid" to catalog.user.userid.toString(), "username" to catalog.user.username, "useremail" to catalog.user.useremail,
        "usertype" to catalog.user.usertype, "expire" to catalog.user.expire, "gavatar" to img("/avatar/${catalog.user.userid}.png"),
        "allowed_to_stream" to catalog.user.allowedToStream, "allowed_to_download" to catalog.user.allowedToDownload,
        "usertoken" to token
    )

    private fun posterSize(name: String) = mapOf(
        "big.png" to (400 to 600), "large.png" to (300 to 450), "medium.png" to (200 to 300), "small.png" to (100 to 150)
    )[name]

    /** Subtitles of a movie (its id) or of an episode (its episode id), made from the catalog. */
    private fun subtitleFile(id: Long, name: String): MockResponse {
        val series = catalog.title(id / 100)?.takeIf { it.isSeries && id % 100 / 10 in 1..it.seasons!!.size }
        val t = series ?: catalog.title(id) ?: return notFound()
        val suffix = series?.let { String.format(Locale.ROOT, " S%02dE%02d", id % 100 / 10, id % 10) }.orEmpty()
        val fa = srt(t.persianTitle + suffix, t.persianPlot)
        val en = srt(t.title + suffix, t.plot)
        return when (name) {
            "fa.srt" -> MockResponse().setHeader("Content-Type", "application/x-subrip; charset=utf-8").setBody(fa)
            "en.srt" -> MockResponse().setHeader("Content-Type", "application/x-subrip; charset=utf-8").setBody(en)
            "subtitles.zip" -> {
                val bytes = ByteArrayOutputStream()
                ZipOutputStream(bytes).use { zip ->
                    listOf("$id.fa.srt" to fa, "$id.en.srt" to en, "../x.srt" to en).forEach { (entry, text) ->
                        zip.putNextEntry(ZipEntry(entry))
                        zip.write(text.toByteArray())
                        zip.closeEntry()
                    }
                }
                MockResponse().setHeader("Content-Type", "application/zip").setBody(Buffer().write(bytes.toByteArray()))
            }
            else -> notFound()
        }
    }

    private fun srt(name: String, plot: String) =
        "1\r\n00:00:01,000 --> 00:00:04,000\r\n$name\r\n\r\n2\r\n00:00:04,500 --> 00:00:09,000\r\n$plot\r\n"

    /** A PNG of one colour ("#RRGGBB"), written by hand: IHDR, one IDAT of unfiltered rows, IEND. */
    private fun image(color: String?, width: Int, height: Int): MockResponse {
        val rgb = Integer.parseInt(color?.removePrefix("#") ?: return notFound(), 16)
        val row = ByteArray(1 + width * 3)
        for (x in 0 until width) {
            row[1 + x * 3] = (rgb shr 16).toByte()
            row[2 + x * 3] = (rgb shr 8).toByte()
            row[3 + x * 3] = rgb.toByte()
        }
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { out -> repeat(height) { out.write(row) } }
        val png = ByteArrayOutputStream()
        val data = DataOutputStream(png)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(body) }
            data.writeInt(body.size)
            data.write(type.toByteArray())
            data.write(body)
            data.writeInt(crc.value.toInt())
        }
        // 8 bits per channel, colour type 2 (RGB), no interlace
        chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png.toByteArray()))
    }
}
