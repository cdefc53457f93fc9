/*
 * Holds shared rational constants, here a default aspect ratio of 16:9.
 */
package camera.quirk;

import android.util.Rational;

/**
 * 通用的{@link android.util.Rational}常量。
 */
public final class RationalConstants {
  public static final Rational DEFAULT_ASPECT_RATIO = new Rational(16, 9);
}
