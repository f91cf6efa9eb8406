/*
 * Binds BaseActionWidget to OPEN_APP, passing null for the activity class.
 */
package app.actionwidget;

public final class OpenAppWidgetConfig extends BaseActionWidget {
	public OpenAppWidgetConfig() {
		super(ActionKind.OPEN_APP, null);
	}
}
