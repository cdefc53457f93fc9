/*
 * Holds a flatbuffer table's buffer, position and vtable bounds, set through public fields before
 * lookups.
 */
package flatbuffers;

import androidx.emoji2.text.flatbuffer.Utf8Safe;

import java.nio.ByteBuffer;

public class Table {
    public int vtableStart;
    public ByteBuffer buffer;
    public int bufferPos;
    public int vtableLength;

    public Table() {
        // getDefault() itself installs a Utf8Safe while no default is set.
        if(androidx.emoji2.text.flatbuffer.Utf8.getDefault() == null)
            androidx.emoji2.text.flatbuffer.Utf8.setDefault(new Utf8Safe());
    }

    /**
     * Out-of-range slots read as 0: vtableLength 6 with _voffset 8 gives 0 without touching the
     * buffer.
     */
    public final int getVtableShort(int _voffset) {
        return _voffset < vtableLength ? (int) buffer.getShort(vtableStart + _voffset) : 0;
    }
}
