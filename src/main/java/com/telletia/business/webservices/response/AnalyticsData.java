/*
 * Gson reads the analytics data object into this class: the question text and options as strings,
 * four untyped activity objects, and their counts as text. Because the four activity fields are
 * declared Object, Gson builds them as maps and lists in which numbers are Double, so a JSON 5
 * comes back as 5.0, and any whole-number check has to allow for that.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Analytics of a custom splitt (SplittAnalytics). The four lists are kept as parsed JSON
 * (maps and lists) and converted to SplittRedeemSendAnswers by the screens; the keys follow
 * ProSplittAnalyticsData.
 */
public class AnalyticsData {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The answer type is kept as given and is not checked against is_answer_yes_no here.
     */
    @SerializedName("answer_type")
    @Expose
    private String answerType;

    /**
     * "0" for A-D answers, anything else for yes/no.
     */
    @SerializedName("is_answer_yes_no")
    @Expose
    private String isAnswerYesNo;

    /**
     * Options A to D matter when is_answer_yes_no is "0"; otherwise answer_yes and answer_no carry
     * the result.
     */
    @SerializedName("answer_A")
    @Expose
    private String answerA;

    @SerializedName("answer_B")
    @Expose
    private String answerB;

    @SerializedName("answer_C")
    @Expose
    private String answerC;

    @SerializedName("answer_D")
    @Expose
    private String answerD;

    /**
     * Number of yes and no answers.
     */
    @SerializedName("answer_yes")
    @Expose
    private String answerYes;

    /**
     * The counts are text: Integer.parseInt("3") gives 3, and a null or empty value throws, so
     * check the value first.
     */
    @SerializedName("answer_no")
    @Expose
    private String answerNo;

    /**
     * Each list object holds data, pagination and the gender, age and location
     * analytics.
     */
    @SerializedName("splittSend")
    @Expose
    private Object splittSend;

    @SerializedName("splittAnswers")
    @Expose
    private Object splittAnswers;

    @SerializedName("splittRedeem")
    @Expose
    private Object splittRedeem;

    @SerializedName("splittView")
    @Expose
    private Object splittView;

    /**
     * Each count pairs with the activity object of the same stem, such as splittSendCount with
     * splittSend; they are read separately, and nothing here checks that they agree.
     */
    @SerializedName("splittSendCount")
    @Expose
    private String splittSendCount;

    @SerializedName("splittAnswersCount")
    @Expose
    private String splittAnswersCount;

    @SerializedName("splittRedeemCount")
    @Expose
    private String splittRedeemCount;

    @SerializedName("splittViewCount")
    @Expose
    private String splittViewCount;

    public String getTitle() {
        return title;
    }

    public String getAnswerType() {
        return answerType;
    }

    public String getIsAnswerYesNo() {
        return isAnswerYesNo;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public String getAnswerYes() {
        return answerYes;
    }

    public String getAnswerNo() {
        return answerNo;
    }

    /**
     * Returns the raw parsed value, which a caller casts to Map before reading its data or
     * pagination; a missing key gives null.
     */
    public Object getSplittSend() {
        return splittSend;
    }

    public Object getSplittAnswers() {
        return splittAnswers;
    }

    public Object getSplittRedeem() {
        return splittRedeem;
    }

    public Object getSplittView() {
        return splittView;
    }

    public String getSplittSendCount() {
        return splittSendCount;
    }

    public String getSplittAnswersCount() {
        return splittAnswersCount;
    }

    public String getSplittRedeemCount() {
        return splittRedeemCount;
    }

    public String getSplittViewCount() {
        return splittViewCount;
    }
}
