/*
 * Builds fixed sample data in a singleton: one poster and one image are created first and then
 * shared by a sample post and a sample top entry, and mockSeries refers to that same post. Kotlin
 * initializes the object's properties in declaration order on first access to Mocks, so mockPoster
 * and mockImage must stay above the values that read them.
 */
package info.alvevex.shast_nama.data.models

object Mocks {
    /**
     * Reused by mockImage and by the separate Image inside mockTop, so both samples carry this
     * same poster instance.
     */
    private val mockPoster = Poster(
        big = "http://203.0.113.10/poster/3066740550190965852986091628354857-b_30NAMA.jpg",
        large = "http://203.0.113.10/poster/3066740550190965852986091628354857-l_30NAMA.jpg",
        medium = "http://203.0.113.10/poster/3066740550190965852986091628354857-m_30NAMA.jpg",
        small = "http://203.0.113.10/poster/3066740550190965852986091628354857-s_30NAMA.jpg"
    )

    private val mockImage = Image(
        cover = "http://203.0.113.10/cover/307198925235185291141590821621709622_30NAMA.jpg",
        poster = mockPoster,
    )
    /**
     * series is set after construction, so this post counts as a series even inside the movies
     * list. The story keeps the HTML entity &#039; as is.
     */
    val mockPost = Post(
        story = "Cypher enlists the help of Jakob, Dom&#039;s younger brother to take revenge on Dom and his team.",
        description = "\u0633\u0627\u06cc\u0641\u0631 \u0628\u0631\u0627\u06cc \u0627\u0646\u062a\u0642\u0627\u0645 \u06af\u06cc\u0631\u06cc \u0627\u0632 \u062f\u0627\u0645 \u0648 \u062a\u06cc\u0645\u0634 \u0627\u0632 \u0628\u0631\u0627\u062f\u0631 \u06a9\u0648\u0686\u06a9\u062a\u0631 \u062f\u0627\u0645 \u06cc\u0639\u0646\u06cc \u062c\u06cc\u06a9\u0648\u0628\u060c \u06a9\u0645\u06a9 \u0645\u06cc \u06af\u06cc\u0631\u062f.",
        image = mockImage,
        time = 101,
        title = "Test Movie",
        id = 9394,
        imdb_rate = "8.1",
        status = "yes",
    ).apply { series = true }
    /**
     * An alias, not a copy: it is the same Post instance, so a change made through either name
     * shows in both.
     */
    val mockSeries = mockPost

    /**
     * Builds its own Image with the same cover string and poster, and uses id 19634 rather than
     * the post's 9394.
     */
    val mockTop = Top(
        englishPlot = "Cypher enlists the help of Jakob, Dom&#039;s younger brother to take revenge on Dom and his team.",
        persianPlot = "\u0633\u0627\u06cc\u0641\u0631 \u0628\u0631\u0627\u06cc \u0627\u0646\u062a\u0642\u0627\u0645 \u06af\u06cc\u0631\u06cc \u0627\u0632 \u062f\u0627\u0645 \u0648 \u062a\u06cc\u0645\u0634 \u0627\u0632 \u0628\u0631\u0627\u062f\u0631 \u06a9\u0648\u0686\u06a9\u062a\u0631 \u062f\u0627\u0645 \u06cc\u0639\u0646\u06cc \u062c\u06cc\u06a9\u0648\u0628\u060c \u06a9\u0645\u06a9 \u0645\u06cc \u06af\u06cc\u0631\u062f.",
        image = Image(
            cover = "http://203.0.113.10/cover/307198925235185291141590821621709622_30NAMA.jpg",
            poster = mockPoster,
        ),
        stream = "yes",
        title = "Test Movie",
        id = 19634,
        imdbScore = "8.1",

        )

}
