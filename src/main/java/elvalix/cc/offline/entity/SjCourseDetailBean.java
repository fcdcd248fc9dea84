/*
 * Wraps one DataBean with a course's image, description, training effect, suitable population,
 * attention notes and an is_buy flag. It also holds a list of image strings in commTurnImgs and a
 * list of question and answer pairs. All text fields are unchecked strings, so any of them may be
 * null, and the buy flag must be compared with equals("0") rather than ==.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Private-course detail.
 */
public class SjCourseDetailBean {

    private int result;
    private String message;
    /**
     * A single object that is null until set, so its fields should be read behind a null check.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String commImg;
        private String commDesc;
        private String trainEffect;
        private String suitablePopulation;
        private String matterAttention;
        /** "0" hides the buy button */
        private String is_buy;
        /**
         * Holds one string per image in the order supplied. Nothing removes nulls or duplicates.
         */
        private List<String> commTurnImgs;
        /**
         * Each QuestionListBean is one question with its answer. The two are set separately, so a
         * pair can hold one without the other.
         */
        private List<QuestionListBean> questionList;

        public String getCommImg() {
            return commImg;
        }

        public void setCommImg(String commImg) {
            this.commImg = commImg;
        }

        public String getCommDesc() {
            return commDesc;
        }

        public void setCommDesc(String commDesc) {
            this.commDesc = commDesc;
        }

        public String getTrainEffect() {
            return trainEffect;
        }

        public void setTrainEffect(String trainEffect) {
            this.trainEffect = trainEffect;
        }

        public String getSuitablePopulation() {
            return suitablePopulation;
        }

        public void setSuitablePopulation(String suitablePopulation) {
            this.suitablePopulation = suitablePopulation;
        }

        public String getMatterAttention() {
            return matterAttention;
        }

        public void setMatterAttention(String matterAttention) {
            this.matterAttention = matterAttention;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public List<String> getCommTurnImgs() {
            return commTurnImgs;
        }

        public void setCommTurnImgs(List<String> commTurnImgs) {
            this.commTurnImgs = commTurnImgs;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * A plain pair of strings with no link back to the course it came with.
         */
        public static class QuestionListBean {

            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
