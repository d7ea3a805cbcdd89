/*
 * Declares this app's custom permission names as string constants, grouped in a nested permission
 * class for lookup.
 */
package com.cynetro.rajasthanstudy7.RBSE_Result;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "io.kodular.sampleapps.RBSE_Result.permission.C2D_MESSAGE";

        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "io.kodular.sampleapps.RBSE_Result.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
