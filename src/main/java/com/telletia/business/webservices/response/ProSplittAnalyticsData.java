/*
 * Holds analytics for one splitt as mapped from JSON with Gson: question text, eight answer
 * strings, four SplittRedeemSendAnswers breakdowns with matching count strings, and three survey
 * result lists whose element types are the nested beans below. Fields with @SerializedName read
 * snake_case keys into camelCase names. The rest read keys spelled exactly as the field, capitals
 * included, under Gson's default naming. Nothing is computed here: each accessor reads or replaces
 * one field, and the list getters return the held list itself, so changes made through them show
 * up in this object.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProSplittAnalyticsData {

    /**
     * The JSON key is is_yes_no, and the value arrives as a String, so callers compare text rather
     * than test a boolean.
     */
    @SerializedName("is_yes_no")
    private String isYesNo;
    /**
     * Boxed Integer, so a missing or null key leaves this null instead of 0; unbox only after a
     * null check. Under Gson's default naming the key is AverageResponseTime with a capital A, so
     * renaming the field changes which key fills it.
     */
    private Integer AverageResponseTime;
    private Integer AverageRedemptionTime;

    /**
     * The question text fields map from question_title, question_one, question_two, option_yes and
     * option_no.
     */
    @SerializedName("question_title")
    private String questionTitle;
    @SerializedName("question_one")
    private String questionOne;
    @SerializedName("question_two")
    private String questionTwo;
    @SerializedName("option_yes")
    private String optionYes;
    @SerializedName("option_no")
    private String optionNo;

    /**
     * Eight answer strings cover the letters a to d, each with a y and an n variant, and are read
     * from the keys answer_ay through answer_dn.
     */
    @SerializedName("answer_ay")
    private String answerAy;
    @SerializedName("answer_by")
    private String answerBy;
    @SerializedName("answer_cy")
    private String answerCy;
    @SerializedName("answer_dy")
    private String answerDy;
    @SerializedName("answer_an")
    private String answerAn;
    @SerializedName("answer_bn")
    private String answerBn;
    @SerializedName("answer_cn")
    private String answerCn;
    @SerializedName("answer_dn")
    private String answerDn;

    /**
     * All four breakdowns share the SplittRedeemSendAnswers shape. Each has a matching count field
     * below, which is held separately as a String. Each breakdown is null when its key is absent.
     */
    private SplittRedeemSendAnswers splittRedeem;
    private SplittRedeemSendAnswers splittSend;
    private SplittRedeemSendAnswers splittAnswers;
    private SplittRedeemSendAnswers splittView;

    /**
     * Both capitalized Integer fields follow the same rule as AverageResponseTime: they are null
     * when absent, and the key is spelled exactly as the field.
     */
    private Integer QuestionsReward;
    private Integer Questionsstrength;
    /**
     * No annotation, so the key read is categoryName as written.
     */
    private String categoryName;

    /**
     * The counts are Strings, not numbers, so they must be parsed before any arithmetic, and each
     * may be null when its key is absent.
     */
    private String splittRedeemCount;
    private String splittSendCount;
    private String splittAnswersCount;
    private String splittViewCount;
    /**
     * The three survey lists hold different element types, and the field names are also the JSON
     * keys. A missing key leaves the list null, not empty.
     */
    private List<SurveyZeroBean> survey_zero;
    private List<SurveyOneBean> survey_one;
    private List<SurveyTwoBean> survey_two;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<SurveyZeroBean> getSurvey_zero() {
        return survey_zero;
    }

    public void setSurvey_zero(List<SurveyZeroBean> survey_zero) {
        this.survey_zero = survey_zero;
    }

    public List<SurveyOneBean> getSurvey_one() {
        return survey_one;
    }

    public void setSurvey_one(List<SurveyOneBean> survey_one) {
        this.survey_one = survey_one;
    }

    public String getIsYesNo() {
        return isYesNo;
    }

    public void setIsYesNo(String isYesNo) {
        this.isYesNo = isYesNo;
    }

    public List<SurveyTwoBean> getSurvey_two() {
        return survey_two;
    }

    public void setSurvey_two(List<SurveyTwoBean> survey_two) {
        this.survey_two = survey_two;
    }

    public SplittRedeemSendAnswers getSplittRedeem() {
        return splittRedeem;
    }

    public void setSplittRedeem(SplittRedeemSendAnswers splittRedeem) {
        this.splittRedeem = splittRedeem;
    }

    public SplittRedeemSendAnswers getSplittSend() {
        return splittSend;
    }

    public void setSplittSend(SplittRedeemSendAnswers splittSend) {
        this.splittSend = splittSend;
    }

    public SplittRedeemSendAnswers getSplittAnswers() {
        return splittAnswers;
    }

    public void setSplittAnswers(SplittRedeemSendAnswers splittAnswers) {
        this.splittAnswers = splittAnswers;
    }

    public String getSplittRedeemCount() {
        return splittRedeemCount;
    }

    public void setSplittRedeemCount(String splittRedeemCount) {
        this.splittRedeemCount = splittRedeemCount;
    }

    public String getSplittSendCount() {
        return splittSendCount;
    }

    public void setSplittSendCount(String splittSendCount) {
        this.splittSendCount = splittSendCount;
    }

    public String getSplittAnswersCount() {
        return splittAnswersCount;
    }

    public void setSplittAnswersCount(String splittAnswersCount) {
        this.splittAnswersCount = splittAnswersCount;
    }

    public String getAnswerAy() {
        return answerAy;
    }

    public void setAnswerAy(String answerAy) {
        this.answerAy = answerAy;
    }

    public String getAnswerBy() {
        return answerBy;
    }

    public void setAnswerBy(String answerBy) {
        this.answerBy = answerBy;
    }

    public String getAnswerCy() {
        return answerCy;
    }

    public void setAnswerCy(String answerCy) {
        this.answerCy = answerCy;
    }

    public String getAnswerDy() {
        return answerDy;
    }

    public void setAnswerDy(String answerDy) {
        this.answerDy = answerDy;
    }

    public String getAnswerAn() {
        return answerAn;
    }

    public void setAnswerAn(String answerAn) {
        this.answerAn = answerAn;
    }

    public String getAnswerBn() {
        return answerBn;
    }

    public void setAnswerBn(String answerBn) {
        this.answerBn = answerBn;
    }

    public String getAnswerCn() {
        return answerCn;
    }

    public void setAnswerCn(String answerCn) {
        this.answerCn = answerCn;
    }

    public String getAnswerDn() {
        return answerDn;
    }

    public void setAnswerDn(String answerDn) {
        this.answerDn = answerDn;
    }

    public Integer getAverageResponseTime() {
        return AverageResponseTime;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * on the left resolves to the field. Renaming the parameter to match the field would turn this
     * into a self-assignment of the parameter.
     */
    public void setAverageResponseTime(Integer averageResponseTime) {
        AverageResponseTime = averageResponseTime;
    }

    public Integer getAverageRedemptionTime() {
        return AverageRedemptionTime;
    }

    public void setAverageRedemptionTime(Integer averageRedemptionTime) {
        AverageRedemptionTime = averageRedemptionTime;
    }

    public Integer getQuestionsReward() {
        return QuestionsReward;
    }

    public void setQuestionsReward(Integer questionsReward) {
        QuestionsReward = questionsReward;
    }

    public Integer getQuestionsstrength() {
        return Questionsstrength;
    }

    public void setQuestionsstrength(Integer questionsstrength) {
        Questionsstrength = questionsstrength;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionOne() {
        return questionOne;
    }

    public void setQuestionOne(String questionOne) {
        this.questionOne = questionOne;
    }

    public String getQuestionTwo() {
        return questionTwo;
    }

    public void setQuestionTwo(String questionTwo) {
        this.questionTwo = questionTwo;
    }

    public String getOptionYes() {
        return optionYes;
    }

    public void setOptionYes(String optionYes) {
        this.optionYes = optionYes;
    }

    public String getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }

    public SplittRedeemSendAnswers getSplittView() {
        return splittView;
    }

    public void setSplittView(SplittRedeemSendAnswers splittView) {
        this.splittView = splittView;
    }

    public String getSplittViewCount() {
        return splittViewCount;
    }

    public void setSplittViewCount(String splittViewCount) {
        this.splittViewCount = splittViewCount;
    }

    /**
     * One tally per question on an agree-to-disagree scale. The five counts are primitive ints, so
     * a missing key reads as 0 rather than null.
     */
    public static class SurveyZeroBean {

        private int strongly_disagree;
        private int disagree;
        /**
         * The key read is nuetral, spelled exactly as the field.
         */
        private int nuetral;
        private int agree;
        private int strongly_agree;
        /**
         * question_type is an int here and in SurveyOneBean and SurveyTwoBean, so an absent key
         * gives 0.
         */
        private int question_type;
        private String survey_question;

        public int getStrongly_disagree() {
            return strongly_disagree;
        }

        public void setStrongly_disagree(int strongly_disagree) {
            this.strongly_disagree = strongly_disagree;
        }

        public int getDisagree() {
            return disagree;
        }

        public void setDisagree(int disagree) {
            this.disagree = disagree;
        }

        public int getNuetral() {
            return nuetral;
        }

        public void setNuetral(int nuetral) {
            this.nuetral = nuetral;
        }

        public int getAgree() {
            return agree;
        }

        public void setAgree(int agree) {
            this.agree = agree;
        }

        public int getStrongly_agree() {
            return strongly_agree;
        }

        public void setStrongly_agree(int strongly_agree) {
            this.strongly_agree = strongly_agree;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        public String getSurvey_question() {
            return survey_question;
        }

        public void setSurvey_question(String survey_question) {
            this.survey_question = survey_question;
        }
    }

    /**
     * The Yes and No values are Strings with capitalized names, so the keys read are Yes and No,
     * and each must be parsed before arithmetic.
     */
    public static class SurveyOneBean {

        private String Yes;
        private String No;
        private int question_type;
        private String survey_question;

        public String getYes() {
            return Yes;
        }

        /**
         * This is the same case-differs assignment as in setAverageResponseTime: the bare Yes on
         * the left names the field.
         */
        public void setYes(String yes) {
            Yes = yes;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String no) {
            No = no;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        public String getSurvey_question() {
            return survey_question;
        }

        public void setSurvey_question(String survey_question) {
            this.survey_question = survey_question;
        }
    }

    /**
     * The five star values are Strings, unlike the int counts in SurveyZeroBean, so parse them
     * before summing. Each is null when its key is missing.
     */
    public static class SurveyTwoBean {

        private int question_type;
        private String survey_question;
        private String star_one;
        private String star_two;
        private String star_three;
        private String star_four;
        private String star_five;

        public int getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        public String getSurvey_question() {
            return survey_question;
        }

        public void setSurvey_question(String survey_question) {
            this.survey_question = survey_question;
        }

        public String getStar_one() {
            return star_one;
        }

        public void setStar_one(String star_one) {
            this.star_one = star_one;
        }

        public String getStar_two() {
            return star_two;
        }

        public void setStar_two(String star_two) {
            this.star_two = star_two;
        }

        public String getStar_three() {
            return star_three;
        }

        public void setStar_three(String star_three) {
            this.star_three = star_three;
        }

        public String getStar_four() {
            return star_four;
        }

        public void setStar_four(String star_four) {
            this.star_four = star_four;
        }

        public String getStar_five() {
            return star_five;
        }

        public void setStar_five(String star_five) {
            this.star_five = star_five;
        }
    }
}
