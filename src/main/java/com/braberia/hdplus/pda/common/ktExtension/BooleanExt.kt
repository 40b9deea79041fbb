/*
 * WithData holds the value a branch produced, and Otherwise marks a skipped branch.
 */
package com.braberia.hdplus.pda.common.ktExtension

sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()
class WithData<T>(val data: T) : BooleanExt<T>()
