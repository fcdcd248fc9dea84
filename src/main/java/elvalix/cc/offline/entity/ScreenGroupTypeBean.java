/*
 * Nests a list of DataBean, each holding a list of NodesBean that pair a nodeid with display text.
 * DataBean has no fields other than nodes, so it exists only to group them.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Group-course types used by the screening views; only the first entry's nodes are shown.
 */
public class ScreenGroupTypeBean {

    private int result;
    private String message;
    /**
     * Reading the first entry's nodes needs data to be non-null and non-empty, because get(0) on
     * an empty list throws IndexOutOfBoundsException.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NodesBean> nodes;

        public List<NodesBean> getNodes() {
            return nodes;
        }

        public void setNodes(List<NodesBean> nodes) {
            this.nodes = nodes;
        }

        public static class NodesBean {

            /**
             * The id is kept apart from its label, and nothing stops two nodes from sharing text
             * while their ids differ.
             */
            private String nodeid;
            private String text;

            public String getNodeid() {
                return nodeid;
            }

            public void setNodeid(String nodeid) {
                this.nodeid = nodeid;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
