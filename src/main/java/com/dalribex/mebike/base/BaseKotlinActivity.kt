/*
 * Empty abstract base that extends the mebikeapp BaseActivity without adding any members.
 */
package com.dalribex.mebike.base

import com.dalribex.mebikeapp.base.BaseActivity

abstract class BaseKotlinActivity : BaseActivity() {
}
