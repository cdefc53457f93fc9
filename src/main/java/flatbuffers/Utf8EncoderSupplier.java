package flatbuffers;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * Every get() returns a new Utf8Old, and nothing is cached between calls.
 */
public final class Utf8EncoderSupplier implements Supplier<Object> {
    @Override
    public Object get() {
        // The per-thread cache class of Utf8Old is package-private; a coder instance stands for it.
        Utf8Old result = new Utf8Old();
        Charset charset = StandardCharsets.UTF_8;
        charset.newEncoder();
        charset.newDecoder();
        return result;
    }
}
