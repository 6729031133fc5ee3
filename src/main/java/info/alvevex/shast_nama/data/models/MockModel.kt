package info.alvevex.shast_nama.data.models

/**
 * Every list repeats the same mockPost object ten times, with one page each, no anime and no
 * genres.
 */
val mockMain = MainResponse(
    anime = null,
    movies = Movies(
        page = 1,
        pages = 1,
        posts = List(10) { Mocks.mockPost }
    ),
    series = Series(
        page = 1,
        pages = 1,
        posts = List(10) { Mocks.mockPost }
    ),
    suggested = Suggested(
        page = 1,
        pages = 1,
        posts = List(10) { Mocks.mockPost }
    ),
    top = Mocks.mockTop,
    genre = listOf()
)
