package info.alvevex.shast_nama.data

class URLS {
    companion object {
        const val BASE_ADDRESS = "203.0.113.10/app"
        const val IP_URL = "https://raw.githubusercontent.com/sample-dev/sample-repo/main/watchlist.json"
    }
}
