package tileconfig

import android.content.ComponentName
import android.content.Context
import android.service.quicksettings.TileService

/** Asks the system to let the tile listen again, so that it shows its new state. */
fun requestUpdate(context: Context, component: ComponentName) = TileService.requestListeningState(context, component)
