/*
 * Gson-mapped paging info for a list response. page_number arrives as a String while totalRecords
 * and maxPages are Integers, so each is null when its key is absent.
 */
package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pagination implements Serializable {

	/**
	 * Kept as a String, so comparing it with maxPages, such as "3" against 5, needs an explicit
	 * parse first.
	 */
	@SerializedName("page_number")
	@Expose
	private String pageNumber;

	public String getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(Integer totalRecords) {
		this.totalRecords = totalRecords;
	}

	public Integer getMaxPages() {
		return maxPages;
	}

	public void setMaxPages(Integer maxPages) {
		this.maxPages = maxPages;
	}

	@SerializedName("totalRecords")
	@Expose
	 private Integer totalRecords;
	@SerializedName("maxPages")
	@Expose
	private Integer maxPages;

}
