/*
 * Binds BaseActionWidget to NEW_NOTE, passing NewNoteConfigActivity as its activity class.
 */
package app.actionwidget;

import md.obsidian.entrypoints.ui.activity.action_widget.NewNoteConfigActivity;

public final class NewNoteWidgetConfig extends BaseActionWidget {
	public NewNoteWidgetConfig() {
		super(ActionKind.NEW_NOTE, NewNoteConfigActivity.class);
	}
}
