package r4;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import stub.Real;

/** Stub: androidx.glance.appwidget.GlanceAppWidgetReceiver. */
@Real("androidx.glance.appwidget.GlanceAppWidgetReceiver")
public abstract class c0_2 extends GlanceAppWidgetReceiver {
    @Real("getGlanceAppWidget")
    public abstract GlanceAppWidget c();

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return c();
    }
}
