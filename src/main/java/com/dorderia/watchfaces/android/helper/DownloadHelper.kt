/*
 * Downloads a URL into a folder on a background thread and names the file from the URL. It reports
 * the result through onDone, posted on the handler from app.getHandler(): null on success, or the
 * exception message when an IOException occurs.
 */
package com.dorderia.watchfaces.android.helper

import android.webkit.URLUtil
import com.dorderia.watchfaces.android.App
import com.dorderia.watchfaces.android.extension.getHandler
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadHelper @Inject constructor(private val app: App) {

    fun downloadWatch(url: String, folder: String, onDone: (errorMsg: String?) -> Unit) {
        // A new single-thread executor is created per download and shut down once it is done.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            try {
                // URLUtil.guessFileName builds the file name from the URL. FileOutputStream
                // overwrites any file that already has that name.
                val file = File(folder, URLUtil.guessFileName(url, null, null))
                val fileUrl = URL(url)
                val conn = fileUrl.openConnection()
                val istream = DataInputStream(conn.getInputStream())
                // use closes both streams, even when the copy throws.
                istream.use { input ->
                    val ostream = DataOutputStream(FileOutputStream(file))
                    ostream.use { output ->
                        input.copyTo(output)
                        output.flush()
                    }
                }

                app.getHandler().post { onDone(null) }
            } catch (e: FileNotFoundException) {
                app.getHandler().post { onDone(e.message) }
            } catch (e: IOException) {
                app.getHandler().post { onDone(e.message) }
            }
        }
        // shutdown() does not block. The submitted task still runs to completion, after which the
        // executor's thread ends.
        executor.shutdown()
    }
}
