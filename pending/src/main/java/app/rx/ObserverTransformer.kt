package app.rx

import com.dalribex.join.ui.ServiceClickListener
import com.velnono.network.errorhandler.ThrowableErrorMapper
import uf.k_2
import uf.q_2

class ObserverTransformer(private val observer: ServiceClickListener) : q_2 {
    /**
     * Subscribes the given listener itself before returning, with errors mapped through
     * ThrowableErrorMapper.
     */
    override fun a(upstream: k_2): k_2 {
        val subscriber = observer
        val result = upstream
            .subscribeOn(eg.a_2.b)
            .observeOn(vf.a_2.a())
            .onErrorResumeNext(ThrowableErrorMapper())
        result.subscribe(subscriber)
        return result
    }
}
