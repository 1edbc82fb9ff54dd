/*
 * An example caller of the diagnostics library's screen, not part of the app: it does what the
 * program that embeds com.fenverex.diagnostics.DiagnosticsActivity does, starting it with the
 * extras its onCreate reads, and a person's tap on Send; the screen's texts are printed as
 * AppLauncher prints them. Run it with the command in the README; the upload goes to the server
 * that the setting "diagnostics.server" names.
 */
package launcher

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenverex.diagnostics.DiagnosticsActivity
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.util.Preferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class DiagnosticsExample {
    @Test
    fun start() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(application)
        // the embedding program's data, as it is after the program has run: its preferences and its database
        DatabaseHelper(application, Preferences(application)).writableDatabase
        val intent = Intent(application, DiagnosticsActivity::class.java)
            .putExtra("archive_name", "example-diagnostics")
            .putExtra("storage_path", "/example/")
            .putStringArrayListExtra("paths", arrayListOf("databases", "shared_prefs"))
            .putExtra("slack_webhook", "https://hooks.example.com/services/example")
            .putExtra("support_email", "support@example.com")
        val launcher = AppLauncher()
        println("== DiagnosticsActivity")
        val activity = Robolectric.buildActivity(DiagnosticsActivity::class.java, intent).setup().get()
        launcher.show(activity)
        launcher.act(activity, "click:Send")
        launcher.show(activity)
    }
}
