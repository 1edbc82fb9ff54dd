package diagnostics

import android.content.Context

/**
 * Sends diagnostics from the values a DiagnosticsActivity is started with: archive name, storage
 * path, the paths to zip and the webhook URL. Missing values take DiagnosticsUploaderBuilder's
 * defaults.
 */
class DiagnosticsSender(
    context: Context,
    archiveName: String?,
    storagePath: String?,
    paths: List<String>,
    webhookUrl: String?,
) {
    interface Callback : DiagnosticsUploader.UploadListener

    private val uploader = DiagnosticsUploaderBuilder(context).apply {
        paths.forEach { addPath(it) }
        archiveName?.let { fileName(it) }
        storagePath?.let { uploadPath(it) }
        webhookUrl?.let { webhookUrl(it) }
    }.build()

    fun start(callback: Callback) {
        uploader.upload(callback)
    }
}
