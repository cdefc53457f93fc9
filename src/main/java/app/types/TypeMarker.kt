/*
 * Marker annotation for classes, kept at runtime so reflection can read it.
 */
package app.types

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeMarker
