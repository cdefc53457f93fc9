package app.callback

import app.util.CommonUtils

/** A request callback that leaves every result to the defaults of [CommonUtils]. */
open class FallbackCallback : CommonUtils()
