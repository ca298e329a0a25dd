/*
 * Holds one splitt item as Gson builds it from a web service JSON response, together with its
 * nested survey rows. Fields that carry @SerializedName are filled from the JSON key named in the
 * annotation, and the rest are matched by their own field names. The class has no logic of its
 * own: each method reads or writes a single field, so callers must do any checking or conversion
 * of these values, such as string flags or counts. Implementing Serializable lets a whole item,
 * nested survey lists included, be written out with Java serialization.
 */
package com.telletia.business.webservices.model;

import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.response.ProSplittAnalyticsData;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class; adding,
 * removing or retyping a field changes it, and bytes written under the earlier shape then fail to
 * deserialize.
 */
public class SplittItem implements Serializable {

    /**
     * When a key is missing from the response, Gson leaves the field at its Java default: strings
     * and lists read as null, booleans as false and ints as 0. Callers cannot tell a missing key
     * from a real false or 0.
     */
    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * Both setLike and setIsLike write this field with the same effect, and isLike reads it back.
     */
    @SerializedName("is_like")
    private boolean isLike;

    /**
     * The view, like and comment counts are stored exactly as the server sent them. Nothing in
     * this class keeps them in step with the is_view, is_like or is_comment flags, so code that
     * flips a flag locally has to adjust the matching count itself.
     */
    @SerializedName("view_count")
    private int viewCount;

    @SerializedName("like_count")
    private int likeCount;

    @SerializedName("comment_count")
    private int commentCount;

    /**
     * Both setView and setIsView write this field, and either can be used.
     */
    @SerializedName("is_view")
    private boolean isView;

    @SerializedName("user_id")
    private int userId;

    /**
     * Read as a boolean from is_anonymous. The separate is_anonymous_pro string further down is
     * filled from its own key and is not linked to this one.
     */
    @SerializedName("is_anonymous")
    private boolean isAnonymous;

    /**
     * Kept as the raw text the server sent. No date parsing happens here, so its format is
     * whatever the response contains.
     */
    @SerializedName("splitt_created_at")
    private String splittCreatedAt;

    @SerializedName("is_comment")
    private boolean isComment;

    /**
     * Both setAnswer and setIsAnswer write this field. The int is_answer_complete below is a
     * separate value with no link to this flag.
     */
    @SerializedName("is_answer")
    private boolean isAnswer;

    @SerializedName("splitt_title")
    private String splittTitle;

    @SerializedName("splitt_id")
    private String splittId;

    @SerializedName("your_answer")
    private String yourAnswer;

    @SerializedName("splitt_description")
    private String splittDescription;

    @SerializedName("comment_status")
    private String commentStatus;

    /**
     * Bound to the JSON key fullname even though the field is named username, so getUsername
     * returns the value of that key.
     */
    @SerializedName("fullname")
    private String username;

    @SerializedName("time_left")
    private String timeLeft;

    /**
     * Bound to the JSON key username even though the field is named fullname, so getFullname
     * returns the value of that key. Keep this crossover in mind when reading either name.
     */
    @SerializedName("username")
    private String fullname;

    /**
     * Uses the same timeline_value key that Timeline reads, stored here as plain text.
     */
    @SerializedName("timeline_value")
    private String timeLineValue;

    @SerializedName("final_splitt_decision")
    private String finalSplittDecision;

    @SerializedName("question_one")
    private String questionOne;

    @SerializedName("question_two")
    private String questionTwo;

    @SerializedName("question_title")
    private String questionTitle;

    @SerializedName("userimage")
    private String userimage;

    /**
     * The media list and the four single media strings below come from separate keys. Nothing here
     * fills one form from the other, so each stays null unless its own key is present.
     */
    @SerializedName("splitt_media")
    private List<String> splittMedia;

    /**
     * answerA to answerD are read from answer_A to answer_D, whose keys use upper-case letters,
     * while the suffixed answer keys further down use lower case.
     */
    @SerializedName("answer_A")
    private String answerA;

    @SerializedName("splitt_media_one")
    private String splittMediaOne;

    @SerializedName("splitt_media_two")
    private String splittMediaTwo;

    @SerializedName("splitt_media_three")
    private String splittMediaThree;

    @SerializedName("splitt_media_four")
    private String splittMediaFour;

    @SerializedName("answer_B")
    private String answerB;

    @SerializedName("answer_C")
    private String answerC;

    @SerializedName("answer_D")
    private String answerD;

    /**
     * There are eight suffixed answer strings, answer_an to answer_dn and answer_ay to answer_dy,
     * each read as text from its own key. No method combines them with answerA to answerD or with
     * answerCount.
     */
    @SerializedName("answer_an")
    private String answerAn;

    @SerializedName("answer_bn")
    private String answerBn;

    @SerializedName("answer_cn")
    private String answerCn;

    @SerializedName("answer_dn")
    private String answerDn;

    @SerializedName("answer_ay")
    private String answerAy;

    @SerializedName("answer_by")
    private String answerBy;

    @SerializedName("answer_cy")
    private String answerCy;

    @SerializedName("answer_dy")
    private String answerDy;

    @SerializedName("answer_type")
    private String answerType;

    @SerializedName("banner_media")
    private String bannerMedia;

    /**
     * Stored as sent; it is not derived from arlAnswers or from the answer strings.
     */
    @SerializedName("answer_count")
    private int answerCount;

    /**
     * splittType, type and the unannotated getType field below are three separate values from
     * three separate keys, and setting one leaves the others unchanged.
     */
    @SerializedName("splitt_type")
    private String splittType;

    @SerializedName("type")
    private String type;


    /**
     * From here on the fields carry no annotation, so under Gson's default naming each is matched
     * to a JSON key spelled exactly like the field, for example reward_status or getType. Renaming
     * such a field changes the key it reads and writes.
     */
    private String getType;
    private String reward_status;
    private String role_type;
    private String payment_status;
    private String expire_date;
    private String time_line_name;
    private String timeline_id;
    /**
     * Holds a number. business_visibility_type, is_answer_complete and future_splitt are ints,
     * while neighbours such as is_anonymous_pro and is_yes_no are strings, so code comparing these
     * values has to use the matching type.
     */
    private int business_visibility_type;
    private String is_anonymous_pro;
    private int is_answer_complete;
    private String is_yes_no;
    private String category_id;
    /**
     * Matched to a key named isShow. Its accessors are isShow and setShow, and the setter drops
     * the is prefix.
     */
    private boolean isShow;
    /**
     * A list of answer strings with no annotation, read from a key named arlAnswers if one is
     * present. The getter hands out this same list object.
     */
    private List<String> arlAnswers;
    /**
     * Read as a boolean from the splitt_visibility key; its getter is isSplitt_visibility.
     */
    private boolean splitt_visibility;
    private String splitt_radius;
    private String reward;
    private String point;
    private String reward_id;
    private String reward_expire;
    private int future_splitt;
    private String reward_condition;
    private String future_date;

    /**
     * Each survey list stays null when its key is absent, so iterate only after a null check. The
     * third list uses the SurveyTwoBean type declared inside ProSplittAnalyticsData rather than
     * one nested here.
     */
    private List<SurveyZeroBean> survey_zero;
    private List<SurveyOneBean> survey_one;
    private List<ProSplittAnalyticsData.SurveyTwoBean> survey_two;
    private String visibility_id;

    public String getVisibility_id() {
        return this.visibility_id;
    }

    public void setVisibility_id(String visibility_id) {
        this.visibility_id = visibility_id;
    }

    public String getReward_expire() {
        return reward_expire;
    }

    public void setReward_expire(String reward_expire) {
        this.reward_expire = reward_expire;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public int getFuture_splitt() {
        return future_splitt;
    }

    public void setFuture_splitt(int future_splitt) {
        this.future_splitt = future_splitt;
    }

    public String getReward_condition() {
        return reward_condition;
    }

    public void setReward_condition(String reward_condition) {
        this.reward_condition = reward_condition;
    }

    public String getFuture_date() {
        return future_date;
    }

    public void setFuture_date(String future_date) {
        this.future_date = future_date;
    }

    public int getBusiness_visibility_type() {
        return business_visibility_type;
    }

    public void setBusiness_visibility_type(int business_visibility_type) {
        this.business_visibility_type = business_visibility_type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTimeline_id() {
        return timeline_id;
    }

    public void setTimeline_id(String timeline_id) {
        this.timeline_id = timeline_id;
    }

    public String getSplitt_radius() {
        return splitt_radius;
    }

    public void setSplitt_radius(String splitt_radius) {
        this.splitt_radius = splitt_radius;
    }

    public boolean isSplitt_visibility() {
        return splitt_visibility;
    }

    public void setSplitt_visibility(boolean splitt_visibility) {
        this.splitt_visibility = splitt_visibility;
    }

    public String getTime_line_name() {
        return time_line_name;
    }

    public void setTime_line_name(String time_line_name) {
        this.time_line_name = time_line_name;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getRole_type() {
        return role_type;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public String getReward_status() {
        return reward_status;
    }

    public void setReward_status(String reward_status) {
        this.reward_status = reward_status;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Returns the value of the JSON key username, since the fullname field is bound to that key.
     */
    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * Reads isShow. Gson does not use this method when parsing; it sets the field directly.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this item.
     */
    public List<String> getArlAnswers() {
        return arlAnswers;
    }

    /**
     * Keeps a reference to the given list, so later changes the caller makes to that list are
     * visible here.
     */
    public void setArlAnswers(List<String> arlAnswers) {
        this.arlAnswers = arlAnswers;
    }

    public String getAnswerA() {
        return answerA;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public void setAnswerB(String answerB) {
        this.answerB = answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public void setAnswerC(String answerC) {
        this.answerC = answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public void setAnswerD(String answerD) {
        this.answerD = answerD;
    }

    /**
     * Reads the boolean is_anonymous value, not the is_anonymous_pro string.
     */
    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public String getFinalSplittDecision() {
        return finalSplittDecision;
    }

    public void setFinalSplittDecision(String finalSplittDecision) {
        this.finalSplittDecision = finalSplittDecision;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getSplittMediaTwo() {
        return splittMediaTwo;
    }

    public void setSplittMediaTwo(String splittMediaTwo) {
        this.splittMediaTwo = splittMediaTwo;
    }

    public String getSplittMediaThree() {
        return splittMediaThree;
    }

    public void setSplittMediaThree(String splittMediaThree) {
        this.splittMediaThree = splittMediaThree;
    }

    public String getSplittMediaFour() {
        return splittMediaFour;
    }

    public void setSplittMediaFour(String splittMediaFour) {
        this.splittMediaFour = splittMediaFour;
    }

    public String getSplittMediaOne() {
        return splittMediaOne;
    }

    public void setSplittMediaOne(String splittMediaOne) {
        this.splittMediaOne = splittMediaOne;
    }

    public String getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    public String getTimeLineValue() {
        return timeLineValue;
    }

    public void setTimeLineValue(String timeLineValue) {
        this.timeLineValue = timeLineValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSplittType() {
        return splittType;
    }

    public void setSplittType(String splittType) {
        this.splittType = splittType;
    }

    /**
     * Has the same effect as setAnswer; both assign isAnswer.
     */
    public void setIsAnswer(boolean isAnswer) {
        this.isAnswer = isAnswer;
    }

    /**
     * Has the same effect as setView; both assign isView.
     */
    public void setIsView(boolean isView) {
        this.isView = isView;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getSplittTitle() {
        return splittTitle;
    }

    public void setSplittTitle(String splittTitle) {
        this.splittTitle = splittTitle;
    }

    public String getSplittCreatedAt() {
        return splittCreatedAt;
    }

    public void setSplittCreatedAt(String splittCreatedAt) {
        this.splittCreatedAt = splittCreatedAt;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }

    public String getSplittId() {
        return splittId;
    }

    public void setSplittId(String splittId) {
        this.splittId = splittId;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Returns the stored media list itself, which is null when the response had no splitt_media
     * key.
     */
    public List<String> getSplittMedia() {
        return splittMedia;
    }

    public void setSplittMedia(List<String> splittMedia) {
        this.splittMedia = splittMedia;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getSplittDescription() {
        return splittDescription;
    }

    public void setSplittDescription(String splittDescription) {
        this.splittDescription = splittDescription;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public String getBannerMedia() {
        return bannerMedia;
    }

    public void setBannerMedia(String bannerMedia) {
        this.bannerMedia = bannerMedia;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Returns the value of the JSON key fullname, since the username field is bound to that key.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Has the same effect as setLike; both assign isLike.
     */
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    /**
     * Has the same effect as setComment; both assign isComment.
     */
    public void setIsComment(boolean isComment) {
        this.isComment = isComment;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswerAy() {
        return answerAy;
    }

    public void setAnswerAy(String answerAy) {
        this.answerAy = answerAy;
    }

    public String getAnswerDn() {
        return answerDn;
    }

    public void setAnswerDn(String answerDn) {
        this.answerDn = answerDn;
    }

    public String getAnswerCn() {
        return answerCn;
    }

    public void setAnswerCn(String answerCn) {
        this.answerCn = answerCn;
    }

    public String getAnswerBn() {
        return answerBn;
    }

    public void setAnswerBn(String answerBn) {
        this.answerBn = answerBn;
    }

    public String getAnswerAn() {
        return answerAn;
    }

    public void setAnswerAn(String answerAn) {
        this.answerAn = answerAn;
    }

    public String getAnswerDy() {
        return answerDy;
    }

    public void setAnswerDy(String answerDy) {
        this.answerDy = answerDy;
    }

    public String getAnswerCy() {
        return answerCy;
    }

    public void setAnswerCy(String answerCy) {
        this.answerCy = answerCy;
    }

    public String getAnswerBy() {
        return answerBy;
    }

    public void setAnswerBy(String answerBy) {
        this.answerBy = answerBy;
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

    /**
     * Accessor for the field named getType, hence the doubled prefix. It is unrelated to getType,
     * which returns the type key.
     */
    public String getGetType() {
        return getType;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }

    /**
     * Returns 0 when the is_answer_complete key was absent, and is independent of isAnswer.
     */
    public int getIs_answer_complete() {
        return is_answer_complete;
    }

    public void setIs_answer_complete(int is_answer_complete) {
        this.is_answer_complete = is_answer_complete;
    }

    public String getIs_anonymous_pro() {
        return is_anonymous_pro;
    }

    public void setIs_anonymous_pro(String is_anonymous_pro) {
        this.is_anonymous_pro = is_anonymous_pro;
    }

    public String getIs_yes_no() {
        return is_yes_no;
    }

    public void setIs_yes_no(String is_yes_no) {
        this.is_yes_no = is_yes_no;
    }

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

    /**
     * The element type comes from ProSplittAnalyticsData, so this class depends on that response
     * type to compile.
     */
    public List<ProSplittAnalyticsData.SurveyTwoBean> getSurvey_two() {
        return survey_two;
    }

    public void setSurvey_two(List<ProSplittAnalyticsData.SurveyTwoBean> survey_two) {
        this.survey_two = survey_two;
    }

    /**
     * One row of a survey whose answers are five strings, named from strongly_disagree to
     * strongly_agree, plus a numeric question_type and the question text. It is Serializable so
     * that a SplittItem holding a list of these rows can be serialized.
     */
    public static class SurveyZeroBean implements Serializable {
        private int question_type;
        private String survey_question;
        private String strongly_disagree;
        private String disagree;
        /**
         * The field, its accessors and, under Gson's default naming, its JSON key are all spelled
         * nuetral. Renaming the field changes the key it reads.
         */
        private String nuetral;
        private String agree;
        private String strongly_agree;

        /**
         * Returns 0 when question_type was absent from the row.
         */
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

        public String getStrongly_disagree() {
            return strongly_disagree;
        }

        public void setStrongly_disagree(String strongly_disagree) {
            this.strongly_disagree = strongly_disagree;
        }

        public String getDisagree() {
            return disagree;
        }

        public void setDisagree(String disagree) {
            this.disagree = disagree;
        }

        public String getNuetral() {
            return nuetral;
        }

        public void setNuetral(String nuetral) {
            this.nuetral = nuetral;
        }

        public String getAgree() {
            return agree;
        }

        public void setAgree(String agree) {
            this.agree = agree;
        }

        public String getStrongly_agree() {
            return strongly_agree;
        }

        public void setStrongly_agree(String strongly_agree) {
            this.strongly_agree = strongly_agree;
        }
    }

    /**
     * One survey row holding a numeric question_type, the question text and two strings named Yes
     * and No. It is Serializable for the same reason as SurveyZeroBean.
     */
    public static class SurveyOneBean implements Serializable {
        private int question_type;
        private String survey_question;
        /**
         * Yes and No start with capitals, so under Gson's default naming they match the JSON keys
         * Yes and No in that exact case. Their accessors are getYes and getNo.
         */
        private String Yes;
        private String No;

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

        public String getYes() {
            return Yes;
        }

        /**
         * The parameter shares the field's capitalised name, so the this prefix is what makes the
         * assignment reach the field.
         */
        public void setYes(String Yes) {
            this.Yes = Yes;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }
    }
}
