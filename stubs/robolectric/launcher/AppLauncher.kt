/*
 * The start of the app on this machine, not part of the app. Robolectric, the app's host here,
 * boots the app from its manifest (TimrApplication, then the launcher activity) and this launcher
 * follows each activity that the app starts: it prints the screen's visible texts and writes a
 * screenshot of it to target/screens/. Run it with the command in the README.
 *
 * Settings (system properties):
 *   server  the replacement backend's URL; "{server}" in the input stands for it
 *   input   what a person does on the screens, in order, separated by '|':
 *           "click:<text or view id>", "type:<view id>=<text>", "scan:<code>" (the camera's reading)
 */
package launcher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class AppLauncher {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = System.getProperty("server", "http://127.0.0.1:8089/")
    private val inputs = ArrayDeque(
        System.getProperty("input", "").split('|').filter { it.isNotBlank() }.map { it.replace("{server}", server) }
    )
    private var screens = 0

    @Test
    fun start() {
        startAppProcess(application)
        // the person at the terminal allows what the app asks for
        shadowOf(application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        var activity = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        while (true) {
            show(activity)
            val next = shadowOf(application).nextStartedActivity
            activity = when {
                next?.component == null && next != null -> activity.also { println("   (opens ${next.action} outside the app)") }
                next != null -> launch(next)
                inputs.isNotEmpty() -> activity.also { act(it, inputs.removeFirst()) }
                else -> return
            }
        }
    }

    private fun launch(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("== ${activityClass.simpleName}")
        return Robolectric.buildActivity(activityClass, intent).setup().get().also { settle() }
    }

    /** Runs what the app posted to the main thread until its background work has answered. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun act(activity: Activity, input: String) {
        println("-- $input")
        val (kind, argument) = input.split(':', limit = 2)
        val root = window(activity)
        when (kind) {
            "click" -> find(root, argument)?.let { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } }
                ?.performClick() ?: println("   nothing to click named '$argument'")
            "type" -> argument.split('=', limit = 2).let { (id, text) -> (find(root, id) as? EditText)?.setText(text) }
            "scan" -> application.sendBroadcast(Intent("barcode").putExtra("barcode", argument))
        }
        settle()
    }

    private fun window(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun find(view: View, name: String): View? {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (view.isShown && (id == name || (view is TextView && view.text.toString() == name))) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), name) } }
    }

    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is TextView) listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList()

    private fun show(activity: Activity) {
        val root = window(activity)
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++screens, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }
}
