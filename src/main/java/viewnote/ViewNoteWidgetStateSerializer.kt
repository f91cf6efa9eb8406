/*
 * Stores the view-note widget state as JSON, falling back to ViewNoteBlank.
 */
package viewnote

import app.widget.JsonStateSerializer
import kotlinx.serialization.serializer

class ViewNoteWidgetStateSerializer :
    JsonStateSerializer<ViewNoteWidgetState>(serializer(), ViewNoteWidgetState.ViewNoteBlank())
