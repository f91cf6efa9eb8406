package app.tile

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.service.quicksettings.TileService

/** Starts a tile's intent from the quick-settings panel. */
object IntentLauncher {
    /**
     * The app's launch intent, for a tile with no state to act on. When the package has no
     * launcher activity, the tile's own settings are opened instead.
     */
    fun intentFor(host: TileHost, tileClass: Class<*>): Intent {
        val service = host.service
        return service.packageManager.getLaunchIntentForPackage(service.packageName)
            ?: Intent(TileService.ACTION_QS_TILE_PREFERENCES)
                .setPackage(service.packageName)
                .putExtra(Intent.EXTRA_COMPONENT_NAME, ComponentName(service, tileClass))
    }

    /** Starts [intent] and collapses the panel: from API 34 through a PendingIntent. */
    fun launch(host: TileHost, intent: Intent) {
        val service = host.service
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            service.startActivityAndCollapse(
                PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
            )
        } else {
            @Suppress("DEPRECATION")
            service.startActivityAndCollapse(intent)
        }
    }
}
