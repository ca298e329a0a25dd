package com.telletia.business.webservices.request;

/**
 * JSON body of apiNewBusinessSignUp. Nothing in the app builds one yet, so it has no fields.
 */
public class SignUpRequest {
}
