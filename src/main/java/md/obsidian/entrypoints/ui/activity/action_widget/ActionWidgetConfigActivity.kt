/*
 * Hosts the setup screen shown for an action widget, for whichever widget a subclass returns from
 * getWidgetSource. onCreate reads the app widget id from the launching intent and sets a canceled
 * result first. It finishes at once when the id is missing; otherwise it resolves the id to a
 * GlanceId and builds nested composable content that ends in ActionConfigScreen. That screen gets
 * the widget's ActionKind and three remembered callbacks. One reads the stored ActionWidgetState,
 * one writes a submitted Loaded state and then updates the widget, and one reports success with
 * the id and closes the activity.
 */
package md.obsidian.entrypoints.ui.activity.action_widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.layout.t_2

import c.j_2

import d.b_2

import g1.g_2

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState

import app.sync.d0_2

import v0.h1_2
import v0.u_2
import v0.z4_2

import wb.ActionConfigScreen

import y0.o_2

import app.actionwidget.ActionKind
import app.actionwidget.BaseActionWidget
import app.actionwidget.WidgetStateFileStore

import actionwidget.ActionWidgetState

/**
 * Configuration activity for action widgets.
 *
 * The widget returned by [getWidgetSource] supplies the action that the
 * config screen edits; saving updates that widget.
 */
abstract class ActionWidgetConfigActivity : j_2() {
    /**
     * Called on every pass through the innermost content block and again on every save. The
     * returned widget must be a BaseActionWidget or getActionWidget fails, and its update call is
     * what follows each save.
     */
    protected abstract fun getWidgetSource(): GlanceAppWidget

    /**
     * Replaces the canceled result set in onCreate with RESULT_OK carrying the same widget id the
     * activity was launched with, then closes. onClose is the only caller, so leaving any other
     * way keeps the canceled result.
     */
    private fun setResultAndFinish(appWidgetId: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    /**
     * Throws IllegalStateException through error() when the source is not a BaseActionWidget.
     * Because this runs inside the content block, a wrong subclass fails while the screen is being
     * built, before any callback exists.
     */
    private fun getActionWidget(): ActionKind {
        val widget = getWidgetSource()
        return (widget as? BaseActionWidget)?.kind
            ?: error("Action widget config requires a BaseActionWidget")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent, missing extras or an absent key all end as INVALID_APPWIDGET_ID, so the
        // single check below covers each case.
        val appWidgetId =
            intent
                ?.extras
                ?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                ?: AppWidgetManager.INVALID_APPWIDGET_ID
        // Set before any other work so that the early finish below, back navigation or any exit
        // other than onClose ends with a canceled result.
        setResult(Activity.RESULT_CANCELED)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        val appContext = applicationContext
        // The GlanceId is resolved once here and captured by both the load and save callbacks, so
        // they address the same widget's stored state.
        val stateStore: GlanceId = GlanceAppWidgetManager(appContext).getGlanceIdBy(appWidgetId)
        // Each content block below follows one pattern. It renders only when its composer's B call
        // returns true, and otherwise calls z(). B is given whether the low two bits of the change
        // flags differ from 2, plus bit 0 of those flags. For example, flags of 2 pass false and
        // 0.
        b_2.b(
            this,
            null,
            g_2.c(-1389233857, true, { composer: o_2, changed: Int ->
                if (composer.B((changed and 3) != 2, changed and 1)) {
                    // Every U call made under y0.y_2.L() is matched by a T call under the same
                    // check at the end of its block. An early return placed between them would
                    // leave the pair unbalanced.
                    if (y0.y_2.L()) {
                        y0.y_2.U(
                            -1389233857,
                            changed,
                            -1,
                            "md.obsidian.entrypoints.ui.activity.action_widget.ActionWidgetConfigActivity.onCreate.<anonymous> " +
                                "(ActionWidgetConfigActivity.kt:85)",
                        )
                    }
                    // u_2.i is used when d0_2.a returns true and u_2.n otherwise. Both receive
                    // identical arguments, so the only difference is which of the two is called.
                    val isDark = d0_2.a(composer, 0)
                    h1_2.g(
                        if (isDark) {
                            u_2.i(
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                -1, 65535, null,
                            )
                        } else {
                            u_2.n(
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                -1, 65535, null,
                            )
                        },
                        null,
                        null,
                        g_2.e(-1541183253, true, { themeComposer: o_2, themeChanged: Int ->
                            if (themeComposer.B((themeChanged and 3) != 2, themeChanged and 1)) {
                                if (y0.y_2.L()) {
                                    y0.y_2.U(
                                        -1541183253,
                                        themeChanged,
                                        -1,
                                        "md.obsidian.entrypoints.ui.activity.action_widget.ActionWidgetConfigActivity.onCreate.<anonymous>.<anonymous> " +
                                            "(ActionWidgetConfigActivity.kt:88)",
                                    )
                                }
                                // The innermost block is passed here as content, so
                                // ActionConfigScreen is built inside both wrapping calls.
                                z4_2.c(
                                    t_2.d(l1.n_2.a_5, 0.0f, 1, null),
                                    null,
                                    0L,
                                    0L,
                                    0.0f,
                                    0.0f,
                                    null,
                                    g_2.e(527033990, true, { surfaceComposer: o_2, surfaceChanged: Int ->
                                        if (surfaceComposer.B((surfaceChanged and 3) != 2, surfaceChanged and 1)) {
                                            if (y0.y_2.L()) {
                                                y0.y_2.U(
                                                    527033990,
                                                    surfaceChanged,
                                                    -1,
                                                    "md.obsidian.entrypoints.ui.activity.action_widget.ActionWidgetConfigActivity.onCreate.<anonymous>.<anonymous>.<anonymous> " +
                                                        "(ActionWidgetConfigActivity.kt:89)",
                                                )
                                            }
                                            // Resolved anew on each pass of this block, so a
                                            // failing getWidgetSource stops the block here before
                                            // any callback is built or stored.
                                            val action = getActionWidget()
                                            // Callbacks are remembered and only rebuilt when their captured values change.
                                            val loadStateChanged = surfaceComposer.l(appContext) or surfaceComposer.l(stateStore)
                                            // f() returns the value stored on an earlier pass. A
                                            // value identical to o_2.a.a() is treated like a key
                                            // change, so a new lambda is built and stored with L.
                                            var loadState = surfaceComposer.f()
                                            if (loadStateChanged || loadState === o_2.a.a()) {
                                                // The read is deferred: nothing loads until
                                                // ActionConfigScreen invokes this lambda. Each
                                                // invocation creates a new WidgetStateFileStore and
                                                // reads the state for stateStore afresh.
                                                loadState = suspend {
                                                    getAppWidgetState(appContext, WidgetStateFileStore(), stateStore)
                                                }
                                                surfaceComposer.L(loadState)
                                            }
                                            // Also keyed on the activity, because the save lambda
                                            // calls getWidgetSource on this instance after
                                            // writing.
                                            val saveStateChanged =
                                                surfaceComposer.l(appContext) or surfaceComposer.l(stateStore) or
                                                    surfaceComposer.l(this@ActionWidgetConfigActivity)
                                            var saveState = surfaceComposer.f()
                                            if (saveStateChanged || saveState === o_2.a.a()) {
                                                // The update function ignores the previous state and
                                                // replaces it whole with the submitted one. update
                                                // runs only after the write returns, so it sees the
                                                // written state. If the write throws, it never runs.
                                                val save: suspend (ActionWidgetState.Loaded) -> Unit = { state ->
                                                    updateAppWidgetState(
                                                        appContext,
                                                        WidgetStateFileStore(),
                                                        stateStore,
                                                        { _: ActionWidgetState -> state },
                                                    )
                                                    getWidgetSource().update(appContext, stateStore)
                                                }
                                                saveState = save
                                                surfaceComposer.L(saveState)
                                            }
                                            // Keyed on the activity and the widget id, the two
                                            // values setResultAndFinish needs, so the result
                                            // always carries the id captured here.
                                            val onCloseChanged =
                                                surfaceComposer.l(this@ActionWidgetConfigActivity) or surfaceComposer.i(appWidgetId)
                                            var onClose = surfaceComposer.f()
                                            if (onCloseChanged || onClose === o_2.a.a()) {
                                                onClose = {
                                                    setResultAndFinish(appWidgetId)
                                                }
                                                surfaceComposer.L(onClose)
                                            }
                                            // The stored values are cast to the exact function
                                            // types the screen expects; the trailing 0 is
                                            // forwarded unchanged.
                                            ActionConfigScreen(
                                                action,
                                                loadState as suspend () -> ActionWidgetState,
                                                saveState as suspend (ActionWidgetState.Loaded) -> Unit,
                                                onClose as () -> Unit,
                                                surfaceComposer,
                                                0,
                                            )
                                            // Closes the U call opened at the top of this block,
                                            // under the same L() check.
                                            if (y0.y_2.L()) {
                                                y0.y_2.T()
                                            }
                                        } else {
                                            surfaceComposer.z()
                                        }
                                    }, themeComposer, 54),
                                    themeComposer,
                                    12582918,
                                    126,
                                )
                                if (y0.y_2.L()) {
                                    y0.y_2.T()
                                }
                            } else {
                                themeComposer.z()
                            }
                        }, composer, 54),
                        composer,
                        3072,
                        6,
                    )
                    if (y0.y_2.L()) {
                        y0.y_2.T()
                    }
                } else {
                    composer.z()
                }
            }),
            1,
            null,
        )
    }
}
