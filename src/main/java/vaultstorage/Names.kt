/*
 * Makes vault.CacheLocator reachable as CacheLocator from the vaultstorage package.
 */
package vaultstorage

typealias CacheLocator = vault.CacheLocator
