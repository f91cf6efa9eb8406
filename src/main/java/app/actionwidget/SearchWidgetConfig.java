/*
 * Binds BaseActionWidget to SEARCH, passing SearchConfigActivity as its activity class.
 */
package app.actionwidget;

import md.obsidian.entrypoints.ui.activity.action_widget.SearchConfigActivity;

public final class SearchWidgetConfig extends BaseActionWidget {
	public SearchWidgetConfig() {
		super(ActionKind.SEARCH, SearchConfigActivity.class);
	}
}
