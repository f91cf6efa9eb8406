package h4;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import stub.Real;

/** Stub: androidx.datastore.core.DataStoreFactory. */
@Real("androidx.datastore.core.DataStoreFactory")
public class j_2 {
    /**
     * Stays null in this stub, while DataStoreFactory.INSTANCE holds the object.
     */
    @Real("INSTANCE")
    public static j_2 a;

    @Real("create$default")
    public static native DataStore c(j_2 factory, Serializer serializer, ReplaceFileCorruptionHandler corruptionHandler,
            List migrations, CoroutineScope scope, t7.a_2 produceFile, int mask, Object marker);
}
