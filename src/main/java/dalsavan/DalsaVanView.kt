/*
 * Implemented by the feedback page; the photo paths may be null.
 */
package dalsavan

/**
 * The free-text feedback form: the typed text and the uploaded photo paths.
 */
interface DalsaVanView {
    fun getInputText(): String

    fun getPhotoPaths(): String?
}
