/*
 * Passes values from senders to observers through one shared BusLiveData per string key, created
 * on first use. Each BusLiveData counts its sets; an observer records the count when it subscribes
 * and passes on only values set later. The same key always yields the same object whatever type is
 * asked for, so sender and receivers must agree on the type.
 */
package com.braberia.hdplus.pda.common.rxbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Event bus on LiveData, one channel per key. Not sticky: an observer gets only the values set
 * after it subscribed, never the last value from before.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, BusLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        // The cast is unchecked, so a receiver that asks for the wrong type fails only when it
        // uses the value.
        return bus.getOrPut(key) { BusLiveData() } as MutableLiveData<T>
    }

    fun with(key: String): MutableLiveData<Any?> {
        return with(key, Any::class.java) as MutableLiveData<Any?>
    }

    private class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            // postValue also ends here on the main thread, so posted values raise the version too.
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val startVersion = version
            super.observe(owner) { if (version > startVersion) observer.onChanged(it) }
        }

        private val foreverWrappers = HashMap<Observer<in T>, Observer<in T>>()

        override fun observeForever(observer: Observer<in T>) {
            val startVersion = version
            val wrapper = Observer<T> { if (version > startVersion) observer.onChanged(it) }
            foreverWrappers[observer] = wrapper
            super.observeForever(wrapper)
        }

        override fun removeObserver(observer: Observer<in T>) {
            // A forever observer is registered as its wrapper, so the wrapper is looked up and
            // removed in its place.
            val wrapper: Observer<in T> = foreverWrappers.remove(observer) ?: observer
            super.removeObserver(wrapper)
        }
    }

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }
}
