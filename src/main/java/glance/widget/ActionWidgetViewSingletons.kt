package glance.widget

import androidx.compose.runtime.Composable
import t7.p_2

/** The constant composable lambdas that [ActionWidgetView] reads: the empty skeleton bars. */
object ActionWidgetViewSingletons {
    private val empty: @Composable () -> Unit = {}

    fun fullLineContent() = empty as p_2

    fun lineSegmentContent() = empty as p_2
}
