package app.util.collections

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toObjectArray(): Array<Any?> {
    val size = size
    return when {
        size == 0 -> EMPTY_ARRAY
        else -> {
            val iterator = iterator()
            // size can be nonzero while the iterator yields nothing (the collection changed in
            // between), so the shared empty array is returned in that case too.
            if (iterator.hasNext()) iterator.toArray(arrayOfNulls(size), null) else EMPTY_ARRAY
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Collection<*>.toTypedArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = size
    return when {
        size == 0 -> {
            if (array.isNotEmpty())
                array[0] = null

            array
        }
        else -> {
            val iterator = iterator()
            if (iterator.hasNext()) {
                // The caller's array is reused when it fits; otherwise a new array of the same
                // component type is made.
                val result = if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                iterator.toArray(result, array)
            } else {
                if (array.isNotEmpty())
                    array[0] = null

                array
            }
        }
    }
}

/**
 * Copies the remaining elements into [array], growing it as needed. When the elements were written
 * into [original] itself and it has room left, the slot after the last element is set to null.
 */
private fun Iterator<*>.toArray(array: Array<Any?>, original: Array<Any?>?): Array<Any?> {
    var i = 0
    var result = array
    while (true) {
        result[i] = next()
        if (++i >= result.size) {
            if (!hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            // newSize <= i only when i * 3 + 1 overflows Int.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!hasNext()) {
            // Only the caller's own array gets a null after the last element; a freshly allocated
            // array is trimmed to exactly i elements instead.
            return if (result === original) {
                result.also { it[i] = null } // terminate with null
            } else result.copyOf(i)
        }
    }
}
