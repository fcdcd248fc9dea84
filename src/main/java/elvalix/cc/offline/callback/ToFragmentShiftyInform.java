/*
 * Callback that hands over venue, area and distance as three strings in one call.
 */
package elvalix.cc.offline.callback;

/**
 * @Description: 与Fragment中的数据进行交互的接口
 */
public interface ToFragmentShiftyInform {
    void onFragmentShiftyInform(String venue, String area, String distance);
}
