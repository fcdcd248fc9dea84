/*
 * Holds a search answer whose DataBean groups three independent lists: courses, videos and users.
 * Each entry type is a static nested class, so entries exist without an enclosing instance. The
 * lists start null, and any one of them may stay null while the others are filled, so a reader
 * must check each list on its own. Course entries carry a module code and a duration in seconds,
 * user entries carry a follow state from 0 to 2, and video entries have setters only for the id.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Search result: matching courses, videos and users.
 */
public class SearchResultBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; check result and data before reading any of the three lists.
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
        private List<CourseListBean> courseList;
        private List<VideoListBean> videoList;
        private List<UserListBean> userList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public static class CourseListBean {
            private String id;
            /** "10" for a training plan. */
            private String module;
            private String name;
            private String icon;
            private String joins;
            /** Seconds. */
            private int duration;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the raw text; compare it with equals, so "10".equals(getModule()) marks a
             * training plan, while other values have no meaning given here.
             */
            public String getModule() {
                return module;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getJoins() {
                return joins;
            }

            public void setJoins(String joins) {
                this.joins = joins;
            }

            /**
             * Seconds as an int; 754 seconds is 12 minutes 34 seconds (754 / 60 = 12, 754 % 60 =
             * 34).
             */
            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }

        /**
         * Exposes only getters for title, description, frontimage1 and clicks, so from outside the
         * class those four private fields can be filled only by reflection; only id has a setter.
         */
        public static class VideoListBean {
            private String title;

            public String getTitle() {
                return title;
            }

            private String description;

            public String getDescription() {
                return description;
            }

            private String frontimage1;

            public String getFrontimage1() {
                return frontimage1;
            }

            private String clicks;

            /**
             * clicks is text, so a count such as "3050" must be parsed before any arithmetic.
             */
            public String getClicks() {
                return clicks;
            }

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class UserListBean {
            private String id;
            private String nickname;
            private String headico;
            /** 0 not followed, 1 followed, 2 mutual. */
            private int isFavor;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadico() {
                return headico;
            }

            public void setHeadico(String headico) {
                this.headico = headico;
            }

            /**
             * An unset field reads 0, so an entry that lacks it looks not followed rather than
             * followed or mutual.
             */
            public int getIsFavor() {
                return isFavor;
            }

            public void setIsFavor(int isFavor) {
                this.isFavor = isFavor;
            }
        }
    }
}
