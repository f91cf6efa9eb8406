package tilelabel

import viewnote.ViewNoteWidgetState

/** The open-note tile's subtitle: the note's name, or [unknownLabel] while no note is loaded. */
fun stateLabel(state: ViewNoteWidgetState, unknownLabel: String): String =
    when (state) {
        is ViewNoteWidgetState.ViewNoteLoaded -> state.fileOrPath.substringAfterLast('/').removeSuffix(".md")
        else -> unknownLabel
    }
