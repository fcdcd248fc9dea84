/*
 * Generic holder for a control point that can be set and read, with destroy.
 */
package elvalix.cc.cling.entity;

public interface IControlPoint<T> {
    T getControlPoint();

    void setControlPoint(T controlPoint);

    void destroy();
}
