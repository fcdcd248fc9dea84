/*
 * Pairs a topic name with a list of background image urls; the setter stores the list reference
 * and the getter returns that same reference, which is null until set.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * A circle topic.
 */
public class TopicDetail {

    private String name;
    private List<String> backgroundUrls;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getBackgroundUrls() {
        return backgroundUrls;
    }

    public void setBackgroundUrls(List<String> backgroundUrls) {
        this.backgroundUrls = backgroundUrls;
    }
}
