/*
 * Holds each composable lambda once in a private property, so every getter returns the same
 * instance on every call. Each getter casts its lambda to the t7 type WidgetConfigUiKt expects:
 * p_2 for plain content and q_2 for the two group headers, whose lambdas take LazyItemScope as
 * receiver.
 */
package app.config.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import md.obsidian.R
import t7.p_2
import t7.q_2

/** The constant composable lambdas that [WidgetConfigUiKt] reads. */
object WidgetConfigUiSingletons {
    private val allVaultsHeadline: @Composable () -> Unit = { Text(stringResource(R.string.all_vaults)) }

    /**
     * One check-mark lambda backs both currentVaultLeadingContent and selectedVaultLeadingContent.
     */
    private val selectedMarker: @Composable () -> Unit = {
        Icon(Icons.Default.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

    private val detectedHeader: @Composable LazyItemScope.() -> Unit = { GroupHeader(R.string.detected_vaults) }

    private val savedHeader: @Composable LazyItemScope.() -> Unit = { GroupHeader(R.string.saved_vaults) }

    /**
     * Shared by both group headers, so the two differ only in their string resource.
     */
    @Composable
    private fun GroupHeader(titleRes: Int) {
        Text(
            text = stringResource(titleRes),
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }

    /**
     * The current-vault row's headline is the all-vaults label.
     */
    fun currentVaultHeadlineContent() = allVaultsHeadline as p_2

    fun currentVaultLeadingContent() = selectedMarker as p_2

    fun selectedVaultLeadingContent() = selectedMarker as p_2

    fun sheetDragHandle() = dragHandle as p_2

    fun firstGroupHeader() = detectedHeader as q_2

    fun secondGroupHeader() = savedHeader as q_2
}
