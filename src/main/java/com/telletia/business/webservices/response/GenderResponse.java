package com.telletia.business.webservices.response;

/**
 * Reply of the genderize.io lookup. Nothing calls it, so no keys are read.
 */
public class GenderResponse {
}
