/*
 * Three Context-taking steps: loading a provider, checking support, and reading the id as a
 * String.
 */
package oaid;

import android.content.Context;

/** Reads the device's OAID (the advertising id of Chinese ROMs) when the ROM offers it. */
public interface OaidHelper {

    boolean tryLoadProvider(Context context);

    boolean isSupported(Context context);

    String getOaid(Context context);
}
