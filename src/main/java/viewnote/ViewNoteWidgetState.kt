/*
 * Models the saved state of a note-viewing widget as a sealed set of variants that
 * kotlinx.serialization encodes polymorphically, with each SerialName acting as the type
 * discriminator. Every variant carries the same three display settings with identical defaults, so
 * code reading paneType, showFileName or fontType never needs to know which variant it holds. The
 * variants differ only in which note-location fields they keep and how many of those may be null.
 */
package viewnote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tabs.TabType

/**
 * The SerialName strings, not the Kotlin names, are written to stored data, so changing one stops
 * earlier saved states from decoding.
 */
@Serializable
@SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState")
sealed interface ViewNoteWidgetState {
    val paneType: TabType
    val showFileName: Boolean
    val fontType: ViewNoteFontType

    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.Blank")
    data class ViewNoteBlank(
        override val paneType: TabType = TabType.CURRENT_TAB,
        override val showFileName: Boolean = true,
        override val fontType: ViewNoteFontType = ViewNoteFontType.DEFAULT
    ) : ViewNoteWidgetState

    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.Loaded")
    data class ViewNoteLoaded(
        val vaultPath: String,
        val fileOrPath: String,
        override val paneType: TabType = TabType.CURRENT_TAB,
        override val showFileName: Boolean = true,
        override val fontType: ViewNoteFontType = ViewNoteFontType.DEFAULT
    ) : ViewNoteWidgetState

    /**
     * reason has no default and follows defaulted parameters, so callers must pass it by name; all
     * location fields may be null.
     */
    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.Missing")
    data class ViewNoteMissing(
        val vaultPath: String? = null,
        val vaultName: String? = null,
        val fileOrPath: String? = null,
        override val paneType: TabType = TabType.CURRENT_TAB,
        override val showFileName: Boolean = true,
        override val fontType: ViewNoteFontType = ViewNoteFontType.DEFAULT,
        val reason: MissingReason
    ) : ViewNoteWidgetState

    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.PendingMigration")
    data class ViewNotePendingMigration(
        val vaultName: String? = null,
        val fileOrPath: String? = null,
        override val paneType: TabType = TabType.CURRENT_TAB,
        override val showFileName: Boolean = true,
        override val fontType: ViewNoteFontType = ViewNoteFontType.DEFAULT
    ) : ViewNoteWidgetState

    /**
     * Constants are stored as the lowercase names below, so renaming a Kotlin constant keeps saved
     * data readable.
     */
    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.FontType")
    enum class ViewNoteFontType {
        @SerialName("default")
        DEFAULT,

        @SerialName("serif")
        SERIF,

        @SerialName("monospace")
        MONOSPACE
    }

    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.MissingReason")
    enum class MissingReason {
        @SerialName("vaultNotFound")
        VAULT_NOT_FOUND,

        @SerialName("fileNotFound")
        FILE_NOT_FOUND
    }
}
