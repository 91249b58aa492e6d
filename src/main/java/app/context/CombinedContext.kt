/*
 * Holds a coroutine context as a chain of nodes, each pairing one element with the context on its
 * left. Lookup, folding and key removal walk down left until they reach a context that is not a
 * node, and equality treats the chain as an unordered set of elements.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Folds the left side first, so elements reach operation oldest-first and this node's element
     * comes last.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Walk the chain from the newest element down to the innermost context
        var cur = this
        while (true) {
            cur.element.get(key)?.let { return it }
            val next = cur.left

            if (next !is CombinedContext) {
                return next.get(key)
            } else {
                cur = next
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Both chains must hold the same number of elements
        var otherSize = 2
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        var thisSize = 2
        var thisCur: CombinedContext = this
        while (true) {
            thisCur = thisCur.left as? CombinedContext ?: break
            thisSize++
        }
        if (otherSize != thisSize) return false
        // Every element of this chain must be found in the other one
        var cur = this
        while (true) {
            if (other.get(cur.element.key) != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain ends in a single element, because minusKey returns element rather than
                // wrapping an empty left.
                val last = next as CoroutineContext.Element
                return other.get(last.key) == last
            }
        }
    }

    /**
     * A sum ignores order, which matches equals ignoring element order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node's element matches the key, only left remains.
        element.get(key)?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The same instance means the key was absent, so this node is reused.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, elem -> if (acc.isEmpty()) elem.toString() else "$acc, $elem" } + "]"
}
