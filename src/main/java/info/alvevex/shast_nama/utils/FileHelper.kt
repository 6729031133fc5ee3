/*
 * Manages the 30nama folder in external storage and its TEMP subfolders. The path getters build
 * absolute paths from the storage root. The create and remove helpers prepare those folders, and
 * unpackZip extracts an archive into a named subfolder. unpackZip clears and recreates its target
 * before extracting, so each call replaces the files left by the previous call. The create helpers
 * make only the last folder level, so the root must exist first.
 */
package info.alvevex.shast_nama.utils

import android.os.Environment

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileHelper {

    fun getDownloadPath(): String {
        // The trailing slash lets callers append a name directly, as in getDownloadPath() +
        // "TEMP".
        return File(Environment.getExternalStorageDirectory().toString() + "/30nama").absolutePath + "/"
    }

    fun getDownloadedSubsceneSubtitlePath(): String {
        return File(Environment.getExternalStorageDirectory().toString() + "/30nama").absolutePath + "/TEMP/"
    }
    fun getDownloadedCinemaSubtitlePath(): String {
        return File(Environment.getExternalStorageDirectory().toString() + "/30nama").absolutePath + "/TEMP-30nama/"
    }

    fun createRootFolder(): Boolean {
        val folderRoot = File(getDownloadPath())
        return if (!folderRoot.exists()) {
            folderRoot.mkdir()
        } else {
            true
        }
    }

    fun createUnzipFolder(unzipname: String): Boolean {
        val folderRoot = File(getDownloadPath() + unzipname)
        return if (!folderRoot.exists()) {
            folderRoot.mkdir()
        } else {
            true
        }
    }

    /**
     * Only direct children are deleted, so a nested folder that still holds files survives and
     * folder.delete() then fails. The result reflects only that last delete, or is true when no
     * folder exists.
     */
    fun removeUnzipFolder(unzipname: String): Boolean {
        var boolAllDelete = true
        val folder = File(getDownloadPath() + unzipname)
        if (folder.exists() && folder.isDirectory) {
            for (child in folder.listFiles()!!)
                child.delete()
            boolAllDelete = folder.delete()
        }
        return boolAllDelete
    }


    fun removeCinemaSubtitleFolder(): Boolean {
        val folderRoot = File(getDownloadedCinemaSubtitlePath())
        return if (folderRoot.exists() && folderRoot.isDirectory) {
            // An empty folder is left in place and counts as success, so
            // createCinemaSubtitleFolder then finds it already there.
            if (!(folderRoot.listFiles() == null || folderRoot.listFiles()!!.isEmpty())) {
                for (child in folderRoot.listFiles()!!) {
                    child.delete()
                }
                folderRoot.delete()
            } else {
                true
            }
        } else {
            true
        }
    }

    fun createCinemaSubtitleFolder(): Boolean {
        val folderRoot = File(getDownloadedCinemaSubtitlePath())
        return if (!folderRoot.exists()) {
            folderRoot.mkdir()
        } else {
            true
        }
    }

    fun unpackZip(path: String, zipname: String, unzipname: String): Boolean {

        // Clearing before creating keeps files from an earlier archive out of the new set.
        removeUnzipFolder(unzipname)
        createUnzipFolder(unzipname)
        val unzipDir = "$path/$unzipname/"

        var zipInputStream: ZipInputStream? = null
        try {
            zipInputStream = ZipInputStream(BufferedInputStream(FileInputStream("$path$zipname")))
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            val buffer = ByteArray(1024)
            while (zipEntry != null) {
                val fileName = zipEntry.name ?: ""

                // Skip entries that would be written outside the unzip folder
                val entryFile = File(unzipDir + fileName)
                // Example: an entry named ../x.srt resolves to the 30nama folder rather than below
                // TEMP, so it is skipped, while sub.srt resolves to TEMP/sub.srt and passes.
                if (!entryFile.canonicalPath.startsWith(File(unzipDir).canonicalPath + File.separator)) {
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                    continue
                }

                if (zipEntry.isDirectory) {
                    entryFile.mkdirs()
                    zipEntry = zipInputStream.nextEntry
                    continue
                }

                // If a file sits in a subfolder with no earlier directory entry, this open throws
                // and the whole unpack returns false.
                val fos = FileOutputStream(unzipDir + fileName)
                fos.use {
                    while (true) {
                        val size = zipInputStream.read(buffer)
                        if (size == -1)
                            break
                        fos.write(buffer, 0, size)
                    }
                }
                zipInputStream.closeEntry()
                zipEntry = zipInputStream.nextEntry
            }
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            // Files written before the failure stay in the unzip folder, and the finally block
            // still closes the stream.
            return false
        } finally {
            zipInputStream?.close()
        }

        // Also true for an archive with no entries or only skipped ones.
        return true
    }
}
