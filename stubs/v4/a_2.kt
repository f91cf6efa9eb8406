package v4

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.GlanceStateDefinition

/**
 * Stub: androidx.glance.appwidget.state.GlanceAppWidgetStateKt, called from Kotlin as suspend
 * functions of an object, so it stays in the build and hands on to the real functions.
 */
object a_2 {
    /** getAppWidgetState */
    suspend fun <T> a(context: Context, definition: GlanceStateDefinition<T>, glanceId: GlanceId): T =
        getAppWidgetState(context, definition, glanceId)

    /** updateAppWidgetState */
    suspend fun <T> b(context: Context, definition: GlanceStateDefinition<T>, glanceId: GlanceId, update: suspend (T) -> T): T =
        updateAppWidgetState(context, definition, glanceId, update)
}
