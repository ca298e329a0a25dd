/*
 * Wraps one splitt_id string behind a plain getter and setter pair.
 */
package com.telletia.business.webservices.response;

public class EditSplitt {

    private String splitt_id;

    public String getSplitt_id() {
        return splitt_id;
    }

    public void setSplitt_id(String splitt_id) {
        this.splitt_id = splitt_id;
    }
}
