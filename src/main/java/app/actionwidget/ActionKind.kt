package app.actionwidget

import app.actionwidget.ConfigOption.NOTE_TYPE
import app.actionwidget.ConfigOption.PANE_TYPE
import app.actionwidget.ConfigOption.QUERY
import app.actionwidget.ConfigOption.VAULT
import md.obsidian.R

/**
 * The actions a widget or tile can start: [id] names the kind in legacy configs, [authority] is
 * the URI action (none for opening the app), and [options] are the settings its config screen
 * shows.
 */
enum class ActionKind(
    val id: String,
    val titleRes: Int,
    val label: Int,
    val iconRes: Int,
    val authority: String?,
    val options: Set<ConfigOption>,
) {
    OPEN_APP("open_app", R.string.open_app_title, R.string.open_app_label, R.drawable.ic_open_app, null, emptySet()),
    NEW_NOTE("new_note", R.string.new_note_title, R.string.new_note_label, R.drawable.ic_new_note, "new", setOf(VAULT, NOTE_TYPE, PANE_TYPE)),
    DAILY_NOTE("daily_note", R.string.daily_note_title, R.string.daily_note_label, R.drawable.ic_daily_note, "daily", setOf(VAULT)),
    SEARCH("search", R.string.search_title, R.string.search_label, R.drawable.ic_search, "search", setOf(VAULT, QUERY));

    /** Kinds without settings have no config activity. */
    val hasConfigFields: Boolean
        get() = options.isNotEmpty()

    /** Every kind can be placed, as a widget and as a tile. */
    val isEnabled: Boolean
        get() = true

    fun supportsTile(): Boolean = isEnabled
}
