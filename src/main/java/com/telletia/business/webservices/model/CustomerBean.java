package com.telletia.business.webservices.model;

/**
 * One phone contact read from the device for the invite screen; the screen fills the fields
 * directly. Not part of any reply.
 */
public class CustomerBean {

    public String name;

    public String phone_number;

    /**
     * Photo URI of the contact, or null.
     */
    public String userpic;

    public String getName() {
        return name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getUserpic() {
        return userpic;
    }
}
