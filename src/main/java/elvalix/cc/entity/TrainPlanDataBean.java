/*
 * Models one training-plan answer as a tree. The outer result and message wrap a DataBean, whose
 * groups each hold actions, and each action holds its sets as RulesBean items and its tips as
 * NotesBean items. Every class only stores what its setters receive and hands it back; nothing is
 * computed, checked or copied, so the lists and maps returned by getters are the stored objects
 * themselves. Fields never set stay null, 0 or 0L, so a reader walking down the tree must expect a
 * null list at any level.
 */
package elvalix.cc.entity;

import java.util.List;
import java.util.Map;

/**
 * Detail of a training plan: its groups, their actions and each action's rules.
 */
public class TrainPlanDataBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null when the answer carries no plan; check getResult and this value before reaching
     * getGroups.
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

    /**
     * The plan itself. Its size and each group's size are separate fields, and no code here adds
     * the group sizes up, so the plan total holds only what was set on it.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String subTitle;
        private String pic;
        /**
         * One string for the whole plan, unlike the notes of an action, which are a list of
         * NotesBean name and description pairs.
         */
        private String notes;
        /** Comma separated. */
        private String tags;
        /** Bytes of all videos. */
        private long size;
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

        /**
         * Returned unsplit: with "a,b,c" the reader gets one string and must split on commas
         * itself to get three tags.
         */
        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        /**
         * Kept as a long so a plan whose videos pass 2147483647 bytes, about 2 GiB, still fits; an
         * int field would wrap to a negative number.
         */
        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        /**
         * Returns the same list object setGroups received, or null; the groups keep the order they
         * were given in.
         */
        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /** One group (section) of the plan; travels between screens as JSON. */
        public static class GroupsBean {
            /**
             * Group fields are independent of the actions below: k, seconds and size are stored
             * values, not sums of the actions' totalK, totalSeconds or anything else here.
             */
            private String id;
            private String title;
            private String brief;
            /** Kilocalories. */
            private int k;
            /** Total seconds. */
            private int seconds;
            private int diffLevel;
            /** Bytes of the group videos. */
            private long size;
            /**
             * Holds the moves of this group in list order; it may be null when never set.
             */
            private List<ActionsBean> actions;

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

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public int getK() {
                return k;
            }

            public void setK(int k) {
                this.k = k;
            }

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

            public int getDiffLevel() {
                return diffLevel;
            }

            public void setDiffLevel(int diffLevel) {
                this.diffLevel = diffLevel;
            }

            /**
             * Kept as a long for the same range reason as the plan size; no code here links the
             * two sizes.
             */
            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }

            public List<ActionsBean> getActions() {
                return actions;
            }

            public void setActions(List<ActionsBean> actions) {
                this.actions = actions;
            }

            /**
             * One move of a group. Its basis decides how each RulesBean's n is read, and seconds
             * gives the length of one repetition. totalSeconds and totalK are stored values, not
             * computed from the rules.
             */
            public static class ActionsBean {
                private String id;
                private String title;
                private String pic;
                private String link;
                private String audio;
                /** "1" counted by repetitions, "2" by seconds. */
                private String basis;
                /** Seconds of one repetition. */
                private int seconds;
                private int totalSeconds;
                private int totalK;
                /**
                 * One entry per set, in the order given; a null or empty list leaves the action
                 * with no sets.
                 */
                private List<RulesBean> rules;
                /**
                 * Named tips for the action, each a name and a description.
                 */
                private List<NotesBean> notes;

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

                public String getAudio() {
                    return audio;
                }

                public void setAudio(String audio) {
                    this.audio = audio;
                }

                /**
                 * A String, so compare with "1".equals(basis) rather than ==. A null basis, or any
                 * value other than "1" and "2", fits neither meaning listed above.
                 */
                public String getBasis() {
                    return basis;
                }

                public void setBasis(String basis) {
                    this.basis = basis;
                }

                /**
                 * Matters only for counted sets: with basis "1", a set of n = 12 at seconds = 3
                 * spans 36 seconds before its rest.
                 */
                public int getSeconds() {
                    return seconds;
                }

                public void setSeconds(int seconds) {
                    this.seconds = seconds;
                }

                public int getTotalSeconds() {
                    return totalSeconds;
                }

                public void setTotalSeconds(int totalSeconds) {
                    this.totalSeconds = totalSeconds;
                }

                public int getTotalK() {
                    return totalK;
                }

                public void setTotalK(int totalK) {
                    this.totalK = totalK;
                }

                public List<RulesBean> getRules() {
                    return rules;
                }

                public void setRules(List<RulesBean> rules) {
                    this.rules = rules;
                }

                public List<NotesBean> getNotes() {
                    return notes;
                }

                public void setNotes(List<NotesBean> notes) {
                    this.notes = notes;
                }

                /** One set of an action. */
                public static class RulesBean {
                    /** Repetitions or seconds. */
                    private int n;
                    private String args;
                    /** Rest seconds after the set. */
                    private int rest;
                    /** Sound to play, by repetition or second. */
                    private Map<String, String> audios;

                    /**
                     * Read against the action's basis: n = 30 is 30 repetitions when basis is "1"
                     * and 30 seconds when basis is "2".
                     */
                    public int getN() {
                        return n;
                    }

                    public void setN(int n) {
                        this.n = n;
                    }

                    public String getArgs() {
                        return args;
                    }

                    public void setArgs(String args) {
                        this.args = args;
                    }

                    /**
                     * Seconds paused after this set, added on top of the set's own time: 36
                     * seconds of work plus rest = 20 gives 56 seconds.
                     */
                    public int getRest() {
                        return rest;
                    }

                    public void setRest(int rest) {
                        this.rest = rest;
                    }

                    /**
                     * Keys are strings even though they stand for a repetition or second, so look
                     * up with String.valueOf(count). Map.get returns null for a count with no key,
                     * and the whole map is null when never set.
                     */
                    public Map<String, String> getAudios() {
                        return audios;
                    }

                    public void setAudios(Map<String, String> audios) {
                        this.audios = audios;
                    }
                }

                /**
                 * A plain pair of strings; nothing here gives name or desc a format.
                 */
                public static class NotesBean {
                    private String name;
                    private String desc;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }
                }
            }
        }
    }
}
