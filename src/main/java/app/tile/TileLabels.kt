package app.tile

import actionwidget.ActionWidgetState

object TileLabels {
    /** An action tile's subtitle: the vault its state names, empty for all vaults or none. */
    fun format(state: ActionWidgetState): String =
        when (state) {
            is ActionWidgetState.Loaded -> state.vaultName
            is ActionWidgetState.Missing -> state.loaded.vaultName
            is ActionWidgetState.Blank -> ""
        }
}
