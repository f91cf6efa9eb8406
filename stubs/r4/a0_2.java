package r4;

import android.content.Context;
import androidx.glance.GlanceId;

import stub.Real;

/** Stub: androidx.glance.appwidget.GlanceAppWidgetManager. */
@Real("androidx.glance.appwidget.GlanceAppWidgetManager")
public class a0_2 {
    public a0_2(Context context) {
    }

    @Real("getGlanceIdBy")
    public native GlanceId k(int appWidgetId);
}
