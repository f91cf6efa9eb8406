/*
 * Binds BaseActionWidget to the DAILY_NOTE kind, passing DailyNoteConfigActivity as its activity
 * class.
 */
package app.actionwidget;

import md.obsidian.entrypoints.ui.activity.action_widget.DailyNoteConfigActivity;

public final class DailyNoteWidgetConfig extends BaseActionWidget {
	public DailyNoteWidgetConfig() {
		super(ActionKind.DAILY_NOTE, DailyNoteConfigActivity.class);
	}
}
