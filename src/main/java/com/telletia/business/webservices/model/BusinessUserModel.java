/*
 * Plain holder for a business account's profile; every field is a public String that callers read
 * and write directly, and each stays null until something assigns it.
 */
package com.telletia.business.webservices.model;

public class BusinessUserModel {
    public String user_id;
            public String role_type;
    public String notification_status;
    public String username;
    public String mobile_number;
    public String email;
    public String fax;
    public String country_code;
    public String gender;
    public String facebook_link;
    public String instagram_link;
    public String linkedin_link;
    public String twitter_link;
    public String user_gps;
    public String website_info;
    public String business_name;
    public String business_logo;

}
