/*
 * Configuration screen for quick settings tiles, started with the tile's ComponentName in
 * Intent.EXTRA_COMPONENT_NAME. onCreate uses TileRegistry to match the tile class either to an
 * action kind that supports tiles or to a view-note tile, and finishes cancelled if neither
 * matches. The Compose screen reads and writes TileStateStore under the tile's class name. Its
 * done callback runs finishWithResult, which requests a tile update and returns RESULT_OK.
 */
package md.obsidian.entrypoints.ui.activity.action_widget

import actionwidget.ActionWidgetState
import app.actionwidget.ActionKind
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notes.ui.ViewNoteConfigScreen
import wb.ActionConfigScreen
import tileconfig.requestUpdate
import md.obsidian.R
import tilestate.TileRegistry
import app.quickactions.TileStateStore
import viewnote.ViewNoteWidgetState

class QsTileConfigActivity : ComponentActivity() {

    /**
     * Set in onCreate only after the extra is found, so finishWithResult can request an update for
     * this same tile.
     */
    private var tileClassNameComponent: ComponentName? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cancelled is set first, so every early finish below, or the user backing out, reports no
        // change; only finishWithResult replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)

        val component = getComponentExtra()
        if (component == null) {
            finish()
            return
        }

        tileClassNameComponent = component

        val tileClassName = component.className
        // A kind that does not support tiles is turned into null, so such a class goes on only if
        // it is a view-note tile.
        val launcherType = TileRegistry.launcherFor(tileClassName)?.takeIf { type -> type.supportsTile() }
        val isViewNote = TileRegistry.isViewNoteTile(tileClassName)
        // With neither a kind nor a view-note tile there is nothing to configure, so the activity
        // closes with the cancelled result.
        if (launcherType == null && !isViewNote) {
            finish()
            return
        }

        val context = applicationContext

        setContent {
            buildTileContent(
                launcherType,
                context,
                tileClassName,
                this
            )
        }
    }

    private fun getComponentExtra(): ComponentName? {
        val extras = intent?.extras ?: return null
        // API 33 added the typed getParcelable overload; older releases fall back to the
        // deprecated untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable(Intent.EXTRA_COMPONENT_NAME, ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable(Intent.EXTRA_COMPONENT_NAME)
        }
    }

    private fun finishWithResult() {
        val component = tileClassNameComponent
        if (component != null) {
            requestUpdate(applicationContext, component)
        }
        setResult(RESULT_OK)
        finish()
    }

    @Composable
    private fun buildTileContent(
        launcherType: ActionKind?,
        context: Context,
        tileClassName: String,
        activity: QsTileConfigActivity
    ) {
        // The theme follows the system dark mode setting.
        MaterialTheme(
            colorScheme = if (isSystemInDarkTheme()) {
                darkColorScheme()
            } else {
                lightColorScheme()
            }
        ) {
            buildTileSurface(
                launcherType,
                context,
                tileClassName,
                activity
            )
        }
    }

    @Composable
    private fun buildTileSurface(
        launcherType: ActionKind?,
        context: Context,
        tileClassName: String,
        activity: QsTileConfigActivity
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            buildConfigContent(
                launcherType,
                context,
                tileClassName,
                activity
            )
        }
    }

    // Action tiles get the action config screen; anything else is a view-note tile.
    @Composable
    private fun buildConfigContent(
        launcherType: ActionKind?,
        context: Context,
        tileClassName: String,
        activity: QsTileConfigActivity
    ) {
        // If a class resolves to a kind and is also a view-note tile, the action screen is shown.
        if (launcherType != null) {
            ActionConfigScreen(
                launcherType,
                { TileStateStore.restoreState(context, tileClassName) },
                { loaded: ActionWidgetState.Loaded ->
                    TileStateStore.saveState(context, tileClassName, loaded)
                },
                { activity.finishWithResult() }
            )
        } else {
            // Reached only for view-note tiles, since onCreate finished when launcherType was null
            // and the tile was not a view-note tile.
            ViewNoteConfigScreen(
                { TileStateStore.restoreStateV2(context, tileClassName) },
                { loaded: ViewNoteWidgetState.ViewNoteLoaded ->
                    TileStateStore.saveStateV2(context, tileClassName, loaded)
                },
                { activity.finishWithResult() },
                false,
                R.string.view_note_title
            )
        }
    }
}
