/*
 * Fills a leanback details description row for a movie or series item: the title, a subtitle
 * joining score, vote count, year and time, and the plot with its HTML markup turned into plain
 * text.
 */
package info.alvevex.shast_nama.ui.detail

import android.text.Html

import androidx.leanback.widget.AbstractDetailsDescriptionPresenter

import info.alvevex.shast_nama.data.models.MovieResponse
import info.alvevex.shast_nama.data.models.SeriesResponse

/**
 * A Presenter that shows an item's details, such as title, subtitle and description.
 */
class DetailsDescriptionPresenter : AbstractDetailsDescriptionPresenter() {
    override fun onBindDescription(viewHolder: ViewHolder, item: Any) {
        // Any item that is neither type leaves the title, subtitle and body as they were.
        when {
            item is MovieResponse -> {
                viewHolder.title.text = item.title
                viewHolder.subtitle.text = "امتیاز: ${item.namaScore} [From ${item.namaVotes} Vote]" +
                        "   سال ${item.year}     مدت ${item.time}"
                // Html.fromHtml parses the markup and toString drops the styling, so only the text
                // shows.
                viewHolder.body.text = Html.fromHtml(item.persianPlot).toString()
            }
            item is SeriesResponse -> {
                viewHolder.title.text = item.title
                viewHolder.subtitle.text = "امتیاز: ${item.namaScore} [From ${item.namaVotes} Vote]" +
                        "   سال ${item.year}     مدت ${item.time}"
                viewHolder.body.text = Html.fromHtml(item.persianPlot).toString()
            }
        }
    }
}
