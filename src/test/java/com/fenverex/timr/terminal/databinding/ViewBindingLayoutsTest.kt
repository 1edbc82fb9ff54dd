package com.fenverex.timr.terminal.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenverex.timr.terminal.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import launcher.HostRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Every view binding in the build inflates its layout and finds each view it binds. */
@RunWith(HostRunner::class)
class ViewBindingLayoutsTest {
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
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
        // a <merge> layout is inflated into its parent, which is what its binding binds; a custom
        // view that is that parent inflates the layout into itself
        val rootType = bindingClass.methods.firstOrNull { it.name == "getRoot" }?.returnType
        val view = if (rootType != null && rootType.name.startsWith("com.fenverex")) {
            rootType.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(context, null) as View
        } else try {
            inflater.inflate(layout, FrameLayout(context), false)
        } catch (e: InflateException) {
            inflater.inflate(layout, FrameLayout(context), true)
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
