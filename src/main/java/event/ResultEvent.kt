package event

/** A one-off result a view model reports to its page; [code] 0 is success. */
data class ResultEvent(val code: Int)
