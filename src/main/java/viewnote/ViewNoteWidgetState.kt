package viewnote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tabs.TabType

/**
 * Every SerialName string here is written into stored data to identify the type, so decoding
 * depends on it and not on the Kotlin package or class name. Renaming a class is harmless, but
 * changing its string breaks reading states saved earlier.
 */
@Serializable
@SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState")
sealed interface ViewNoteWidgetState {
    val paneType: TabType
    val showFileName: Boolean
    val fontType: FontType

    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.Blank")
    data class Blank(
        override val paneType: TabType = TabType.CURRENT_TAB,
        override val showFileName: Boolean = true,
        override val fontType: FontType = FontType.DEFAULT
    ) : ViewNoteWidgetState

    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.Loaded")
    data class Loaded(
        val vaultPath: String,
        val fileOrPath: String,
        override val paneType: TabType = TabType.CURRENT_TAB,
        override val showFileName: Boolean = true,
        override val fontType: FontType = FontType.DEFAULT
    ) : ViewNoteWidgetState

    /**
     * The location fields are nullable with null defaults, so any of them may be absent. Only
     * reason must be present for decoding to succeed.
     */
    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.Missing")
    data class Missing(
        val vaultPath: String? = null,
        val vaultName: String? = null,
        val fileOrPath: String? = null,
        override val paneType: TabType = TabType.CURRENT_TAB,
        override val showFileName: Boolean = true,
        override val fontType: FontType = FontType.DEFAULT,
        val reason: MissingReason
    ) : ViewNoteWidgetState

    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.PendingMigration")
    data class PendingMigration(
        val vaultName: String? = null,
        val fileOrPath: String? = null,
        override val paneType: TabType = TabType.CURRENT_TAB,
        override val showFileName: Boolean = true,
        override val fontType: FontType = FontType.DEFAULT
    ) : ViewNoteWidgetState

    @Serializable
    @SerialName("md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.FontType")
    enum class FontType {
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
