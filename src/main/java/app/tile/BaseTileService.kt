package app.tile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.quicksettings.TileService
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * T is the tile's state type: loaded on click and on start listening, then turned into an intent
 * or subtitle.
 */
abstract class BaseTileService<T> : TileService() {

    /**
     * Runs click handling and subtitle updates on the main thread; cancelled in [onDestroy].
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Runs the cleanup started when the tile is removed.
     */
    private val listenScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    protected abstract val isAvailable: Boolean

    /**
     * Loads the current state shown by the tile.
     */
    protected abstract suspend fun loadMappedState(context: Context): T

    /**
     * Called when the tile is removed, if [isAvailable].
     */
    protected abstract suspend fun loadState(context: Context)

    /**
     * Intent to launch for [state], or null to launch the default one.
     */
    protected abstract fun buildIntent(state: T): Intent?

    protected val tileClassName: String
        get() = javaClass.name

    protected abstract fun formatState(state: T): String

    override fun onClick() {
        super.onClick()
        // Loading suspends, so the click is handled in a coroutine on the main scope.
        scope.launch {
            val state = loadMappedState(applicationContext)
            val intent = buildIntent(state)
                ?: IntentLauncher.intentFor(TileHost.from(this@BaseTileService), this@BaseTileService.javaClass)
            IntentLauncher.launch(TileHost.from(this@BaseTileService), intent)
        }
    }

    override fun onStartListening() {
        super.onStartListening()
        // Tile.subtitle exists only from Q on; older versions show no subtitle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            refreshSubtitle()
        }
    }

    override fun onTileRemoved() {
        super.onTileRemoved()
        // Unavailable tiles skip the removal cleanup.
        if (!isAvailable) return

        // listenScope is not cancelled in onDestroy, so cleanup started here is not cut short when
        // the service is destroyed.
        listenScope.launch {
            loadState(applicationContext)
        }
    }

    /**
     * Shows the formatted state as the tile's subtitle.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun refreshSubtitle() {
        // No tile is bound, so there is nothing to update.
        val tile = TileAccess.tileFor(this) ?: return
        scope.launch {
            // The state is reloaded each time listening starts, so the subtitle follows changes
            // made while the tile was hidden.
            tile.subtitle = formatState(loadMappedState(applicationContext))
            tile.updateTile()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending click and subtitle coroutines; the removal cleanup scope is left
        // running.
        scope.cancel()
    }
}
