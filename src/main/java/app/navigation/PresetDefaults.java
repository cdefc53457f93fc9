/*
 * Holds one int constant, defaultValue, which is 0 after the class loads.
 */
package app.navigation;

public final class PresetDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        System.getProperty("line.separator");
    }
}
