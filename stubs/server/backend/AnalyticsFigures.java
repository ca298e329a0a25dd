/*
 * Part of the backend stand-in (see BackendServer): the figures of one splitt's analytics, all
 * counted from stored records: who it was sent to (`_recipients`), who answered (answers), who
 * was rewarded and redeemed (user_rewards), who viewed it (views), and the answerers' profiles.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AnalyticsFigures {
    private final Store store;
    final JsonObject splitt;
    final int splittId;
    /** Every answer to the splitt, oldest first. */
    final List<JsonObject> answers;
    final List<JsonObject> rewards;

    AnalyticsFigures(Store store, JsonObject splitt) {
        this.store = store;
        this.splitt = splitt;
        this.splittId = splitt.get("splitt_id").getAsInt();
        answers = store.where("answers", a -> idOf(a, "splitt_id") == splittId);
        rewards = store.where("user_rewards", u -> idOf(u, "splitt_id") == splittId);
    }

    static int idOf(JsonObject record, String key) {
        try {
            return (int) Double.parseDouble(Store.text(record, key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The users the splitt was sent to. */
    List<JsonObject> sent() {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement recipients = splitt.get("_recipients");
        if (recipients != null && recipients.isJsonArray()) {
            for (JsonElement id : recipients.getAsJsonArray()) {
                JsonObject user = store.user(id.getAsInt());
                if (user != null) {
                    rows.add(row(user));
                }
            }
        }
        return rows;
    }

    /** One row per answerer, in the order they first answered, with all their answers. */
    List<JsonObject> answered() {
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject answer : answers) {
            int userId = idOf(answer, "user_id");
            JsonObject row = rows.get(userId);
            if (row == null) {
                JsonObject user = store.user(userId);
                if (user == null) {
                    continue;
                }
                row = row(user);
                row.add("answer_list", new JsonArray());
                rows.put(userId, row);
            }
            JsonObject item = new JsonObject();
            item.addProperty("answer_id", Store.text(answer, "answer_id"));
            item.addProperty("answer", Store.text(answer, "answer"));
            row.getAsJsonArray("answer_list").add(item);
            row.addProperty("answer", Store.text(answer, "answer"));
        }
        return new ArrayList<>(rows.values());
    }

    /** The rewarded answerers with whether and when they redeemed. */
    List<JsonObject> rewarded() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reward : rewards) {
            JsonObject user = store.user(idOf(reward, "user_id"));
            if (user != null) {
                JsonObject row = row(user);
                row.addProperty("redeem", Store.text(reward, "redeem").equalsIgnoreCase("true") ? "true" : "false");
                row.addProperty("redeem_date", Store.text(reward, "redeem_date"));
                rows.add(row);
            }
        }
        return rows;
    }

    int redeemedCount() {
        int count = 0;
        for (JsonObject reward : rewards) {
            if (Store.text(reward, "redeem").equalsIgnoreCase("true")) {
                count++;
            }
        }
        return count;
    }

    /** The users who viewed the splitt, once each. */
    List<JsonObject> viewed() {
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject view : store.where("views", v -> idOf(v, "splitt_id") == splittId)) {
            JsonObject user = store.user(idOf(view, "user_id"));
            if (user != null) {
                rows.putIfAbsent(idOf(view, "user_id"), row(user));
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** A list as the app reads it: one page of rows, paging, and the splits over all rows. */
    static JsonObject list(Request r, List<JsonObject> rows) {
        JsonObject list = Replies.page(r, rows, "").body().getAsJsonObject();
        list.remove("response_code");
        list.remove("message");
        JsonObject gender = new JsonObject();
        JsonObject age = new JsonObject();
        Map<String, Integer> cities = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            String g = Store.text(row, "gender").trim().toLowerCase(Locale.ROOT);
            if (!g.isEmpty()) {
                String key = g.startsWith("m") ? "Male" : g.startsWith("f") ? "Female" : "Other";
                gender.addProperty(key, gender.has(key) ? gender.get(key).getAsInt() + 1 : 1);
            }
            Integer years = age(Store.text(row, "dob"));
            if (years != null) {
                // Three bands, named as the app labels them: 18-24, 25-39, 40 and over.
                String key = years < 25 ? "18Years" : years < 40 ? "25Years" : "40Years";
                age.addProperty(key, age.has(key) ? age.get(key).getAsInt() + 1 : 1);
            }
            String city = city(row);
            if (!city.isEmpty()) {
                cities.merge(city, 1, Integer::sum);
            }
        }
        JsonArray locations = new JsonArray();
        cities.forEach((city, count) -> {
            JsonObject location = new JsonObject();
            location.addProperty("city", city);
            location.addProperty("count", String.valueOf(count));
            locations.add(location);
        });
        JsonObject location = new JsonObject();
        location.add("location", locations);
        list.add("genderAnalytics", gender);
        list.add("ageAnalytics", age);
        list.add("locationAnalytics", location);
        return list;
    }

    /** The user's record as a list row, without internal keys. */
    static JsonObject row(JsonObject user) {
        JsonObject row = new JsonObject();
        user.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> row.add(e.getKey(), e.getValue()));
        return row;
    }

    /** Whole years since the date of birth, or null when there is none. */
    static Integer age(String dob) {
        for (String pattern : new String[]{"MM/dd/yyyy", "yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                format.setLenient(false);
                Date date = format.parse(dob.trim());
                LocalDate born = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                return Period.between(born, LocalDate.now()).getYears();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * Where the user is: the first address's place name, else the stored position rounded to a
     * tenth of a degree (about 10 km).
     */
    static String city(JsonObject user) {
        JsonElement address = user.get("address");
        if (address != null && address.isJsonArray() && address.getAsJsonArray().size() > 0
                && address.getAsJsonArray().get(0).isJsonObject()) {
            String place = Store.text(address.getAsJsonArray().get(0).getAsJsonObject(), "location");
            if (!place.isEmpty()) {
                return place;
            }
        }
        try {
            double lat = Double.parseDouble(Store.text(user, "latitude"));
            double lng = Double.parseDouble(Store.text(user, "longitude"));
            return String.format(Locale.ROOT, "%.1f, %.1f", lat, lng);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Epoch seconds of a stored time: a number of seconds (or ms), or "yyyy-MM-dd HH:mm:ss". */
    static long seconds(String value) {
        try {
            long n = (long) Double.parseDouble(value.trim());
            return n > 100_000_000_000L ? n / 1000 : n;
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(value.trim()).getTime() / 1000;
            } catch (ParseException p) {
                return -1;
            }
        }
    }

    /** Mean seconds from the splitt's posting to each answerer's first answer, or null. */
    Integer averageResponseTime() {
        long created = seconds(Store.text(splitt, "_created"));
        Map<Integer, Long> first = new LinkedHashMap<>();
        for (JsonObject answer : answers) {
            long at = seconds(Store.text(answer, "created_at"));
            if (created >= 0 && at >= created) {
                first.putIfAbsent(idOf(answer, "user_id"), at - created);
            }
        }
        return first.isEmpty() ? null : (int) (first.values().stream().mapToLong(Long::longValue).sum() / first.size());
    }

    /** Mean seconds from a reward's grant (else the posting) to its redemption, or null. */
    Integer averageRedemptionTime() {
        long total = 0;
        int count = 0;
        for (JsonObject reward : rewards) {
            long redeemed = seconds(Store.text(reward, "redeem_date"));
            long from = reward.has("created_at") ? seconds(Store.text(reward, "created_at")) : seconds(Store.text(splitt, "_created"));
            if (Store.text(reward, "redeem").equalsIgnoreCase("true") && redeemed >= 0 && from >= 0 && redeemed >= from) {
                total += redeemed - from;
                count++;
            }
        }
        return count == 0 ? null : (int) (total / count);
    }

    /** How many distinct users answered. */
    int answererCount() {
        return answered().size();
    }

    /** Per cent of a of b, 0 when b is 0. */
    static int percent(int a, int b) {
        return b == 0 ? 0 : a * 100 / b;
    }
}
