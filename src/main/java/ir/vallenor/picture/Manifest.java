package ir.vallenor.picture;

/**
 * Placeholder for constants defined in the AndroidManifest.xml file.
 *
 * It complements the generated R.java file, which plays a similar role for
 * constants defined in resource files.
 *
 */
public final class Manifest {

    /**
     * Permissions defined in AndroidManifest.xml.
     */
    public static final class permission {

        /**
         * Permission name scoped to this package; it must match the one declared in
         * AndroidManifest.xml.
         */
        public static final String C2D_MESSAGE     =
            "ir.vallenor.picture.permission.C2D_MESSAGE";

    }

}
