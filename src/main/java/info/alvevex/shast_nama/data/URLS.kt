package info.alvevex.shast_nama.data

class URLS {
    companion object {
        /**
         * The JVM system property shast_nama.server (host:port) points both addresses at that
         * server (read at each use): the address file at http://host:port/ip and the fallback at host:port/app.
         */
        private val SERVER: String? get() = System.getProperty("shast_nama.server")
        val BASE_ADDRESS get() = SERVER?.let { "$it/app" } ?: "203.0.113.10/app"
        val IP_URL get() = SERVER?.let { "http://$it/ip" } ?: "https://raw.githubusercontent.com/sample-dev/sample-repo/main/watchlist.json"
    }
}
