/*
 * Holds one user's profile as a mutable record: text fields for name, location and contact
 * details, and int fields for flags and tallies. Each private field is read and written only
 * through its own get/set pair, with no checks, conversions or links between fields, so a caller
 * always gets back exactly what was last stored. There is no explicit constructor, so a new
 * instance starts with every String null and every int 0 until the setters run.
 */
package elvalix.cc.entity;

public class MyInformationBean {

    private String nickname;
    private String sign;
    private String countryName;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String addr;
    private String headIco;
    private String mobile;
    private String birth;
    /**
     * age is kept apart from birth: setAge does not read birth and setBirth does not update age,
     * so the two agree only if the caller sets both.
     */
    private int age;
    /**
     * liveAuth, coachAuth and living are plain ints; nothing here limits them to particular
     * values, so any int, negative included, is stored as given.
     */
    private int liveAuth;
    private String feihaid;
    /**
     * feihaPea and feihaDiamond are ints with no bounds check; a value passed to the setter is
     * kept unchanged, whatever its sign.
     */
    private int feihaPea;
    private int feihaDiamond;
    private int coachAuth;
    private int living;
    private int livedLength;
    /**
     * From activityJoins through populars, each count is an int stored unchanged. Zero is both the
     * default and a valid stored value, so an unset count looks the same as a real zero.
     */
    private int activityJoins;
    private int favors;
    private int orders;
    private int follows;
    private int followers;
    private int populars;
    private String loginId;
    private int points;

    /**
     * getDynamic reads the dynamic field declared a few lines below. Java lets a method body use a
     * field declared later in the class, so the position of that field has no effect.
     */
    public int getDynamic() {
        return dynamic;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    private int dynamic;

    /**
     * points is another unchecked int that reads 0 until setPoints is called.
     */
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddr() {
        return addr;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBirth() {
        return birth;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public void setLiveAuth(int liveAuth) {
        this.liveAuth = liveAuth;
    }

    public int getLiveAuth() {
        return liveAuth;
    }

    public void setFeihaid(String feihaid) {
        this.feihaid = feihaid;
    }

    public String getFeihaid() {
        return feihaid;
    }

    public void setFeihaPea(int feihaPea) {
        this.feihaPea = feihaPea;
    }

    public int getFeihaPea() {
        return feihaPea;
    }

    public void setFeihaDiamond(int feihaDiamond) {
        this.feihaDiamond = feihaDiamond;
    }

    public int getFeihaDiamond() {
        return feihaDiamond;
    }

    public void setCoachAuth(int coachAuth) {
        this.coachAuth = coachAuth;
    }

    public int getCoachAuth() {
        return coachAuth;
    }

    public void setLiving(int living) {
        this.living = living;
    }

    public int getLiving() {
        return living;
    }

    public void setLivedLength(int livedLength) {
        this.livedLength = livedLength;
    }

    public int getLivedLength() {
        return livedLength;
    }

    public void setActivityJoins(int activityJoins) {
        this.activityJoins = activityJoins;
    }

    public int getActivityJoins() {
        return activityJoins;
    }

    public void setFavors(int favors) {
        this.favors = favors;
    }

    public int getFavors() {
        return favors;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getOrders() {
        return orders;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowers() {
        return followers;
    }

    public void setPopulars(int populars) {
        this.populars = populars;
    }

    public int getPopulars() {
        return populars;
    }
}
