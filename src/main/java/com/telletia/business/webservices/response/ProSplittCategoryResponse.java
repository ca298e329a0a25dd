/*
 * Models a response with a message, a boxed response code and a list of categories. Each category
 * carries an optional question detail and a local selection flag. The outer class is not
 * Parcelable, but the category and its question detail are, and the detail is nested inside the
 * category's parcel with writeParcelable. Each Parcelable writes its fields in a fixed order, and
 * its Parcel constructor reads them back in that same order, so adding or moving a field means
 * editing both methods together. The selection flag is left out of the parcel and comes back
 * false.
 */
package com.telletia.business.webservices.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProSplittCategoryResponse {

    private String message;
    /**
     * Boxed Integer, so it is null when the key is missing. Compare it with equals, or unbox it
     * after a null check, because == on two Integers compares references outside the cached range
     * of -128 to 127.
     */
    private Integer response_code;
    private List<ProSplittCategoryData> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getResponse_code() {
        return response_code;
    }

    public void setResponse_code(Integer response_code) {
        this.response_code = response_code;
    }

    /**
     * Returns the held list, so toggling selection on its elements changes the very objects this
     * response holds.
     */
    public List<ProSplittCategoryData> getData() {
        return data;
    }

    public void setData(List<ProSplittCategoryData> data) {
        this.data = data;
    }

    /**
     * Rebuilt from a Parcel through CREATOR. The Parcel constructor is the only constructor
     * declared, so the type has no no-argument constructor.
     */
    public static class ProSplittCategoryData implements Parcelable {

        private String category_id;
        private String category_name;
        /**
         * save_status is a primitive int, so a missing key reads as 0.
         */
        private int save_status;
        private QuestionDetailBean question_detail;
        /**
         * Set only through setSelected in this class and never written to a Parcel. It lasts only
         * while the same instance is kept; a parcel round trip resets it to false.
         */
        private boolean isSelected;
        /**
         * Reads mirror writeToParcel: two strings, an int, then the nested detail. isSelected is
         * not read, so it keeps its default of false.
         */
        protected ProSplittCategoryData(Parcel in) {
            category_id = in.readString();
            category_name = in.readString();
            save_status = in.readInt();
            // readParcelable needs a class loader that can find QuestionDetailBean, so that
            // class's own loader is passed. It returns null when null was written.
            question_detail = in.readParcelable(QuestionDetailBean.class.getClassLoader());
        }

        /**
         * Android finds this static field by the name CREATOR when it rebuilds instances, so it
         * must stay public, static and named exactly so.
         */
        public static final Creator<ProSplittCategoryData> CREATOR = new Creator<ProSplittCategoryData>() {
            @Override
            public ProSplittCategoryData createFromParcel(Parcel in) {
                return new ProSplittCategoryData(in);
            }

            @Override
            public ProSplittCategoryData[] newArray(int size) {
                return new ProSplittCategoryData[size];
            }
        };

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getSave_status() {
            return save_status;
        }

        public void setSave_status(int save_status) {
            this.save_status = save_status;
        }

        public QuestionDetailBean getQuestion_detail() {
            return question_detail;
        }

        public void setQuestion_detail(QuestionDetailBean question_detail) {
            this.question_detail = question_detail;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are among the written contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(category_id);
            dest.writeString(category_name);
            dest.writeInt(save_status);
            // writeParcelable records the class name before the contents and passes flags on to
            // the nested write. A null detail is written as a null marker, which readParcelable
            // turns back into null.
            dest.writeParcelable(question_detail, flags);
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter is named selected, unlike the field, so the bare isSelected on the left is
         * the field.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public static class QuestionDetailBean implements Parcelable {

            private String questionID;
            private String uid;
            private String cid;
            private String questionNameYes;
            private String questionNameNo;
            private String title_question;
            private String q_title_name;
            private String answer_ay;
            private String answer_by;
            private String answer_cy;
            private String answer_dy;
            private String answer_an;
            private String answer_bn;
            private String answer_cn;
            private String answer_dn;
            private String timeline;
            /**
             * The JSON key is timeline_id, while the neighbouring timeline field reads the key
             * timeline, so the two fields are filled from different keys.
             */
            @SerializedName("timeline_id")
            private String timelineID;
            private String survey_question_one;
            private String survey_question_two;
            private String survey_question_three;
            private String survey_question_four;
            private String survey_question_five;
            /**
             * pro_is_anonymous and survey_type are Strings, so callers compare their text rather
             * than test booleans or numbers.
             */
            private String pro_is_anonymous;
            private String survey_type;

            /**
             * Reads the 24 strings in exactly the order writeToParcel writes them. Adding a field
             * to one list but not the other shifts every later value into the wrong field.
             */
            protected QuestionDetailBean(Parcel in) {
                questionID = in.readString();
                uid = in.readString();
                cid = in.readString();
                questionNameYes = in.readString();
                questionNameNo = in.readString();
                title_question = in.readString();
                q_title_name = in.readString();
                answer_ay = in.readString();
                answer_by = in.readString();
                answer_cy = in.readString();
                answer_dy = in.readString();
                answer_an = in.readString();
                answer_bn = in.readString();
                answer_cn = in.readString();
                answer_dn = in.readString();
                timeline = in.readString();
                timelineID = in.readString();
                survey_question_one = in.readString();
                survey_question_two = in.readString();
                survey_question_three = in.readString();
                survey_question_four = in.readString();
                survey_question_five = in.readString();
                pro_is_anonymous = in.readString();
                survey_type = in.readString();

            }

            public static final Creator<QuestionDetailBean> CREATOR = new Creator<QuestionDetailBean>() {
                @Override
                public QuestionDetailBean createFromParcel(Parcel in) {
                    return new QuestionDetailBean(in);
                }

                @Override
                public QuestionDetailBean[] newArray(int size) {
                    return new QuestionDetailBean[size];
                }
            };

            /**
             * questionID, uid and cid have no annotations, so the keys read are questionID, uid
             * and cid, with those exact capitals.
             */
            public String getQuestionID() {
                return questionID;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getQuestionNameYes() {
                return questionNameYes;
            }

            public void setQuestionNameYes(String questionNameYes) {
                this.questionNameYes = questionNameYes;
            }

            public String getQuestionNameNo() {
                return questionNameNo;
            }

            public void setQuestionNameNo(String questionNameNo) {
                this.questionNameNo = questionNameNo;
            }

            public String getTitle_question() {
                return title_question;
            }

            public void setTitle_question(String title_question) {
                this.title_question = title_question;
            }

            public String getQ_title_name() {
                return q_title_name;
            }

            public void setQ_title_name(String q_title_name) {
                this.q_title_name = q_title_name;
            }

            public String getAnswer_ay() {
                return answer_ay;
            }

            public void setAnswer_ay(String answer_ay) {
                this.answer_ay = answer_ay;
            }

            public String getAnswer_by() {
                return answer_by;
            }

            public void setAnswer_by(String answer_by) {
                this.answer_by = answer_by;
            }

            public String getAnswer_cy() {
                return answer_cy;
            }

            public void setAnswer_cy(String answer_cy) {
                this.answer_cy = answer_cy;
            }

            public String getAnswer_dy() {
                return answer_dy;
            }

            public void setAnswer_dy(String answer_dy) {
                this.answer_dy = answer_dy;
            }

            public String getAnswer_an() {
                return answer_an;
            }

            public void setAnswer_an(String answer_an) {
                this.answer_an = answer_an;
            }

            public String getAnswer_bn() {
                return answer_bn;
            }

            public void setAnswer_bn(String answer_bn) {
                this.answer_bn = answer_bn;
            }

            public String getAnswer_cn() {
                return answer_cn;
            }

            public void setAnswer_cn(String answer_cn) {
                this.answer_cn = answer_cn;
            }

            public String getAnswer_dn() {
                return answer_dn;
            }

            public void setAnswer_dn(String answer_dn) {
                this.answer_dn = answer_dn;
            }

            public String getTimeline() {
                return timeline;
            }

            public void setTimeline(String timeline) {
                this.timeline = timeline;
            }

            public String getTimelineID() {
                return timelineID;
            }

            public void setTimelineID(String timelineID) {
                this.timelineID = timelineID;
            }

            public String getSurvey_question_one() {
                return survey_question_one;
            }

            public void setSurvey_question_one(String survey_question_one) {
                this.survey_question_one = survey_question_one;
            }

            public String getSurvey_question_two() {
                return survey_question_two;
            }

            public void setSurvey_question_two(String survey_question_two) {
                this.survey_question_two = survey_question_two;
            }

            public String getSurvey_question_three() {
                return survey_question_three;
            }

            public void setSurvey_question_three(String survey_question_three) {
                this.survey_question_three = survey_question_three;
            }

            public String getSurvey_question_four() {
                return survey_question_four;
            }

            public void setSurvey_question_four(String survey_question_four) {
                this.survey_question_four = survey_question_four;
            }

            public String getSurvey_question_five() {
                return survey_question_five;
            }

            public void setSurvey_question_five(String survey_question_five) {
                this.survey_question_five = survey_question_five;
            }

            public String getPro_is_anonymous() {
                return pro_is_anonymous;
            }

            public void setPro_is_anonymous(String pro_is_anonymous) {
                this.pro_is_anonymous = pro_is_anonymous;
            }

            public String getSurvey_type() {
                return survey_type;
            }

            public void setSurvey_type(String survey_type) {
                this.survey_type = survey_type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(questionID);
            dest.writeString(uid);
            dest.writeString(cid);
            dest.writeString(questionNameYes);
            dest.writeString(questionNameNo);
            dest.writeString(title_question);
            dest.writeString(q_title_name);
            dest.writeString(answer_ay);
            dest.writeString(answer_by);
            dest.writeString(answer_cy);
            dest.writeString(answer_dy);
            dest.writeString(answer_an);
            dest.writeString(answer_bn);
            dest.writeString(answer_cn);
            dest.writeString(answer_dn);
            dest.writeString(timeline);
            dest.writeString(timelineID);
            dest.writeString(survey_question_one);
            dest.writeString(survey_question_two);
            dest.writeString(survey_question_three);
            dest.writeString(survey_question_four);
            dest.writeString(survey_question_five);
            dest.writeString(pro_is_anonymous);
            dest.writeString(survey_type);

            }
        }
    }
}
