/*
 * Hosts the setup screen for a View Note widget, addressing its state by the plain app widget id
 * rather than a GlanceId. onCreate reads the id from the launching intent, presets a canceled
 * result and finishes immediately when the id is absent. Otherwise it builds nested composable
 * content ending in ViewNoteConfigScreen. The screen receives three remembered callbacks. One
 * reads the stored ViewNoteWidgetState through WidgetStateStore, one stores a ViewNoteLoaded state
 * and then calls ViewNoteUpdater.renderWidget, and one returns RESULT_OK with the id. Nothing is
 * read or written until the screen invokes those callbacks.
 */
package md.obsidian.entrypoints.ui.activity.view_note

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.layout.t_2

import c.j_2

import d.b_2

import g1.g_2

import l1.n_2

import app.sync.d0_2

import v0.h1_2
import v0.u_2
import v0.z4_2

import viewnoteconfig.ViewNoteConfigScreen

import y0.o_2
import y0.y_2

import viewnote.ViewNoteWidgetState

import app.widget.viewnote.ViewNoteUpdater
import app.widget.viewnote.WidgetStateStore

/**
 * Configuration activity for View Note widgets.
 */
class ViewNoteConfigActivity : j_2() {
    /**
     * onClose is the only caller. It replaces the canceled result with RESULT_OK carrying the
     * launch id, then closes.
     */
    private fun setResultAndFinish(appWidgetId: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent, missing extras or an absent key all fall back to INVALID_APPWIDGET_ID, so
        // the single check below handles each.
        val appWidgetId =
            intent
                ?.extras
                ?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                ?: AppWidgetManager.INVALID_APPWIDGET_ID
        // Preset first so the early finish, back navigation or any exit other than onClose reports
        // a canceled result.
        setResult(Activity.RESULT_CANCELED)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        val appContext = applicationContext
        // Each nested block renders only when its composer's B call returns true, and otherwise
        // calls z(). B is given whether the low two bits of the change flags differ from 2, plus
        // bit 0; flags of 2, for example, pass false and 0.
        b_2.b(
            this,
            null,
            g_2.c(-1258308026, true, { composer: o_2, changed: Int ->
                if (composer.B((changed and 3) != 2, changed and 1)) {
                    // Each U call under y_2.L() is paired with a T call under the same check at
                    // the block's end, so code added between them must not return early.
                    if (y_2.L()) {
                        y_2.U(
                            -1258308026,
                            changed,
                            -1,
                            "md.obsidian.entrypoints.ui.activity.view_note.ViewNoteConfigActivity.onCreate.<anonymous> " +
                                "(ViewNoteConfigActivity.kt:95)",
                        )
                    }
                    // u_2.i is chosen when d0_2.a returns true and u_2.n otherwise, with identical
                    // arguments to both.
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
                        g_2.e(1010454514, true, { themeComposer: o_2, themeChanged: Int ->
                            if (themeComposer.B((themeChanged and 3) != 2, themeChanged and 1)) {
                                if (y_2.L()) {
                                    y_2.U(
                                        1010454514,
                                        themeChanged,
                                        -1,
                                        "md.obsidian.entrypoints.ui.activity.view_note.ViewNoteConfigActivity.onCreate.<anonymous>.<anonymous> " +
                                            "(ViewNoteConfigActivity.kt:98)",
                                    )
                                }
                                // The innermost block is passed here as content, so
                                // ViewNoteConfigScreen is built inside both wrapping calls.
                                z4_2.c(
                                    t_2.d(n_2.a_5, 0.0f, 1, null),
                                    null,
                                    0L,
                                    0L,
                                    0.0f,
                                    0.0f,
                                    null,
                                    g_2.e(-302768627, true, { surfaceComposer: o_2, surfaceChanged: Int ->
                                        if (surfaceComposer.B((surfaceChanged and 3) != 2, surfaceChanged and 1)) {
                                            if (y_2.L()) {
                                                y_2.U(
                                                    -302768627,
                                                    surfaceChanged,
                                                    -1,
                                                    "md.obsidian.entrypoints.ui.activity.view_note.ViewNoteConfigActivity.onCreate.<anonymous>.<anonymous>.<anonymous> " +
                                                        "(ViewNoteConfigActivity.kt:99)",
                                                )
                                            }
                                            // Callbacks are remembered and only rebuilt when their captured values change.
                                            val loadStateChanged = surfaceComposer.l(appContext) or surfaceComposer.i(appWidgetId)
                                            // f() gives back the value stored on an earlier pass.
                                            // A value identical to o_2.a.a() is treated like a key
                                            // change, so the lambda is built and stored with L.
                                            var loadState = surfaceComposer.f()
                                            if (loadStateChanged || loadState === o_2.a.a()) {
                                                // Deferred read: WidgetStateStore.readState runs
                                                // only when ViewNoteConfigScreen calls this, and it
                                                // uses the id captured here.
                                                loadState = suspend {
                                                    WidgetStateStore.readState(appContext, appWidgetId)
                                                }
                                                surfaceComposer.L(loadState)
                                            }
                                            // Keyed on the same two values as the loader, because
                                            // the save lambda captures only appContext and
                                            // appWidgetId.
                                            val saveStateChanged = surfaceComposer.l(appContext) or surfaceComposer.i(appWidgetId)
                                            var saveState = surfaceComposer.f()
                                            if (saveStateChanged || saveState === o_2.a.a()) {
                                                // renderWidget starts only after writeState returns,
                                                // since the two are sequential suspend calls. If
                                                // writeState throws, renderWidget is skipped and the
                                                // exception reaches whoever invoked save.
                                                val save: suspend (ViewNoteWidgetState.ViewNoteLoaded) -> Unit = { state ->
                                                    WidgetStateStore.writeState(appContext, appWidgetId, state)
                                                    ViewNoteUpdater.renderWidget(appContext, appWidgetId)
                                                }
                                                saveState = save
                                                surfaceComposer.L(saveState)
                                            }
                                            // Keyed on the activity because setResultAndFinish
                                            // runs on this instance, and on the id it reports.
                                            val onCloseChanged =
                                                surfaceComposer.l(this@ViewNoteConfigActivity) or surfaceComposer.i(appWidgetId)
                                            var onClose = surfaceComposer.f()
                                            if (onCloseChanged || onClose === o_2.a.a()) {
                                                onClose = { setResultAndFinish(appWidgetId) }
                                                surfaceComposer.L(onClose)
                                            }
                                            // The stored values are cast to the function types the
                                            // screen expects; false, 0 and 24 are forwarded as
                                            // given.
                                            ViewNoteConfigScreen(
                                                loadState as suspend () -> ViewNoteWidgetState,
                                                saveState as suspend (ViewNoteWidgetState.ViewNoteLoaded) -> Unit,
                                                onClose as () -> Unit,
                                                false,
                                                0,
                                                surfaceComposer,
                                                0,
                                                24,
                                            )
                                            // Closes the U call opened at the top of this block,
                                            // under the same L() check.
                                            if (y_2.L()) {
                                                y_2.T()
                                            }
                                        } else {
                                            surfaceComposer.z()
                                        }
                                    }, themeComposer, 54),
                                    themeComposer,
                                    12582918,
                                    126,
                                )
                                if (y_2.L()) {
                                    y_2.T()
                                }
                            } else {
                                themeComposer.z()
                            }
                        }, composer, 54),
                        composer,
                        3072,
                        6,
                    )
                    if (y_2.L()) {
                        y_2.T()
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
