/*
 * Aliases the note type and tab type enums for the sb package.
 */
package sb

typealias NoteType = widgetconfig.NewNoteType
typealias TabType = widgetconfig.TabType
