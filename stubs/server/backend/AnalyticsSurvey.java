/*
 * Part of the backend stand-in (see BackendServer): the per-question tallies of a survey's
 * answers. A survey answer holds the chosen page of the question's pager in `answer` (page 0 is
 * the question, so "1".."5" are the options) and the question's `question_type` in `question`.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AnalyticsSurvey {
    private AnalyticsSurvey() {
    }

    /** Names of the counts of each kind, option 1 first, and the survey code the app reads. */
    private static final String[] AGREEMENT = {"strongly_disagree", "disagree", "nuetral", "agree", "strongly_agree"};
    private static final String[] YES_NO = {"Yes", "No"};
    private static final String[] STARS = {"star_one", "star_two", "star_three", "star_four", "star_five"};

    /** Adds the survey's questions with their tallies as survey_zero, survey_one or survey_two. */
    static void tallies(JsonObject splitt, List<JsonObject> answers, JsonObject data) {
        String[][] kinds = {AGREEMENT, YES_NO, STARS};
        String[] keys = {"survey_zero", "survey_one", "survey_two"};
        String[] codes = {"5", "4", "6"};
        for (int k = 0; k < keys.length; k++) {
            JsonElement questions = splitt.get(keys[k]);
            if (questions == null || !questions.isJsonArray() || questions.getAsJsonArray().size() == 0) {
                continue;
            }
            JsonArray list = questions.getAsJsonArray();
            List<List<JsonObject>> byQuestion = sortAnswers(list, answers);
            JsonArray rows = new JsonArray();
            for (int q = 0; q < list.size(); q++) {
                JsonObject question = list.get(q).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("survey_question", Store.text(question, "survey_question"));
                row.addProperty("question_type", AnalyticsFigures.idOf(question, "question_type"));
                int[] counts = new int[kinds[k].length];
                for (JsonObject answer : byQuestion.get(q)) {
                    int option = option(first(answer, "answer", "survey_type_answer"));
                    if (option >= 1 && option <= counts.length) {
                        counts[option - 1]++;
                    }
                }
                for (int i = 0; i < counts.length; i++) {
                    if (k == 0) {
                        row.addProperty(kinds[k][i], counts[i]);
                    } else {
                        row.addProperty(kinds[k][i], String.valueOf(counts[i]));
                    }
                }
                rows.add(row);
            }
            data.add(keys[k], rows);
            String code = Store.text(splitt, "is_yes_no");
            if (!code.equals("4") && !code.equals("5") && !code.equals("6")) {
                data.addProperty("is_yes_no", codes[k]);
            }
        }
    }

    /** The first of the keys the answer has a value for. */
    private static String first(JsonObject answer, String key, String otherKey) {
        return Store.text(answer, key).isEmpty() ? Store.text(answer, otherKey) : Store.text(answer, key);
    }

    /** The option an answer names: a page number, or Yes (1) / No (2). */
    private static int option(String answer) {
        if (answer.equalsIgnoreCase("yes")) {
            return 1;
        }
        if (answer.equalsIgnoreCase("no")) {
            return 2;
        }
        try {
            return Integer.parseInt(answer.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The answers to each question: matched by question_type when the questions' types tell them
     * apart, else each answerer's n-th answer goes to the n-th question (they are asked in order).
     */
    private static List<List<JsonObject>> sortAnswers(JsonArray questions, List<JsonObject> answers) {
        List<List<JsonObject>> byQuestion = new ArrayList<>();
        Set<String> types = new HashSet<>();
        for (JsonElement q : questions) {
            byQuestion.add(new ArrayList<>());
            types.add(Store.text(q.getAsJsonObject(), "question_type"));
        }
        boolean distinct = types.size() == questions.size();
        Map<Integer, Integer> asked = new HashMap<>();
        for (JsonObject answer : answers) {
            int index = -1;
            if (distinct) {
                for (int q = 0; q < questions.size(); q++) {
                    if (Store.text(questions.get(q).getAsJsonObject(), "question_type").equals(first(answer, "question", "question_type"))) {
                        index = q;
                    }
                }
            } else {
                index = asked.merge(AnalyticsFigures.idOf(answer, "user_id"), 1, Integer::sum) - 1;
            }
            if (index >= 0 && index < byQuestion.size()) {
                byQuestion.get(index).add(answer);
            }
        }
        return byQuestion;
    }
}
