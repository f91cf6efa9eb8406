/*
 * Models an action widget's state as one of three serializable cases: blank, loaded with a vault
 * name and options, or missing, which wraps a loaded state.
 */
package actionwidget

import kotlinx.serialization.Serializable
import widgetconfig.NewNoteType
import widgetconfig.TabType

@Serializable
sealed interface ActionWidgetState {
    val paneType: TabType

    @Serializable
    data class Blank(
        override val paneType: TabType = TabType.CURRENT_TAB
    ) : ActionWidgetState

    @Serializable
    data class Missing(val loaded: Loaded) : ActionWidgetState {
        /**
         * Read from the wrapped Loaded state rather than stored, so it always matches that state's
         * pane type.
         */
        override val paneType: TabType
            get() = loaded.paneType
    }

    @Serializable
    data class Loaded(
        val vaultName: String,
        override val paneType: TabType = TabType.CURRENT_TAB,
        val query: String? = null,
        val newNoteType: NewNoteType = NewNoteType.NEW_NOTE
    ) : ActionWidgetState
}
