package event

/**
 * A value handed out once through LiveData: [getContentIfNotHandled] gives it to the first caller
 * and null afterwards, while [content] always reads it.
 */
class Event<out T>(val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) {
            return null
        }
        handled = true
        return content
    }
}
