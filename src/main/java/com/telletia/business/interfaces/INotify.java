package com.telletia.business.interfaces;

/**
 * Told that data a screen depends on (cached in PrefManager, for example) has been refreshed.
 */
public interface INotify {

    void notifyData();
}
