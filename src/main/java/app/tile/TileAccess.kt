package app.tile

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

object TileAccess {
    /** The tile bound to [service], or null while none is. */
    fun tileFor(service: TileService): Tile? = service.qsTile
}
