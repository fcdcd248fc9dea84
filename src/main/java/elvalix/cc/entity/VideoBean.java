/*
 * Holds a video listing as mutable values: a success flag, a message, a list of Data items and one
 * ImgPath that in turn keeps a path string and a list of Hotvideo items. Data and Hotvideo hold
 * the same eight String fields, and Data adds three int counters plus a full-argument constructor.
 * Because Data and Hotvideo are inner classes rather than static ones, creating them needs an
 * outer instance, for example videoBean.new Data() or imgPath.new Hotvideo(). Primitive fields
 * start at false or 0 until set, while every object field starts as null.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable at the top level, and the nested Data and Hotvideo types also implement
 * Serializable, so a whole tree can be written in one pass when the list implementations used are
 * serializable too.
 */
public class VideoBean implements Serializable {
    /**
     * False until setSuccess(true) runs, so a freshly constructed bean reads as unsuccessful.
     */
    private boolean success;
    private String msg;
    private List<Data> data;
    /**
     * A single ImgPath object, not a list; it stays null unless set.
     */
    private ImgPath imgPath;


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public ImgPath getImgPath() {
        return imgPath;
    }

    public void setImgPath(ImgPath imgPath) {
        this.imgPath = imgPath;
    }


    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * VideoBean. It implements Serializable, so it is written along with its VideoBean.
     */
    public class ImgPath implements Serializable {
        private List<Hotvideo> hotvideo;
        /**
         * Path string of the ImgPath itself, separate from the videopath each Hotvideo carries.
         */
        private String videopath;


        public void setHotvideo(List<Hotvideo> hotvideo) {
            this.hotvideo = hotvideo;
        }

        public List<Hotvideo> getHotvideo() {
            return hotvideo;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

        public String getVideopath() {
            return videopath;
        }

        /**
         * Inner class of ImgPath, so a Hotvideo can only be built through an ImgPath instance and
         * holds a reference to it; it has only the implicit constructor.
         */
        public class Hotvideo implements Serializable {
            private String id;
            private String videoname;
            private String vieodescription;
            private String videotype;
            private String videoimg;
            private String videopath;
            private String standby1;
            private String standby2;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setVideoname(String videoname) {
                this.videoname = videoname;
            }

            public String getVideoname() {
                return videoname;
            }

            public void setVieodescription(String vieodescription) {
                this.vieodescription = vieodescription;
            }

            public String getVieodescription() {
                return vieodescription;
            }

            public void setVideotype(String videotype) {
                this.videotype = videotype;
            }

            public String getVideotype() {
                return videotype;
            }

            public void setVideoimg(String videoimg) {
                this.videoimg = videoimg;
            }

            public String getVideoimg() {
                return videoimg;
            }

            public void setVideopath(String videopath) {
                this.videopath = videopath;
            }

            public String getVideopath() {
                return videopath;
            }

            public void setStandby1(String standby1) {
                this.standby1 = standby1;
            }

            public String getStandby1() {
                return standby1;
            }

            public void setStandby2(String standby2) {
                this.standby2 = standby2;
            }

            public String getStandby2() {
                return standby2;
            }
        }
    }

    /**
     * Inner class of VideoBean with the same String fields as Hotvideo plus three counters; each
     * instance is tied to the VideoBean that created it.
     */
    public class Data implements Serializable {
        private String id;
        private String videoname;
        private String vieodescription;
        private String videotype;
        private String videoimg;
        private String videopath;
        /**
         * Fields are declared in two places, before and after some accessors; declaration order
         * does not change behaviour, and the full constructor below sets all eleven.
         */
        private String standby1;

        public String getStandby2() {
            return standby2;
        }

        public void setStandby2(String standby2) {
            this.standby2 = standby2;
        }

        private String standby2;

        public int getChickNum() {
            return chickNum;
        }

        public void setChickNum(int chickNum) {
            this.chickNum = chickNum;
        }

        public int getCommNum() {
            return commNum;
        }

        public void setCommNum(int commNum) {
            this.commNum = commNum;
        }

        public int getIspush() {
            return ispush;
        }

        public void setIspush(int ispush) {
            this.ispush = ispush;
        }

        /**
         * Primitive ints, so an unset counter reads as 0 and cannot express a missing value.
         */
        private int chickNum;
        private int commNum;
        private int ispush;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setVideoname(String videoname) {
            this.videoname = videoname;
        }

        public String getVideoname() {
            return videoname;
        }

        public void setVieodescription(String vieodescription) {
            this.vieodescription = vieodescription;
        }

        public String getVieodescription() {
            return vieodescription;
        }

        public void setVideotype(String videotype) {
            this.videotype = videotype;
        }

        public String getVideotype() {
            return videotype;
        }

        public void setVideoimg(String videoimg) {
            this.videoimg = videoimg;
        }

        public String getVideoimg() {
            return videoimg;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setStandby1(String standby1) {
            this.standby1 = standby1;
        }

        public String getStandby1() {
            return standby1;
        }

        /**
         * Copies each argument into the matching field; String arguments are stored as given, so
         * nulls pass straight through.
         */
        public Data(String id, String videoname, String vieodescription, String videotype, String videoimg, String videopath, String standby1,String standby2,int chickNum,int commNum,int ispush) {
            this.id = id;
            this.videoname = videoname;
            this.vieodescription = vieodescription;
            this.videotype = videotype;
            this.videoimg = videoimg;
            this.videopath = videopath;
            this.standby1 = standby1;
            this.standby2 = standby2;
            this.chickNum = chickNum;
            this.commNum = commNum;
            this.ispush = ispush;
        }

        /**
         * Leaves every String null and every counter at 0; the setters fill the instance in
         * afterwards.
         */
        public Data() {

        }
    }

}
