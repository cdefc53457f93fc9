/*
 * Marks a read-only List whose elements are constants of enum E.
 */
package app.enums

interface EnumList<E: Enum<E>>: List<E>
