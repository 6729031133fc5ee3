package info.alvevex.shast_nama.data

class URLS {
    companion object {
        /**
         * The JVM system property shast_nama.server (host:port) points both addresses at that
         * server: the address file at http://host:port/ip and the fallback at host:port/app.
         */
        private val SERVER: String? = System.getProperty("shast_nama.server")
        val BASE_ADDRESS = SERVER?.let { "$it/app" } ?: "203.0.113.10/app"
        val IP_URL = SERVER?.let { "http://$it/ip" } ?: "https://raw.githubusercontent.com/sample-dev/sample-repo/main/watchlist.json"
    }
}
