package com.telletia.business.interfaces;

import com.telletia.business.webservices.response.ProSplittCategoryResponse;

import java.util.List;

/**
 * Receives the pro / survey categories fetched by ApiUtils.apiProSplittCategory. Only a non-empty
 * list is handed over.
 */
public interface ProCategoryResponse {

    void onSuccess(List<ProSplittCategoryResponse.ProSplittCategoryData> data);
}
