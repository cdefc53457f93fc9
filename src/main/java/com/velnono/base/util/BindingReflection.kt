/*
 * Reflection helpers that let the base classes create bindings and view models from the type
 * arguments a subclass names. findTypeArgument picks the class, and bindView or inflateBinding
 * call the static method generated on that binding class.
 */
package com.velnono.base.util

import android.view.View
import java.lang.reflect.ParameterizedType

/**
 * Finds, on the class hierarchy of [owner], the first type argument that is a subclass of
 * [bound] (e.g. the binding or view model class a page names in its supertype).
 */
@Suppress("UNCHECKED_CAST")
fun <T> findTypeArgument(owner: Any, bound: Class<*>): Class<T> {
    // Walks from the object's own class upward, checking each superclass's type arguments, nearest
    // first.
    var type: java.lang.reflect.Type? = owner.javaClass.genericSuperclass
    var clazz: Class<*>? = owner.javaClass
    while (clazz != null) {
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                val argumentClass = when (argument) {
                    is Class<*> -> argument
                    is ParameterizedType -> argument.rawType as? Class<*>
                    else -> null
                }
                // Within one supertype the first matching argument wins: for Page extending
                // MvvmActivity<PageBinding, PageModel> with bound ViewBinding, PageBinding is
                // returned.
                if (argumentClass != null && bound.isAssignableFrom(argumentClass)) {
                    return argumentClass as Class<T>
                }
            }
        }
        clazz = clazz.superclass
        type = clazz?.genericSuperclass
    }
    throw IllegalStateException("${owner.javaClass.name} names no ${bound.simpleName} type argument")
}

/** Calls the generated static bind(View) of a binding class. */
@Suppress("UNCHECKED_CAST")
fun <T> bindView(bindingClass: Class<T>, view: View): T =
    bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T

/** Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of a binding class. */
@Suppress("UNCHECKED_CAST")
fun <T> inflateBinding(bindingClass: Class<T>, inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?): T =
    bindingClass.getMethod("inflate", android.view.LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as T
