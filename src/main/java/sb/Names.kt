package sb

typealias CacheLocator = vault.CacheLocator
typealias NoteType = widgetconfig.NewNoteType
typealias TabType = widgetconfig.TabType
