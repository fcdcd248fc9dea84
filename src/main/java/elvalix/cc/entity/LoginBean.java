/*
 * Holds one reply as a result code, a message and a single DataBean with the user's profile: ids,
 * nickname, sign, sex, place names, address, head icon, mobile, birth, age, height, two auth ints,
 * feihaid and openType. Each value goes in through a setter and comes out through a getter
 * unchanged. Text fields start null and int fields 0 until set, and getData() is null until
 * setData runs.
 */
package elvalix.cc.entity;

/**
 * Answer of the phone and third-party login calls.
 */
public class LoginBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * A single object; null until setData runs, so getData().getId() needs a check first.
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

    /** The logged-in user. */
    public static class DataBean {
        private String id;
        /**
         * id and loginId are kept as two separate strings; neither is derived from the other here.
         */
        private String loginId;
        private String nickname;
        private String sign;
        /** "1" male, "2" female, else secret. */
        private String sex;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String addr;
        private String headIco;
        private String mobile;
        private String birth;
        private int age;
        private int height;
        private int liveAuth;
        private int coachAuth;
        private String feihaid;
        private int openType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        /**
         * Returns the code as stored, so callers compare it with equals; with a null value
         * "1".equals(sex) is false rather than throwing.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getHeadIco() {
            return headIco;
        }

        public void setHeadIco(String headIco) {
            this.headIco = headIco;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * birth is text and age a separate int; nothing here computes one from the other, so the
         * two can disagree.
         */
        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * height defaults to 0 before setHeight runs, so 0 can mean unset as well as a real value.
         */
        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * liveAuth and coachAuth are ints that both read 0 until their setters run, so a test such
         * as liveAuth == 1 is false until then.
         */
        public int getLiveAuth() {
            return liveAuth;
        }

        public void setLiveAuth(int liveAuth) {
            this.liveAuth = liveAuth;
        }

        public int getCoachAuth() {
            return coachAuth;
        }

        public void setCoachAuth(int coachAuth) {
            this.coachAuth = coachAuth;
        }

        public String getFeihaid() {
            return feihaid;
        }

        public void setFeihaid(String feihaid) {
            this.feihaid = feihaid;
        }

        /**
         * openType is an int stored unchanged; it is 0 until setOpenType runs.
         */
        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }
    }
}
