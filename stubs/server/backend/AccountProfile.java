/*
 * Part of the backend stand-in (see BackendServer): the business profile a sign-up form posts
 * (businessSignup, completeBusinessProfile), written into the user's record, and the account
 * config data from seed-account.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountProfile {
    /** Text parts kept under their own names. */
    private static final String[] TEXT_PARTS = {"username", "email", "country_code", "mobile_number", "fax", "dob",
            "bio_data", "gender", "twitter_link", "facebook_link", "linkedin_link", "instagram_link", "business_name",
            "website_info"};
    private static final Pattern ADDRESS = Pattern.compile("address\\[(\\d+)]");
    private static final Pattern OPERATION_DAY = Pattern.compile("operation_day\\[(\\d+)]\\[(\\w+)]");
    private static final Pattern BUSINESS_IMAGE = Pattern.compile("business_images\\[(\\d+)]");

    private static JsonObject seed;

    private AccountProfile() {
    }

    /** Config data: business_categories, referral_types, static_pages, account_defaults. */
    static synchronized JsonObject seed() {
        if (seed == null) {
            seed = Store.seed("account");
        }
        return seed;
    }

    /** The business category with the id, or null. */
    static JsonObject category(String id) {
        for (JsonElement c : seed().getAsJsonArray("business_categories")) {
            if (Store.text(c.getAsJsonObject(), "category_id").equals(id.trim())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new account's settings before the user changes them. */
    static void addDefaults(JsonObject user) {
        for (Map.Entry<String, JsonElement> e : seed().getAsJsonObject("account_defaults").entrySet()) {
            user.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /**
     * Writes the posted profile into the record: the text parts, the category (id and name), the
     * referral type, the logo (also the user's picture), the store photos (added to those it has),
     * and the addresses and operation days (replacing them). The category must be known.
     */
    static void apply(Store store, JsonObject user, Request r, JsonObject category) {
        for (String part : TEXT_PARTS) {
            if (r.fields.containsKey(part)) {
                user.addProperty(part, r.str(part).trim());
            }
        }
        user.addProperty("fullname", Store.text(user, "business_name"));
        user.addProperty("business_category_id", Store.text(category, "category_id"));
        user.addProperty("business_category", Store.text(category, "category_name"));
        user.addProperty("referal_type", r.str("referel_type"));
        user.addProperty("role_type", "4");
        user.addProperty("device_token", r.str("deviceToken"));
        user.addProperty("device_type", r.str("deviceType"));
        String logo = r.file("business_logo");
        if (logo != null) {
            user.addProperty("business_logo", logo);
            user.addProperty("userimage", logo);
        }

        JsonArray images = user.has("business_images") ? user.getAsJsonArray("business_images") : new JsonArray();
        for (Map.Entry<String, List<String>> part : r.files.entrySet()) {
            if (BUSINESS_IMAGE.matcher(part.getKey()).matches()) {
                for (String url : part.getValue()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("image_id", String.valueOf(store.nextId("business_image")));
                    image.addProperty("image_name", url);
                    images.add(image);
                }
            }
        }
        user.add("business_images", images);

        // Indexed parts may arrive in any order and with gaps: keep them in index order.
        Map<Integer, String> locations = new TreeMap<>();
        Map<Integer, JsonObject> days = new TreeMap<>();
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            Matcher address = ADDRESS.matcher(field.getKey());
            Matcher day = OPERATION_DAY.matcher(field.getKey());
            if (address.matches() && !field.getValue().trim().isEmpty()) {
                locations.put(Integer.parseInt(address.group(1)), field.getValue().trim());
            } else if (day.matches()) {
                JsonObject entry = days.computeIfAbsent(Integer.parseInt(day.group(1)), k -> new JsonObject());
                if (day.group(2).equals("is_selected")) {
                    entry.addProperty("is_selected", Boolean.parseBoolean(field.getValue().trim()));
                } else {
                    entry.addProperty(day.group(2), field.getValue().trim());
                }
            }
        }
        if (!locations.isEmpty()) {
            JsonArray addresses = new JsonArray();
            for (String location : locations.values()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", store.nextId("address"));
                entry.addProperty("location", location);
                // The form sends the text only; no position is known for it.
                entry.addProperty("latitude", "");
                entry.addProperty("longitude", "");
                addresses.add(entry);
            }
            user.add("address", addresses);
        }
        if (!days.isEmpty()) {
            JsonArray operationDays = new JsonArray();
            days.values().forEach(operationDays::add);
            user.add("operation_day", operationDays);
        }
    }
}
