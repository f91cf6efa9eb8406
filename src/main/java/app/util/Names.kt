/*
 * Aliases vault.CacheLocator and widgetconfig.TabType under short names in app.util.
 */
package app.util

typealias CacheLocator = vault.CacheLocator
typealias TabType = widgetconfig.TabType
