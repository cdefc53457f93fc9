/*
 * Generic holder for per-task models keyed by task id. It only stores them; callers decide what
 * goes in singleModel and what goes in models.
 */
package download

import android.util.SparseArray

/**
 * Keeps the per-task models of a download listener: the first task's model in [singleModel],
 * later ones in [models] by task id; [factory] makes a model for a task id.
 */
class TaskStore<T : TaskStore.Item>(val factory: Factory<T>) {

    interface Item {
        fun getId(): Int
    }

    interface Factory<T> {
        fun create(id: Int): T
    }

    var singleModel: T? = null

    val models = SparseArray<T>()
}
