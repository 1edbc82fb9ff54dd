package com.fenverex.timr.terminal.databinding

import android.app.Application
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenverex.timr.terminal.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every view binding in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBindingLayoutsTest {
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java)
        .get().apply { setTheme(R.style.AppTheme) }
    private val inflater = LayoutInflater.from(context)

    private fun bindingClasses(): List<Class<*>> {
        val folder = File("target/classes/com/fenverex/timr/terminal/databinding")
        return folder.list { _, name -> name.endsWith("Binding.class") }!!.sorted()
            .map { Class.forName("com.fenverex.timr.terminal.databinding." + it.removeSuffix(".class")) }
    }

    /** Inflates the binding's layout (named after the class) and binds it as its owner would. */
    private fun bind(bindingClass: Class<*>): Any {
        val layoutName = bindingClass.simpleName.removeSuffix("Binding")
            .replace(Regex("(?<!^)(?=[A-Z])"), "_").lowercase()
        val layout = R.layout::class.java.getField(layoutName).getInt(null)
        val parent = FrameLayout(context)
        // a <merge> layout is inflated into its parent, which is what its binding binds
        val view = try {
            inflater.inflate(layout, parent, false)
        } catch (e: InflateException) {
            inflater.inflate(layout, parent, true)
        }
        return try {
            bindingClass.getMethod("bind", View::class.java).invoke(null, view)
        } catch (e: InvocationTargetException) {
            throw AssertionError("${bindingClass.simpleName}: ${e.targetException}", e.targetException)
        }
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        val classes = bindingClasses()
        assertTrue(classes.isNotEmpty())
        for (bindingClass in classes) {
            assertNotNull(bindingClass.simpleName, bind(bindingClass))
        }
    }
}
