package resources

import android.app.Application
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.xmlpull.v1.XmlPullParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every generated binding inflates its layout under the app theme and finds each view it binds: the layouts
 * the data-binding mappers know (DataBindingUtil, as the screens inflate them) and every binding class in
 * target/classes with a static inflate(LayoutInflater[, ViewGroup, boolean]). A bound view missing from the layout
 * or of another type than the binding's field fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    // Layouts that inflate only inside their own screen (not for want of a resource), so they are left to the job tests
    // that open those screens: a FragmentContainerView naming its fragment needs a FragmentActivity (activity_login,
    // activity_main: start/DriverAppStartTest, AppDriver.login()); a Hilt view (@AndroidEntryPoint AutoClickerFrameLayout,
    // LoyaltyToolbar) needs a Hilt fragment or activity (fragment_home: home/HomeShellTest; fragment_loyalty:
    // loyalty/LoyaltyJobsTest).
    private val inScreenOnly = setOf("activity_login", "activity_main", "fragment_home", "fragment_loyalty")

    @Test
    fun everyBindingInflatesItsLayoutWithEveryBoundView() {
        val app = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, com.lorvonix.R.style.AppTheme))
        val failures = mutableListOf<String>()
        val inflated = mutableSetOf<String>()
        fun attempt(what: String, inflate: () -> Any?) = try {
            val binding = inflate() ?: error("no binding")
            // A data binding leaves a view it does not find null: each view or included binding its fields hold must
            // have been found (a view binding's bind() throws for a missing required view itself).
            var k: Class<*>? = if (binding is ViewDataBinding) binding.javaClass else null
            while (k != null && k != ViewDataBinding::class.java && k != Any::class.java) {
                k.declaredFields.filter { !Modifier.isStatic(it.modifiers) &&
                    (View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type)) }
                    .forEach { it.isAccessible = true; if (it.get(binding) == null) failures += "$what: ${k!!.simpleName}.${it.name} not found" }
                // and each view it maps by id (its static id -> slot table)
                k.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == SparseIntArray::class.java }.forEach {
                    it.isAccessible = true; val ids = it.get(null) as SparseIntArray
                    for (i in 0 until ids.size()) if ((binding as ViewDataBinding).root.findViewById<View>(ids.keyAt(i)) == null)
                        failures += "$what: view ${app.resources.getResourceEntryName(ids.keyAt(i))} not found"
                }
                k = k.superclass
            }
            (binding as? ViewBinding)?.let { inflated += it.javaClass.name }
        } catch (e: Throwable) {
            val c = generateSequence(e) { (it as? InvocationTargetException)?.targetException ?: it.cause }.last()
            failures += "$what: ${c.javaClass.simpleName}: ${c.message?.lineSequence()?.first()}"
        }

        for (ids in listOf(com.lorvonix.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP, ai.amani.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP)) {
            for (i in 0 until ids.size()) {
                val id = ids.keyAt(i)
                if (app.resources.getResourceEntryName(id) in inScreenOnly) continue
                attempt("layout/" + app.resources.getResourceEntryName(id)) { DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false) }
            }
        }
        val root = File("target/classes")
        root.walk().filter { it.name.endsWith(".class") && '$' !in it.name && "Binding" in it.name }.forEach { f ->
            val name = f.relativeTo(root).path.removeSuffix(".class").replace('/', '.')
            val k = Class.forName(name, false, javaClass.classLoader)
            if (!ViewBinding::class.java.isAssignableFrom(k)) return@forEach
            val inflate = k.methods.firstOrNull { it.name == "inflate" && Modifier.isStatic(it.modifiers) &&
                it.parameterTypes.firstOrNull() == LayoutInflater::class.java && it.parameterCount in setOf(1, 3) }
            // A view binding with only bind(View) binds the layout named after it (TaxPayerStatusBinding: tax_payer_status).
            val bind = k.methods.firstOrNull { it.name == "bind" && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
            val layout = app.resources.getIdentifier(k.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase(), "layout", app.packageName)
            if (inflate != null) {
                attempt(k.name) { if (inflate.parameterCount == 1) inflate.invoke(null, inflater) else inflate.invoke(null, inflater, null, false) }
            } else if (bind != null && layout != 0) {
                attempt(k.name) { bind.invoke(null, FrameLayout(app).let { p -> inflater.inflate(layout, p, true); if (isMerge(app, layout)) p else p.getChildAt(0) }) }
            }
        }
        // Each app layout also inflates in a parent (merge roots too): the custom views that bind their own layout
        // (AppToolbar, ImageCardButton, ArrowCardButton...) and the layouts code inflates without a binding.
        File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.filter { it !in inScreenOnly }.forEach {
            attempt("layout/$it in a parent") { inflater.inflate(app.resources.getIdentifier(it, "layout", app.packageName), FrameLayout(app), true) }
        }
        println("binding classes inflated: ${inflated.size}")
        assertEquals("", failures.sorted().joinToString("\n"))
    }

    private fun isMerge(app: Application, layout: Int) = app.resources.getLayout(layout).run {
        while (next() != XmlPullParser.START_TAG) Unit
        name == "merge"
    }
}
