package event

/**
 * A value handed out once through LiveData: [getContentIfNotHandled] and [content] give it to the
 * first reader and null afterwards (the callers null-check content, e.g. a shown PDF preview is not
 * shown again when its list's view comes back).
 */
class Event<out T>(private val value: T) {

    private var handled = false

    val content: T?
        get() = getContentIfNotHandled()

    fun getContentIfNotHandled(): T? {
        if (handled) {
            return null
        }
        handled = true
        return value
    }
}
