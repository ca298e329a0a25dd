package com.telletia.business.interfaces;

/**
 * Told by CounterClass when its countdown reaches zero.
 */
public interface CounterCompletionListener {

    void onCounterComplete();
}
