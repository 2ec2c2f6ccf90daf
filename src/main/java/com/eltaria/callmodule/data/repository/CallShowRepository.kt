/*
 * Both download methods share one flow. It emits an existing non-empty file at once; otherwise it
 * fetches the URL on the IO dispatcher into a .tmp sibling, renames that into place, and emits the
 * File or null. removeSettingThemeData either clears a liked theme's setting fields and saves it,
 * or deletes a stored theme.
 */
package com.eltaria.callmodule.data.repository

import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ThemeData
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Downloads a theme's video or picture to a file, and drops a theme that is no longer set. */
class CallShowRepository {

    /** Emits the downloaded file, or null when the download failed. */
    fun downThemeVideo(url: String, path: String): Flow<File?> = download(url, path)

    fun downThemeImage(url: String, path: String): Flow<File?> = download(url, path)

    /**
     * A liked theme stays in ThemeDao with its setting fields cleared. An unliked one is removed
     * only when entityId is above 0, since ObjectBox uses id 0 for an entity that was never put.
     */
    suspend fun removeSettingThemeData(themeData: ThemeData) {
        if (themeData.isLike) {
            themeData.isTheme = false
            themeData.isCurrentTheme = false
            themeData.phoneNumber = ""
            ThemeDao.put(themeData)
        } else if (themeData.entityId > 0) {
            ThemeDao.remove(themeData)
        }
    }

    private fun download(url: String, path: String): Flow<File?> = flow {
        // Stores this collector's Job in the shared downRun field, and each new download replaces
        // the previous value.
        downRun = currentCoroutineContext()[Job]
        val target = File(path)
        // A cached file counts only if it is non-empty, so a zero-byte leftover is downloaded
        // again.
        if (target.isFile && target.length() > 0) {
            emit(target)
            return@flow
        }
        val tmp = File("$path.tmp")
        val result = try {
            target.parentFile?.mkdirs()
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 15000
            conn.readTimeout = 30000
            try {
                // Any status outside 200–299 yields null; for example, 404 / 100 = 4.
                if (conn.responseCode / 100 != 2) null else {
                    conn.inputStream.use { input -> tmp.outputStream().use { input.copyTo(it) } }
                    // Writing to .tmp first means the target path only appears after the whole
                    // copy has finished; if the rename fails, the result is null.
                    if (tmp.renameTo(target)) target else null
                }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            // Any exception, including a timeout after 15 s to connect or 30 s to read, deletes
            // the partial .tmp file and yields null.
            tmp.delete()
            null
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    companion object {
        /** The download running for the page on screen, cancelled when the page goes. */
        @JvmStatic
        var downRun: Job? = null
    }
}
