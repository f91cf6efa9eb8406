/*
 * Makes two types from other packages usable here under their own names.
 */
package app.shared

typealias CacheLocator = vault.CacheLocator
typealias TabType = widgetconfig.TabType
