/*
 * Part of the backend stand-in (see BackendServer): the pro and survey categories (seeded from
 * seed-splitt.json), which of them a business keeps ("saved"), the question set it writes for
 * each, and the pro or survey splitts made from them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SplittProCategories {
    private static final String[] PRO_FIELDS = {"q_title_name", "answer_ay", "answer_by", "answer_cy", "answer_dy",
            "answer_an", "answer_bn", "answer_cn", "answer_dn"};
    private static final String[] SURVEY_FIELDS = {"survey_question_one", "survey_question_two",
            "survey_question_three", "survey_question_four", "survey_question_five"};

    private final Store store;
    private final JsonObject seed = Store.seed("splitt");

    SplittProCategories(Store store) {
        this.store = store;
    }

    /** The seeded categories of a type, "pro" or "survey". */
    List<JsonObject> categories(String type) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement array = seed.get("survey".equals(type) ? "survey_categories" : "pro_categories");
        if (array != null) {
            array.getAsJsonArray().forEach(c -> list.add(c.getAsJsonObject()));
        }
        return list;
    }

    /** A seeded category of either type by id, with its type in "type"; null when unknown. */
    JsonObject category(String id) {
        for (String type : new String[]{"pro", "survey"}) {
            for (JsonObject c : categories(type)) {
                if (Store.text(c, "category_id").equals(id)) {
                    JsonObject found = c.deepCopy();
                    found.addProperty("type", type);
                    return found;
                }
            }
        }
        return null;
    }

    /** The user's question set for the category, or null. */
    JsonObject question(int userId, String categoryId) {
        List<JsonObject> found = store.where("pro_questions", q -> q.get("uid").getAsInt() == userId
                && Store.text(q, "category_id").equals(categoryId));
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean saved(int userId, String categoryId) {
        return !store.where("pro_saved", s -> s.get("user_id").getAsInt() == userId
                && Store.text(s, "category_id").equals(categoryId)).isEmpty();
    }

    /**
     * The categories of the type as the app reads them: save_status, and question_detail with
     * every text present ("" when not written yet, questionID "" meaning no question set).
     */
    JsonArray list(int userId, String type) {
        JsonArray data = new JsonArray();
        for (JsonObject c : categories(type)) {
            String id = Store.text(c, "category_id");
            JsonObject detail = new JsonObject();
            JsonObject q = question(userId, id);
            detail.addProperty("questionID", q == null ? "" : Store.text(q, "questionID"));
            detail.addProperty("uid", String.valueOf(userId));
            String cid = "survey".equals(type) ? Store.text(c, "cid") : id;
            detail.addProperty("cid", cid);
            detail.addProperty("title_question", Store.text(c, "title_question"));
            detail.addProperty("questionNameYes", Store.text(c, "questionNameYes"));
            detail.addProperty("questionNameNo", Store.text(c, "questionNameNo"));
            for (String field : PRO_FIELDS) {
                detail.addProperty(field, Store.text(q, field));
            }
            for (String field : SURVEY_FIELDS) {
                detail.addProperty(field, Store.text(q, field));
            }
            String timelineId = Store.text(q, "timeline");
            detail.addProperty("timeline_id", timelineId);
            detail.addProperty("timeline", Store.text(SplittForm.timeline(store, timelineId), "timeline_value"));
            detail.addProperty("pro_is_anonymous", q == null ? "0" : Store.text(q, "is_anonymous"));
            detail.addProperty("survey_type", "survey".equals(type) ? cid : "");
            JsonObject row = new JsonObject();
            row.addProperty("category_id", id);
            row.addProperty("category_name", Store.text(c, "category_name"));
            row.addProperty("save_status", saved(userId, id) ? 1 : 0);
            row.add("question_detail", detail);
            data.add(row);
        }
        return data;
    }

    /** Replaces the user's saved set of the type by the given ids that have a question set. */
    void save(int userId, String type, String csv) {
        for (JsonObject s : store.where("pro_saved", s -> s.get("user_id").getAsInt() == userId
                && Store.text(s, "type").equals(type))) {
            store.table("pro_saved").values().remove(s);
        }
        for (String id : csv.split(",")) {
            JsonObject c = category(id.trim());
            if (c != null && Store.text(c, "type").equals(type) && question(userId, id.trim()) != null) {
                JsonObject s = new JsonObject();
                s.addProperty("user_id", userId);
                s.addProperty("category_id", id.trim());
                s.addProperty("type", type);
                store.insert("pro_saved", "saved_id", s);
            }
        }
    }

    /** Stores the user's question set for the category, replacing an earlier one. */
    void writeQuestion(int userId, JsonObject category, Request r) {
        String id = Store.text(category, "category_id");
        JsonObject q = question(userId, id);
        if (q == null) {
            q = new JsonObject();
            q.addProperty("uid", userId);
            q.addProperty("category_id", id);
            store.insert("pro_questions", "questionID", q);
        }
        for (String field : "survey".equals(Store.text(category, "type")) ? SURVEY_FIELDS : PRO_FIELDS) {
            q.addProperty(field, r.str(field));
        }
        q.addProperty("is_anonymous", "1".equals(r.str("is_anonymous")) ? "1" : "0");
        q.addProperty("timeline", r.str("timeline"));
    }

    /** The ids of a CSV that are saved categories of the type with a question set. */
    Set<String> savedOf(int userId, String type, String csv) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : csv.split(",")) {
            JsonObject c = category(id.trim());
            if (c != null && Store.text(c, "type").equals(type) && saved(userId, id.trim())
                    && question(userId, id.trim()) != null) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /**
     * The question set's part of a pro splitt (a yes/no question with A–D follow-ups for each
     * answer) or a survey splitt (five questions answered yes/no (cid 4), on an agreement scale
     * (5) or with 1–5 stars (6)).
     */
    void applyQuestions(JsonObject splitt, String categoryId, int userId) {
        JsonObject c = category(categoryId);
        JsonObject q = question(userId, categoryId);
        splitt.addProperty("category_name", Store.text(c, "category_name"));
        splitt.addProperty("_pro_category_id", categoryId);
        splitt.addProperty("splitt_type", "Text");
        if ("survey".equals(Store.text(c, "type"))) {
            String cid = Store.text(c, "cid");
            boolean anonymous = "1".equals(Store.text(q, "is_anonymous"));
            splitt.addProperty("is_anonymous", anonymous);
            splitt.addProperty("is_anonymous_pro", anonymous ? "1" : "0");
            splitt.addProperty("splitt_description", Store.text(c, "category_name"));
            // The pending and analytics lists tell the three kinds apart by the category's cid.
            splitt.addProperty("is_yes_no", cid);
            JsonArray questions = new JsonArray();
            for (int i = 0; i < SURVEY_FIELDS.length; i++) {
                JsonObject question = new JsonObject();
                question.addProperty("question_type", i + 1);
                question.addProperty("survey_question", Store.text(q, SURVEY_FIELDS[i]));
                if ("5".equals(cid)) {
                    question.addProperty("strongly_disagree", "Strongly Disagree");
                    question.addProperty("disagree", "Disagree");
                    question.addProperty("nuetral", "Neutral");
                    question.addProperty("agree", "Agree");
                    question.addProperty("strongly_agree", "Strongly Agree");
                } else if ("4".equals(cid)) {
                    question.addProperty("Yes", "Yes");
                    question.addProperty("No", "No");
                } else {
                    String[] stars = {"star_one", "star_two", "star_three", "star_four", "star_five"};
                    for (int s = 0; s < stars.length; s++) {
                        question.addProperty(stars[s], String.valueOf(s + 1));
                    }
                }
                questions.add(question);
            }
            splitt.add("5".equals(cid) ? "survey_zero" : "4".equals(cid) ? "survey_one" : "survey_two", questions);
        } else {
            splitt.addProperty("question_title", Store.text(q, "q_title_name"));
            splitt.addProperty("splitt_description", Store.text(q, "q_title_name"));
            splitt.addProperty("question_one", Store.text(c, "questionNameYes"));
            splitt.addProperty("question_two", Store.text(c, "questionNameNo"));
            splitt.addProperty("is_yes_no", "1");
            for (String field : PRO_FIELDS) {
                if (field.startsWith("answer_")) {
                    splitt.addProperty(field, Store.text(q, field));
                }
            }
        }
    }

    /** The question set's answer timeline. */
    String timelineOf(int userId, String categoryId) {
        return Store.text(question(userId, categoryId), "timeline");
    }
}
