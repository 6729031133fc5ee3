package info.alvevex.shast_nama.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object DownloadHelper {

    /**
     * Each call reuses TEMP.zip and the TEMP folder, so a new download replaces the previous
     * subtitle files. Returns false when the download or the unpacking fails.
     */
    suspend fun startSubsceneDownload(downloadLink: String): Boolean {
        FileHelper.createRootFolder()
        // This must end with a separator because unpackZip appends the zip name directly to this
        // path.
        val outputPath: String = FileHelper.getDownloadPath() + "/"
        val zipname = "TEMP.zip"
        val unzipName = "TEMP"
        val tempFile = File(FileHelper.getDownloadPath() + "/" + zipname)

        // A failed download is reported and leaves the earlier subtitle files in place.
        if (!downloadFile(tempFile, downloadLink)) return false
        return FileHelper.unpackZip(outputPath, zipname, unzipName)
    }

    suspend fun start30namaDownload(downloadLinks: List<String>) {
        FileHelper.createRootFolder()
        // Clearing first keeps files from an earlier list apart from this one. Files are named by
        // list position, for example 0.srt and 1.srt.
        FileHelper.removeCinemaSubtitleFolder()
        FileHelper.createCinemaSubtitleFolder()

        downloadLinks.forEachIndexed { index, link ->
            val tempFile = File(FileHelper.getDownloadedCinemaSubtitlePath() + index.toString() + ".srt")
            // A partial file from a failed download is not kept.
            if (!downloadFile(tempFile, link)) tempFile.delete()
        }
    }

    /**
     * Returns true once the stream has been written out. Returns false on any IOException, after
     * printing the stack trace.
     */
    private suspend fun downloadFile(file: File, downloadLink: String): Boolean {
        try {
            val url = URL(downloadLink)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"

            connection.connect()

            FileOutputStream(file).use { fileOutput ->
                connection.inputStream.use { inputStream ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bufferLength = inputStream.read(buffer)
                    // read returns -1 at end of stream. Any count of zero or less ends the copy.
                    while (bufferLength > 0) {
                        fileOutput.write(buffer, 0, bufferLength)
                        bufferLength = inputStream.read(buffer)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
