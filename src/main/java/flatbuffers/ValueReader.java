/*
 * Typed reads of long, int, short, byte, float, double and string values by integer arguments.
 */
package flatbuffers;

public interface ValueReader {
    long getLong(int bigEndian);

    String getString(int bigEndian, int bigEndian1);

    double getDouble(int bb);

    int getInt(int _buffer);

    float   getFloat(int bb);

    short getShort(int bb);

    byte get(int bb);
}
