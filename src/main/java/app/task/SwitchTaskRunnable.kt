/*
 * Runs one of three actions chosen by kind, using the value and payload given at construction.
 * Kind 0 reads a CameraX encoder callback's state by reflection, and kind 1 reports a font
 * retrieval failure to a ResourcesCompat.FontCallback. Any other kind scrolls a Payment840Activity
 * to page value. The payload must match its kind, or the cast or reflection throws when run
 * executes.
 */
package app.task

import androidx.core.content.res.ResourcesCompat
import app.util.Logger
import com.dalribex.mebikeapp.feature.pay.payment840.Payment840Activity

class SwitchTaskRunnable(value: Int, kind: Int, payload: Any?) : Runnable {
    private val kind: Int
    private val payload: Any?
    private val value: Int

    init {
        this.kind = kind
        this.value = value
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            0 -> {
                // CameraX's EncoderImpl.MediaCodecCallback (package-private): its encoder and
                // stopped flag are read reflectively.
                val callback = payload!!
                val encoder = declaredField(callback, "this\$0")!!
                if (declaredField(callback, "mStopped") as Boolean) {
                    Logger.i(null, "Receives input frame after codec is reset.")
                } else {
                    val state = declaredField(encoder, "mState") as Enum<*>
                    // Ordinals 0, 7 and 8 pass silently, ordinals 1 through 6 throw
                    // NullPointerException, and anything else throws IllegalStateException naming
                    // the state.
                    when (state.ordinal) {
                        0, 7, 8 -> {
                            // No-op
                        }

                        1, 2, 3, 4, 5, 6 -> throw NullPointerException()
                        else -> throw IllegalStateException("Unknown state: " + state)
                    }
                }
                return
            }

            1 -> {
                val context = payload as ResourcesCompat.FontCallback
                // value is passed as the failure reason code.
                context.onFontRetrievalFailed(value)
                return
            }

            else -> {
                val cb = payload as Payment840Activity
                cb.scrollToPage(value)
                return
            }
        }
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses, and throws
     * NoSuchFieldException when the field is missing. setAccessible lets private fields be read.
     */
    private fun declaredField(owner: Any, name: String): Any? {
        val field = owner.javaClass.getDeclaredField(name)
        field.isAccessible = true
        return field.get(owner)
    }
}
