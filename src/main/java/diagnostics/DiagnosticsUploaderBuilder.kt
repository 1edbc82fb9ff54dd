package diagnostics

import android.content.Context

/**
 * Collects what a DiagnosticsUploader zips and where it sends the archive. Paths are relative to
 * the app's data directory, e.g. "files/log/" or "databases/app.db".
 */
class DiagnosticsUploaderBuilder(private val context: Context) {
    private val paths = mutableListOf<String>()
    private var fileName = "diagnostics"
    private var uploadPath = "/"
    private var webhookUrl: String? = null

    fun addPath(path: String) = apply { paths.add(path) }

    fun fileName(fileName: String) = apply { this.fileName = fileName }

    fun uploadPath(uploadPath: String) = apply { this.uploadPath = uploadPath }

    fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = webhookUrl }

    fun build() = DiagnosticsUploader(context, paths.toList(), fileName, uploadPath, webhookUrl)
}
