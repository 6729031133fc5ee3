package info.alvevex.shast_nama.data.models

/**
 * Every list repeats the same mockPost object ten times, with one page each, no config and no
 * genres.
 */
val mockMain = MainResponse(
    config = null,
    movies = Movies(
        currentPage = 1,
        lastPage = 1,
        movies = List(10) { Mocks.mockPost }
    ),
    series = Series(
        currentPage = 1,
        lastPage = 1,
        series = List(10) { Mocks.mockPost }
    ),
    suggested = Suggested(
        currentPage = 1,
        lastPage = 1,
        suggested = List(10) { Mocks.mockPost }
    ),
    top = Mocks.mockTop,
    genres = listOf()
)
