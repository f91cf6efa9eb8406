package widgetconfig

/** Where a widget or tile opens its note: in the current tab or a new one. */
enum class TabType {
    CURRENT_TAB,
    NEW_TAB
}
