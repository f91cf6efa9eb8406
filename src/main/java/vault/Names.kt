/*
 * Makes widgetconfig.TabType reachable as TabType inside the vault package.
 */
package vault

typealias TabType = widgetconfig.TabType
