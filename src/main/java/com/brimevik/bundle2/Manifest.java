/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.brimevik.bundle2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.musicparadisegp.MixBaseSoundLab.permission.C2D_MESSAGE";
    }
}
