package diagnostics

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okio.BufferedSink

/**
 * Zips the given paths of the app's data directory and uploads the archive to the diagnostics
 * server, then posts its download URL to the webhook.
 *
 * The server is the one named by the "diagnostics.server" setting (a system property of the app's
 * process, e.g. "http://127.0.0.1:8089", given when the process starts): the archive is PUT to
 * <server>/storage<uploadPath><fileName>.zip, whose answer names its download URL
 * ({"downloadUrl": ...}), and the webhook message ({"text": ...}) is POSTed to
 * <server>/webhook<path of the webhook URL>.
 */
class DiagnosticsUploader(
    private val context: Context,
    private val paths: List<String>,
    private val fileName: String,
    private val uploadPath: String,
    private val webhookUrl: String?,
) {
    interface UploadListener {
        fun onFailure(exception: Exception)

        fun onProgress(progress: Double)

        fun onSuccess(downloadUrl: String)
    }

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Entries are named by their path in the data directory; paths that do not exist are left out.
     */
    fun createZipFile(): File {
        val dataDir = File(context.applicationInfo.dataDir)
        val zipFile = File(context.cacheDir, "$fileName.zip")
        ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
            paths.flatMap { File(dataDir, it).walkTopDown().filter(File::isFile).toList() }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(dataDir).invariantSeparatorsPath))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        return zipFile
    }

    /**
     * Zips and sends on a background thread; the listener is called on the main thread.
     */
    fun upload(listener: UploadListener) {
        thread {
            try {
                val server = System.getProperty(SERVER_URL_SETTING)
                    ?: throw IllegalStateException("no diagnostics server set ($SERVER_URL_SETTING)")
                val file = createZipFile()
                val request = Request.Builder().url(server.trimEnd('/') + "/storage" + uploadPath + file.name)
                    .put(ProgressBody(file) { progress -> mainHandler.post { listener.onProgress(progress) } }).build()
                val downloadUrl = client.newCall(request).execute().use {
                    if (!it.isSuccessful) {
                        throw IOException("upload failed: HTTP ${it.code}")
                    }
                    JsonParser.parseString(it.body!!.string()).asJsonObject.get("downloadUrl").asString
                }
                webhookUrl?.let { notifyWebhook(server, it, downloadUrl) }
                mainHandler.post { listener.onSuccess(downloadUrl) }
            } catch (e: Exception) {
                mainHandler.post { listener.onFailure(e) }
            }
        }
    }

    private fun notifyWebhook(server: String, webhookUrl: String, downloadUrl: String) {
        val url = server.trimEnd('/') + "/webhook" + webhookUrl.toHttpUrl().encodedPath
        val message = Gson().toJson(mapOf("text" to "Diagnostics uploaded: $downloadUrl"))
        val request = Request.Builder().url(url)
            .post(message.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use {
            if (!it.isSuccessful) {
                throw IOException("webhook failed: HTTP ${it.code}")
            }
        }
    }

    /**
     * Reports the share of the archive written so far, from 0 to 100.
     */
    private class ProgressBody(private val file: File, private val onProgress: (Double) -> Unit) : RequestBody() {
        override fun contentType() = "application/zip".toMediaType()

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            val buffer = ByteArray(8192)
            var written = 0L
            file.inputStream().use { input ->
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    sink.write(buffer, 0, read)
                    written += read
                    onProgress(if (contentLength() == 0L) 100.0 else written * 100.0 / contentLength())
                }
            }
        }
    }

    companion object {
        const val SERVER_URL_SETTING = "diagnostics.server"
    }
}
