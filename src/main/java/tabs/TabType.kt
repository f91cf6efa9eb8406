/*
 * Makes widgetconfig.TabType reachable as TabType from the tabs package.
 */
package tabs

typealias TabType = widgetconfig.TabType
