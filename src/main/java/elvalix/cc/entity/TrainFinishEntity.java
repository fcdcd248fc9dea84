/*
 * Holds an int result, a message and an inner Data with id and times; data starts null.
 */
package elvalix.cc.entity;

public class TrainFinishEntity {

    public int result;
    public String message;
    public Data data;

    public class Data{

        public String id;
        public String times;
    }
}
