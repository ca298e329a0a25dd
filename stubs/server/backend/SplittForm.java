/*
 * Part of the backend stand-in (see BackendServer): turns the create and edit forms of a splitt
 * into the stored SplittItem record: its fields, uploaded media, reward, live time and end of the
 * answer timeline, and the users it is sent to.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SplittForm {
    /** The app posts dates in this form (CommonUtils.convertDate). */
    private static final String API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern DURATION = Pattern.compile("(\\d+)\\s*(min|hour|hr|day|week|month|year)",
            Pattern.CASE_INSENSITIVE);

    private SplittForm() {
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A record of the poster's name and picture, as the feed cards show them. */
    static JsonObject newSplitt(JsonObject user, String type) {
        JsonObject splitt = new JsonObject();
        splitt.addProperty("user_id", user.get("user_id").getAsInt());
        splitt.addProperty("role_type", Store.text(user, "role_type"));
        String name = Store.text(user, "business_name").isEmpty() ? Store.text(user, "fullname")
                : Store.text(user, "business_name");
        splitt.addProperty("fullname", name);
        splitt.addProperty("username", Store.text(user, "username"));
        // An empty picture is left out: the cards load any given one, and "" cannot be loaded.
        if (!Store.text(user, "userimage").isEmpty()) {
            splitt.addProperty("userimage", Store.text(user, "userimage"));
        }
        splitt.addProperty("type", type);
        splitt.addProperty("is_anonymous", false);
        return splitt;
    }

    /**
     * The business category the splitt is filed under: the poster's own. The form sends the
     * category cached from the last company profile opened, which may be another company's or "".
     */
    static void applyCategory(JsonObject splitt, JsonObject user, Request r) {
        boolean own = !Store.text(user, "business_category_id").isEmpty();
        splitt.addProperty("category_id", own ? Store.text(user, "business_category_id") : r.str("category_id"));
        splitt.addProperty("category_name", Store.text(user, "business_category"));
    }

    /** The fields a custom splitt's create and edit forms share. */
    static void applyCustom(Store store, JsonObject splitt, Request r) {
        splitt.addProperty("splitt_type", r.str("splitt_type"));
        splitt.addProperty("splitt_title", r.str("splitt_title"));
        splitt.addProperty("splitt_description", r.str("splitt_description"));
        // Photo answers have no answer type; the edit form reads "" back as photo-answer mode.
        boolean photo = "1".equals(r.str("photo_answer_type"));
        splitt.addProperty("answer_type", photo ? "" : r.str("answer_type"));
        for (String option : new String[]{"A", "B", "C", "D"}) {
            splitt.addProperty("answer_" + option, photo ? "" : r.str("answer_" + option));
        }
        splitt.addProperty("comment_status", "0".equals(r.str("comment_status")) ? "0" : "1");
        splitt.addProperty("splitt_visibility", "1".equals(r.str("splitt_visibility")));
        splitt.addProperty("business_visibility_type", r.num("business_visibility_type", 1));
        splitt.addProperty("splitt_radius", r.str("splitt_radius"));
        splitt.addProperty("visibility_id", r.str("visibility_id"));
        if (r.has("splitt_visibility_type")) {
            splitt.addProperty("_visibility_type", r.str("splitt_visibility_type"));
        }
        keepFile(splitt, r, "banner_media");
        keepFile(splitt, r, "thumbnail");
        JsonArray media = new JsonArray();
        for (String part : new String[]{"splitt_media_one", "splitt_media_two", "splitt_media_three", "splitt_media_four"}) {
            keepFile(splitt, r, part);
            if (!Store.text(splitt, part).isEmpty()) {
                media.add(Store.text(splitt, part));
            }
        }
        splitt.add("splitt_media", media);
        applyTimes(store, splitt, r, r.str("timeline_id"));
    }

    /** A newly sent file replaces the stored one; an unsent part keeps it. */
    private static void keepFile(JsonObject splitt, Request r, String part) {
        if (r.file(part) != null) {
            splitt.addProperty(part, r.file(part));
        } else if (!splitt.has(part)) {
            splitt.addProperty(part, "");
        }
    }

    /**
     * The live time (now, or the future date for a future splitt, which stays pending until then)
     * and the end of the answer timeline.
     */
    static void applyTimes(Store store, JsonObject splitt, Request r, String timelineId) {
        boolean future = "1".equals(r.str("future_splitt"));
        long futureDate = future ? epoch(r.str("future_date")) : 0;
        long created = futureDate > 0 ? futureDate : now();
        splitt.addProperty("future_splitt", futureDate > 0 ? 1 : 0);
        splitt.addProperty("future_date", futureDate > 0 ? String.valueOf(futureDate) : "");
        JsonObject timeline = timeline(store, timelineId);
        splitt.addProperty("timeline_id", timelineId);
        splitt.addProperty("timeline_value", Store.text(timeline, "timeline_value"));
        splitt.addProperty("time_line_name", Store.text(timeline, "timeline_value"));
        splitt.addProperty("splitt_created_at", String.valueOf(created));
        splitt.addProperty("_created", created);
        splitt.addProperty("_expires", created + seconds(Store.text(timeline, "timeline_value")));
    }

    /**
     * The reward: a reward template of the business (reward_point_type 1, or always for pro and
     * survey splitts) or a number of points (2), with its expiry and terms.
     */
    static String applyReward(Store store, JsonObject splitt, JsonObject user, Request r, boolean points) {
        if (points) {
            splitt.addProperty("point", r.str("reward_type"));
            splitt.addProperty("reward", "");
            splitt.addProperty("reward_id", "");
        } else {
            JsonObject reward = store.get("rewards", r.num("reward_type", -1));
            if (reward == null || reward.get("user_id").getAsInt() != user.get("user_id").getAsInt()) {
                return "Please select a reward.";
            }
            splitt.addProperty("reward_id", Store.text(reward, "reward_id"));
            splitt.addProperty("reward", Store.text(reward, "reward_name"));
            splitt.addProperty("point", "");
        }
        long expire = epoch(r.str("reward_expire_time"));
        splitt.addProperty("reward_expire", expire > 0 ? String.valueOf(expire) : "");
        splitt.addProperty("reward_condition", r.str("reward_condition"));
        return null;
    }

    /** Where the splitt is posted from: the chosen business address (its position also feeds the local tab). */
    static void applyLocation(JsonObject splitt, JsonObject user, String locationId, Request r) {
        String latitude = r.str("latitude");
        String longitude = r.str("longitude");
        JsonElement addresses = user.get("address");
        if (addresses != null && addresses.isJsonArray()) {
            for (JsonElement a : addresses.getAsJsonArray()) {
                JsonObject address = a.getAsJsonObject();
                if (Store.text(address, "id").equals(locationId) && !Store.text(address, "latitude").isEmpty()) {
                    latitude = Store.text(address, "latitude");
                    longitude = Store.text(address, "longitude");
                }
            }
        }
        if (latitude.isEmpty() || longitude.isEmpty()) {
            latitude = Store.text(user, "latitude");
            longitude = Store.text(user, "longitude");
        }
        splitt.addProperty("_location_id", locationId);
        splitt.addProperty("latitude", latitude);
        splitt.addProperty("longitude", longitude);
    }

    /**
     * Who a custom splitt goes to: the picked users, or the members of the picked groups, when
     * "send to followers" is on; and the users within the radius (public) or, private and "send
     * to nearby", within the business's private mile of where it is posted from.
     */
    static void applyCustomRecipients(Store store, JsonObject splitt, JsonObject user) {
        Set<Integer> recipients = new LinkedHashSet<>();
        JsonArray groupIds = new JsonArray();
        boolean isPrivate = splitt.get("splitt_visibility").getAsBoolean();
        boolean picked = splitt.get("business_visibility_type").getAsInt() == 0;
        if (picked) {
            boolean groups = "group".equals(Store.text(splitt, "_visibility_type"));
            for (String id : Store.text(splitt, "visibility_id").split(",")) {
                int n = parse(id.trim());
                JsonObject group = groups ? store.get("groups", n) : null;
                if (group != null && group.has("_members")) {
                    groupIds.add(n);
                    group.getAsJsonArray("_members").forEach(m -> recipients.add(m.getAsInt()));
                } else if (!groups && store.user(n) != null) {
                    recipients.add(n);
                }
            }
        }
        if (!isPrivate) {
            recipients.addAll(usersWithin(store, splitt, parseDouble(Store.text(splitt, "splitt_radius"))));
        } else if (!picked) {
            recipients.addAll(usersWithin(store, splitt, privateMile(user)));
        }
        recipients.remove(user.get("user_id").getAsInt());
        setRecipients(splitt, recipients, groupIds);
    }

    static void setRecipients(JsonObject splitt, Set<Integer> recipients, JsonArray groupIds) {
        JsonArray ids = new JsonArray();
        recipients.forEach(ids::add);
        splitt.add("_recipients", ids);
        splitt.add("_group_ids", groupIds);
    }

    /** The other users whose stored position is within the radius (miles) of the splitt's place. */
    static Set<Integer> usersWithin(Store store, JsonObject splitt, double miles) {
        Set<Integer> found = new LinkedHashSet<>();
        double lat = parseDouble(Store.text(splitt, "latitude"));
        double lon = parseDouble(Store.text(splitt, "longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lon) || Double.isNaN(miles)) {
            return found;
        }
        for (JsonObject other : store.table("users").values()) {
            double otherLat = parseDouble(Store.text(other, "latitude"));
            double otherLon = parseDouble(Store.text(other, "longitude"));
            if (!Double.isNaN(otherLat) && !Double.isNaN(otherLon) && distanceMiles(lat, lon, otherLat, otherLon) <= miles) {
                found.add(other.get("user_id").getAsInt());
            }
        }
        return found;
    }

    /** The business's radius for nearby splitts: its local GPS setting. */
    static int privateMile(JsonObject user) {
        double gps = parseDouble(Store.text(user, "user_gps"));
        return Double.isNaN(gps) ? 0 : (int) Math.round(gps);
    }

    private static double distanceMiles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A timeline of the feed area's seeded config by id; an unknown id gives an empty record. */
    static JsonObject timeline(Store store, String id) {
        JsonElement list = Store.seed("feed").get("timelines");
        if (list != null && list.isJsonArray()) {
            for (JsonElement t : list.getAsJsonArray()) {
                if (Store.text(t.getAsJsonObject(), "timeline_id").equals(id)) {
                    return t.getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    /** A timeline label such as "24 Hours" or "1 Week" in seconds; a day when it names no span. */
    static long seconds(String timelineValue) {
        Matcher m = DURATION.matcher(timelineValue);
        if (!m.find()) {
            return 86400;
        }
        long n = Long.parseLong(m.group(1));
        switch (m.group(2).toLowerCase(Locale.ROOT)) {
            case "min":
                return n * 60;
            case "hour":
            case "hr":
                return n * 3600;
            case "week":
                return n * 7 * 86400;
            case "month":
                return n * 30 * 86400;
            case "year":
                return n * 365 * 86400;
            default:
                return n * 86400;
        }
    }

    /** An API date ("yyyy-MM-dd HH:mm:ss") in epoch seconds, 0 when empty or unreadable. */
    static long epoch(String date) {
        try {
            return date.isEmpty() ? 0 : new SimpleDateFormat(API_DATE_FORMAT, Locale.ENGLISH).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double parseDouble(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The record as the app is sent it: without the internal "_" keys. */
    static JsonObject outward(JsonObject splitt) {
        JsonObject copy = new JsonObject();
        splitt.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> copy.add(e.getKey(), e.getValue()));
        return copy;
    }
}
