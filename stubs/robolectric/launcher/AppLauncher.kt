/*
 * The start of the app on this machine, not part of the app. Robolectric, the app's host here,
 * boots the app from its manifest (TimrApplication, then the launcher activity) and this launcher
 * does Android's part and a person's: it keeps the app's screens as a back stack (a screen that
 * finishes shows the one below it again, with its result), prints the texts of the screen's topmost
 * window (dialogs, menus and drop-downs included) and writes a screenshot of it to target/screens/.
 * Run it with the command in the README.
 *
 * Settings (system properties):
 *   server  the replacement backend's URL; "{server}" in the input stands for it
 *   refuse  permissions the person refuses, comma separated (e.g. android.permission.ACCESS_FINE_LOCATION);
 *           the others that the app uses are allowed
 *   input   what a person does on the screens, in order, separated by '|':
 *           "click:<text, content description or view id>" (a tap; on an item of a list or grid, an item click;
 *           "<outer>/<inner>" names a view inside another),
 *           "type:<view id>=<text>" (into the view's own text field, or the first one inside it),
 *           "scroll:<view>" (a swipe that moves the named list, or the one around the view, down a screen),
 *           "scan:<code>" (the camera's reading), "back" (the device's back key),
 *           "link:<uri>" (another app opens the link, resolved through the manifest),
 *           "location:<latitude>,<longitude>[,<accuracy in metres>]" (the device is there from now on; before
 *           the first one it has no fix; Play services' location is the stand-in in stubs/robolectric/playservices),
 *           "wait:<seconds>" (that much time passes, as long in fact: the wall clock the app reads and the main
 *           looper's clock move on, and Android's minute tick, ACTION_TIME_TICK, is broadcast at each whole minute),
 *           "network:off" / "network:on" (the device loses its network / gets it back, see setDeviceNetwork),
 *           "restart" (the app's screens close and its launcher activity starts again in the same process)
 */
package launcher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSpinner
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import playservices.PlayServicesLocation
import playservices.PlayServicesMaps

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w1280dp-h800dp-land-mdpi",
    shadows = [
        PlayServicesLocation.ShadowGoogleApiAvailability::class, PlayServicesLocation.ShadowLocationServices::class,
        PlayServicesMaps.ShadowMapView::class, PlayServicesMaps.ShadowBitmapDescriptorFactory::class, PlayServicesMaps.ShadowCameraUpdateFactory::class,
    ],
)
class AppLauncher {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = System.getProperty("server", "http://127.0.0.1:8089/")
    private val refused = System.getProperty("refuse", "").split(',').filter { it.isNotBlank() }.toSet()
    private val inputs = ArrayDeque(
        System.getProperty("input", "").split('|').filter { it.isNotBlank() }.map { it.replace("{server}", server) }
    )
    private var screens = 0
    private var toasts = 0

    /** A screen of the back stack: its activity and the intent (with its request code, -1 if none) that started it. */
    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    private val stack = ArrayList<Screen>()

    @Test
    fun start() {
        startAppProcess(application)
        // the person at the terminal allows what the app asks for, less what the setting refuses
        val permissions = listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(application).grantPermissions(*permissions.filter { it !in refused }.toTypedArray())
        shadowOf(application).denyPermissions(*refused.toTypedArray())
        launchApp()
        while (true) {
            val next = shadowOf(application).nextStartedActivity
            val forResult = ReflectionHelpers.callInstanceMethod<ShadowActivity.IntentForResult?>(
                Shadow.extract(InstrumentationRegistry.getInstrumentation()), "getNextStartedActivityForResult"
            )
            val finishing = stack.firstOrNull { it.activity.isFinishing }
            val top = stack.lastOrNull()
            when {
                next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS -> Unit // answered below, as the system's dialog is
                next != null -> start(next, forResult)
                finishing != null && finishing === top -> close(finishing)
                finishing != null -> destroy(finishing)
                top != null && answerPermissionRequest(top.activity) -> settle()
                else -> {
                    if (top != null) show(top.activity) else println("== (no screen of the app is shown)")
                    if (inputs.isEmpty()) return
                    act(top?.activity, inputs.removeFirst())
                }
            }
        }
    }

    private fun launchApp() = start(application.packageManager.getLaunchIntentForPackage(application.packageName)!!, null)

    /** Starts the screen [intent] names as Android does: within the app's task, clearing it or up to its class where the flags ask. */
    private fun start(intent: Intent, forResult: ShadowActivity.IntentForResult?) {
        if (intent.component == null) {
            val resolved = application.packageManager.resolveActivity(intent, 0)?.activityInfo
            if (resolved == null || resolved.packageName != application.packageName) {
                println("   (opens ${intent.action} ${intent.data ?: ""} outside the app)")
                return
            }
            intent.setClassName(resolved.packageName, resolved.name)
        }
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { destroy(it) }
        } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && stack.any { it.activity.javaClass == activityClass }) {
            while (stack.last().activity.javaClass != activityClass) destroy(stack.last())
            destroy(stack.last())
        }
        stack.lastOrNull()?.controller?.pause()
        println("== ${activityClass.simpleName}")
        val requestCode = forResult?.takeIf { it.intent === intent }?.requestCode ?: -1
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        stack.lastOrNull()?.controller?.stop()
        stack.add(Screen(controller, intent, requestCode))
        settle()
    }

    private fun destroy(screen: Screen) {
        if (!screen.activity.isDestroyed) runCatching { screen.controller.pause() }.also { runCatching { screen.controller.stop() } }.also { screen.controller.destroy() }
        stack.remove(screen)
    }

    /** The shown screen finished: it goes, and the one below it shows again with the result it was asked for. */
    private fun close(top: Screen) {
        val result = shadowOf(top.activity)
        destroy(top)
        val below = stack.lastOrNull() ?: return
        below.controller.restart().resume()
        if (top.requestCode >= 0) shadowOf(below.activity).receiveResult(top.intent, result.resultCode, result.resultIntent)
        println("== ${below.activity.javaClass.simpleName} (again)")
        settle()
    }

    /** Answers the app's last permission request as the person does: allowed, unless the setting refuses it. */
    private fun answerPermissionRequest(activity: Activity): Boolean {
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        ReflectionHelpers.setField(shadowOf(activity), "lastRequestedPermission", null)
        val results = request.requestedPermissions.map { if (it in refused) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED }
        request.requestedPermissions.forEachIndexed { i, permission ->
            println("   (asks for $permission: ${if (results[i] == PackageManager.PERMISSION_GRANTED) "allowed" else "refused"})")
            if (results[i] == PackageManager.PERMISSION_GRANTED) shadowOf(application).grantPermissions(permission)
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        return true
    }

    /** Runs what the app posted to the main thread until its background work has answered. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun act(activity: Activity?, input: String) {
        println("-- $input")
        val (kind, argument) = (input.split(':', limit = 2) + "").let { it[0] to it[1] }
        val windows = activity?.let { windows(it) } ?: emptyList()
        val found by lazy { windows.firstNotNullOfOrNull { find(it, argument) } }
        when (kind) {
            "click" -> found?.let { tap(it) } ?: println("   nothing to click named '$argument'")
            "type" -> argument.split('=', limit = 2).let { (id, text) ->
                val field = windows.firstNotNullOfOrNull { find(it, id) }?.let { editText(it) }
                field?.setText(text) ?: println("   no text field named '$id'")
            }
            "scroll" -> found?.let { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) } }
                ?.let { it.scrollBy(0, it.height) } ?: println("   nothing to scroll named '$argument'")
            "scan" -> application.sendBroadcast(Intent("barcode").putExtra("barcode", argument))
            "back" -> windows.firstOrNull()?.let { window ->
                if (window === activity!!.window.decorView) activity.onBackPressed()
                else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "link" -> application.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(argument)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            "location" -> argument.split(',').map { it.trim().toDouble() }.let { PlayServicesLocation.setPosition(it[0], it[1], it.getOrElse(2) { 10.0 }.toFloat()) }
            "wait" -> passTime(argument.toLong())
            "network" -> setDeviceNetwork(application, online = argument == "on")
            "restart" -> {
                stack.reversed().forEach { destroy(it) }
                shadowOf(application).clearNextStartedActivities()
                launchApp()
            }
            else -> println("   unknown input '$input'")
        }
        settle()
    }

    /**
     * [seconds] pass as on a device. The app reads the wall clock of this JVM (Calendar, java.time,
     * System.currentTimeMillis), which Robolectric does not move (it moves only the clock of its Android
     * classes), so the launcher waits for real, in steps of up to a second, keeps the main looper's clock in
     * step and broadcasts Android's ACTION_TIME_TICK each time the wall clock passes a whole minute.
     */
    private fun passTime(seconds: Long) {
        var now = System.currentTimeMillis()
        val end = now + seconds * 1000
        while (now < end) {
            Thread.sleep(minOf(end, now - now % 60_000 + 60_000, now + 1000) - now)
            val later = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(later - now))
            if (later / 60_000 > now / 60_000) {
                application.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
                shadowOf(Looper.getMainLooper()).idle()
            }
            now = later
        }
    }

    /** A tap: on the nearest clickable view, or, on an item of a list or grid, the item click. */
    private fun tap(view: View) {
        var child = view
        var current: View? = view
        while (current != null) {
            if (current is AdapterView<*> && current !is AbsSpinner && current !== view) {
                val position = current.getPositionForView(child)
                current.performItemClick(child, position, current.getItemIdAtPosition(position))
                return
            }
            if (current.isClickable) {
                current.performClick()
                return
            }
            child = current
            current = current.parent as? View
        }
        println("   nothing clickable there")
    }

    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    /** The shown windows of [activity], topmost first: its dialogs, popup menus and drop-downs, then its own. */
    private fun windows(activity: Activity): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val roots = ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
        return roots.filter { it.isShown && (it === activity.window.decorView || owner(it) === activity) }.reversed()
    }

    private fun owner(view: View): Activity? =
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    /** The shown view named [name] (id, text or content description); "outer/inner" names one inside another. */
    private fun find(view: View, name: String): View? {
        if ('/' in name && !name.contains("://")) {
            return name.split('/').fold(view as View?) { scope, part -> scope?.let { find(it, part) } }
        }
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (view.isShown && (id == name || (view is TextView && view.text.toString() == name) || view.contentDescription?.toString() == name)) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), name) } }
    }

    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is TextView) listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }, view.error?.let { "! $it" })
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList()

    fun show(activity: Activity) {
        val root = windows(activity).firstOrNull() ?: activity.window.decorView
        texts(root).forEach { println("   $it") }
        ShadowToast.shownToastCount().takeIf { it > toasts }?.let { toasts = it; println("   (toast) ${ShadowToast.getTextOfLatestToast()}") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++screens, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }
}
