/*
 * Generic mutable holder for a response value of type T.
 */
package elvalix.cc.cling.entity;

public interface IResponse<T> {
    T getResponse();

    void setResponse(T response);

}
