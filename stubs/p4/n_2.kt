package p4

/** Stub: androidx.glance.GlanceId; named only from Kotlin. */
typealias n_2 = androidx.glance.GlanceId
