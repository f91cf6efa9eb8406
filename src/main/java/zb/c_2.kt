package zb

import android.app.Application

/** The app's base application class. */
open class c_2 : Application()
