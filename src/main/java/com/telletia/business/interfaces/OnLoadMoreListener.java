package com.telletia.business.interfaces;

/**
 * Type of SplitItemAdapter's load-more listener field. Nothing assigns or calls it, so it declares
 * no method.
 */
public interface OnLoadMoreListener {
}
