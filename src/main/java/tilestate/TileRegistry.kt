/*
 * Maps tile service class names to what they do. Callers look a tile up by its fully qualified
 * class name, and the open-note tile is checked apart from the launchers.
 */
package tilestate

import app.actionwidget.ActionKind
import md.obsidian.entrypoints.qstile.daily.service.DailyQSTileService
import md.obsidian.entrypoints.qstile.new_note.service.NewNoteQSTileService
import md.obsidian.entrypoints.qstile.open_app.service.OpenAppQSTileService
import md.obsidian.entrypoints.qstile.open_note.service.OpenNoteQSTileService
import md.obsidian.entrypoints.qstile.search.service.SearchQSTileService

/** Which action each tile class launches, and which one opens a note. */
object TileRegistry {
    /**
     * The open-note tile has no entry here, so launcherFor never gives it an action.
     */
    private val launchers = mapOf(
        OpenAppQSTileService::class.java.name to ActionKind.OPEN_APP,
        NewNoteQSTileService::class.java.name to ActionKind.NEW_NOTE,
        DailyQSTileService::class.java.name to ActionKind.DAILY_NOTE,
        SearchQSTileService::class.java.name to ActionKind.SEARCH,
    )

    /**
     * Returns null for any class that is not in the map.
     */
    fun launcherFor(tileClassName: String): ActionKind? = launchers[tileClassName]

    fun isViewNoteTile(tileClassName: String): Boolean = tileClassName == OpenNoteQSTileService::class.java.name
}
