package app.zalvofen

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Adds no members. The presenter implements it so that ZalvoFenView can be typed by it.
 */
interface ZalvoFenBaseView : BasePresenter2
