package flatbuffers;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * Every get() returns a new Utf8Old.a_2, and nothing is cached between calls.
 */
public final class Utf8EncoderSupplier implements Supplier<Object> {
    @Override
    public Object get() {
        int value = Utf8Old.b;
        Utf8Old.a_2 result = new Utf8Old.a_2();
        Charset charset = StandardCharsets.UTF_8;
        charset.newEncoder();
        charset.newDecoder();
        return result;
    }
}
