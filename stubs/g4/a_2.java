package g4;

import android.content.Context;

import java.io.File;

import stub.Real;

/** Stub: androidx.datastore.DataStoreFile. */
@Real("androidx.datastore.DataStoreFile")
public class a_2 {
    @Real("dataStoreFile")
    public static native File a(Context context, String fileName);
}
