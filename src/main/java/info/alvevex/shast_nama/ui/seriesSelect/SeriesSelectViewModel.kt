/*
 * Declares no state or methods; SeriesSelectFragment obtains it via viewModels().
 */
package info.alvevex.shast_nama.ui.seriesSelect

import androidx.lifecycle.ViewModel

class SeriesSelectViewModel : ViewModel() {



}
