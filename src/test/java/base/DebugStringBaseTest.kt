/*
 * Checks the exact toString of a freshly built DebugStringBase that holds no text.
 */
package base

import org.junit.Assert.assertEquals
import org.junit.Test

class DebugStringBaseTest {
    @Test
    fun toStringNamesTheClassWithAnEmptyText() {
        assertEquals("DebugStringBase (0 : 0) <<>>", DebugStringBase().toString())
    }
}
