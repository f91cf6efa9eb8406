/*
 * Names the options an ActionKind offers through getOptions(), as ActionTypeUtils checks them.
 */
package app.actionwidget;

public enum ConfigOption {
	VAULT,
	NOTE_TYPE,
	PANE_TYPE,
	QUERY;

	private ConfigOption() {
	}
}
