package r7;

import java.io.File;

import stub.Real;

/** Stub: kotlin.io.FilesKt. */
@Real("kotlin.io.FilesKt")
public class i_2 {
    @Real("getNameWithoutExtension")
    public static native String h(File file);
}
