/*
 * Holds one named int constant, year, for callers to use by name.
 */
package com.velnono.common;

public final class R$array {
    private R$array() {
    }

    public static final int year = 0x7f030001;
}
