/*
 * Lets a Boolean choose a value as an expression: yes, no and invoke run their block only when the
 * condition matches, and otherwise supplies the fallback. Example: (x > 0) yes { "pos" } otherwise
 * { "neg" } gives "neg" for x = 0.
 */
package com.braberia.hdplus.pda.common.ktExtension

inline infix fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return when {
        this -> WithData(block())
        else -> Otherwise
    }
}

inline infix fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return when {
        this -> Otherwise
        else -> WithData(block())
    }
}

inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Otherwise -> block()
        is WithData -> this.data
    }
}

inline operator fun <T> Boolean.invoke(block: () -> T): BooleanExt<T> {
    return when {
        this -> WithData(block())
        else -> Otherwise
    }
}
