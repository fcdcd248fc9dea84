/*
 * Holds the full detail of one slimming course as a tree: the answer wraps a course, the course
 * holds groups, and each group holds its actions. Every class in that tree implements
 * Serializable, so the whole answer can be written out and read back as one object graph; a field
 * type added anywhere in it must be serializable too, or writing fails with
 * NotSerializableException. Reaching an action takes
 * getData().getGroups().get(i).getActions().get(j), and any step can be null or empty.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the slimming course detail request. Serializable, with everything it holds, because
 * the whole answer is passed to the player and completion screens.
 */
public class GetSlimmingDetailEntity implements Serializable {

    private int result;
    private String message;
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

    /**
     * The course. seconds is its length, k its calories, size the video size in bytes and tags
     * a comma separated list.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String title;
        private String subTitle;
        private String pic;
        private String notes;
        /**
         * tags is one comma separated String, so "abs,legs" splits with split(",") into two tags.
         */
        private String tags;
        /**
         * seconds gives the course length, e.g. 1800 is 30 minutes; each group and action also
         * carries its own seconds, and nothing here checks that they add up.
         */
        private int seconds;
        private int k;
        private int diffLevel;
        /**
         * size is an int byte count, e.g. 52428800 is 50 MiB; an int holds at most 2147483647,
         * about 2 GiB.
         */
        private int size;
        /**
         * groups may be null or empty; code that indexes into it must check its size first.
         */
        private List<GroupsBean> groups;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getSeconds() {
            return seconds;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public int getK() {
            return k;
        }

        public void setK(int k) {
            this.k = k;
        }

        public int getDiffLevel() {
            return diffLevel;
        }

        public void setDiffLevel(int diffLevel) {
            this.diffLevel = diffLevel;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * The course video and the actions it is made of.
         */
        public static class GroupsBean implements Serializable {

            /**
             * downloadUrl and downloadId are kept as two independent strings; nothing here derives
             * one from the other.
             */
            private String downloadUrl;
            private String downloadId;
            /**
             * The group's own length in seconds, held apart from the course total.
             */
            private int seconds;
            /**
             * actions keeps whatever order the list was given in, since nothing here sorts it; it
             * may be null when unset.
             */
            private List<ActionsBean> actions;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getDownloadId() {
                return downloadId;
            }

            public void setDownloadId(String downloadId) {
                this.downloadId = downloadId;
            }

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

            public List<ActionsBean> getActions() {
                return actions;
            }

            public void setActions(List<ActionsBean> actions) {
                this.actions = actions;
            }

            /**
             * One action; link is its own video.
             */
            public static class ActionsBean implements Serializable {

                private String id;
                private String title;
                private String pic;
                /**
                 * link is kept separate from the group's downloadUrl; nothing here relates the
                 * two.
                 */
                private String link;
                /**
                 * Length of this action alone, e.g. three actions of 30 seconds give 90.
                 */
                private int seconds;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public int getSeconds() {
                    return seconds;
                }

                public void setSeconds(int seconds) {
                    this.seconds = seconds;
                }
            }
        }
    }
}
