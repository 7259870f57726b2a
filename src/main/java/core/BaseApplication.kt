package core

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * Base of the app: before onCreate goes on, fills every @Inject field of the app with one shared
 * instance of its type, made through the type's @Inject constructor.
 */
open class BaseApplication : Application() {
    private val graph = HashMap<Class<*>, Any>()

    override fun onCreate() {
        super.onCreate()
        var type: Class<*>? = javaClass
        while (type != null) {
            for (field in type.declaredFields) if (field.isAnnotationPresent(Inject::class.java)) {
                field.isAccessible = true
                field.set(this, provide(field.type))
            }
            type = type.superclass
        }
    }

    private fun provide(type: Class<*>): Any = graph[type] ?: run {
        val constructor = type.constructors.single { it.isAnnotationPresent(Inject::class.java) }
        val args = constructor.parameterTypes.map { if (it.isAssignableFrom(Context::class.java)) this else provide(it) }
        constructor.newInstance(*args.toTypedArray()).also { graph[type] = it }
    }
}
