package com.telletia.business.instagram;

/**
 * Reply of the Instagram user call (GET users/{id}): "meta" carries the status code (200 when the
 * call worked) and "data" the user's profile.
 */
public class InstagramDataResponse {

    private Meta meta;
    private Data data;

    public Meta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    public static class Meta {

        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Data {

        private String id;
        private String username;
        private String full_name;
        private String profile_picture;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_picture() {
            return profile_picture;
        }
    }
}
