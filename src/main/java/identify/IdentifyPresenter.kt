package identify

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Presenter of the identity check (ID number of the account holder).
 */
interface IdentifyPresenter : BasePresenter2
