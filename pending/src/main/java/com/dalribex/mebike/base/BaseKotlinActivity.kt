package com.dalribex.mebike.base

/**
 * Adds nothing to BaseActivity, so subclasses behave exactly as BaseActivity does.
 */
abstract class BaseKotlinActivity : BaseActivity() {
}
