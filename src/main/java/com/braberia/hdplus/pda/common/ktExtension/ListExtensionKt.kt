/*
 * Null-safe emptiness checks: isValid is true only for a non-null, non-empty collection or map,
 * and isNotValid is its exact negation.
 */
package com.braberia.hdplus.pda.common.ktExtension

fun <T> Collection<T>?.isValid(): Boolean {
    return ! (this == null || this.isEmpty())
}

fun <T> Collection<T>?.isNotValid(): Boolean {
    return this == null || this.isEmpty()
}

fun <K, V> Map<K, V>?.isValid(): Boolean {
    return !(this == null || this.isEmpty())
}

fun <K, V> Map<K, V>?.isNotValid(): Boolean {
    return (this == null || this.isEmpty())
}
