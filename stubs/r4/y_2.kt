package r4

/** Stub: androidx.glance.appwidget.GlanceAppWidget, which the widgets extend; named only from Kotlin. */
typealias y_2 = androidx.glance.appwidget.GlanceAppWidget
