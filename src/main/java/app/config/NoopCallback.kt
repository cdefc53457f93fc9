package app.config

import app.util.CommonUtils

/**
 * 啥也不干的回调
 */
class NoopCallback : CommonUtils()
