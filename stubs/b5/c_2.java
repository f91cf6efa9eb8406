package b5;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.glance.state.GlanceStateDefinition;

import java.io.File;

import kotlin.coroutines.Continuation;

import actionwidget.ActionWidgetState;

import stub.Real;

/**
 * Stub: androidx.glance.state.GlanceStateDefinition, as the action widgets use it (their state
 * type fixed, so that Kotlin callers see it).
 */
@Real("androidx.glance.state.GlanceStateDefinition")
public interface c_2 extends GlanceStateDefinition<ActionWidgetState> {
    @Real("getLocation")
    File a(Context context, String fileKey);

    @Real("getDataStore")
    Object b(Context context, String fileKey, k7.e_2 continuation);

    @Override
    default File getLocation(Context context, String fileKey) {
        return a(context, fileKey);
    }

    @Override
    default Object getDataStore(Context context, String fileKey, Continuation<? super DataStore<ActionWidgetState>> continuation) {
        // Glance leaves getDataStore abstract; this default discards the continuation and passes b
        // null.
        return b(context, fileKey, null);
    }
}
