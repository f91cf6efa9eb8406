package app.tile

import android.service.quicksettings.TileService

/** The tile service that a launch starts from. */
class TileHost private constructor(val service: TileService) {
    companion object {
        fun from(service: TileService) = TileHost(service)
    }
}
