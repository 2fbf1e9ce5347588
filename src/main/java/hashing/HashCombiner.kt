package hashing

/**
 * Folds one field into a running hash for the hand-written hashCode() of the data classes.
 *
 * Every member returns `(hash + hashOf(value)) * multiplier`; callers pass `31` as the multiplier
 * and start from `firstField.hashCode() * 31`, so nesting the calls gives the same result as the
 * usual `result = 31 * result + field.hashCode()` chain. A null value counts as 0.
 *
 * For example `combineString(name, id.hashCode() * 31, 31) + sort` is the hash of (id, name, sort).
 */
object HashCombiner {

    /** Any field type; the value's own hashCode() is used, 0 for null. */
    @JvmStatic
    fun combine(value: Any?, hash: Int, multiplier: Int): Int =
        (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun combineString(value: String?, hash: Int, multiplier: Int): Int =
        (hash + (value?.hashCode() ?: 0)) * multiplier

    /** An int hashes to itself, the same as Integer.hashCode(value). */
    @JvmStatic
    fun combineInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

}
