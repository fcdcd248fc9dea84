/*
 * Generic device wrapper whose only member returns the wrapped device object.
 */
package elvalix.cc.cling.entity;

public interface IDevice<T> {
    T getDevice();
}
