/*
 * Binds the JSON state serializer base to ActionWidgetState, handing it the generated serializer
 * and a Blank state.
 */
package app.actionwidget

import actionwidget.ActionWidgetState
import app.widget.JsonStateSerializer
import kotlinx.serialization.serializer

class ActionWidgetStateSerializer :
    JsonStateSerializer<ActionWidgetState>(serializer(), ActionWidgetState.Blank())
