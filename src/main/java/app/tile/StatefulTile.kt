/*
 * Adapts the base tile to a per-tile stored widget state: the state saved under the concrete class
 * name is restored, resolved against launcher with a vault-folder lookup, then used for both the
 * click intent and the subtitle. Removing the tile deletes that stored entry.
 */
package app.tile

import android.content.Context
import android.content.Intent
import app.actionwidget.ActionKind
import app.actionwidget.ActionTypeUtils
import actionwidget.ActionWidgetState
import app.quickactions.TileStateStore
import app.util.CacheLocator
import app.util.TabType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class StatefulTile : BaseTileService<ActionWidgetState>() {

    protected abstract val launcher: ActionKind

    override val isAvailable
        get() = launcher.isEnabled

    private fun createDefaultState() = ActionWidgetState.Loaded("", TabType.CURRENT_TAB)

    /**
     * Moves to the IO dispatcher because the base class calls this from its main-thread scope.
     */
    override suspend fun loadMappedState(context: Context): ActionWidgetState =
        withContext(Dispatchers.IO) {
            ActionTypeUtils.resolveVault(
                launcher,
                TileStateStore.restoreState(context, tileClassName)
            ) { name -> CacheLocator.findVaultFolder(context, name) }
        }

    /**
     * States other than Loaded fall back to createDefaultState, so this never returns null and the
     * base class's default intent goes unused.
     */
    override fun buildIntent(state: ActionWidgetState): Intent =
        if (state is ActionWidgetState.Loaded)
            ActionTypeUtils.buildIntent(launcher, this, state)
        else ActionTypeUtils.buildIntent(launcher, this, createDefaultState())

    /**
     * Runs only while launcher is enabled, and clears the same class-name key that loadMappedState
     * reads.
     */
    override suspend fun loadState(context: Context) {
        TileStateStore.clearState(context, tileClassName)
    }

    override fun formatState(state: ActionWidgetState) = TileLabels.format(state)
}
