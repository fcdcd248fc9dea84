package elvalix.cc.callback;

/**
 * Result of the add-training filter popup.
 */
public interface OnAddTrainPopupCallBack {
    /**
     * All three values come from one confirm of the popup.
     */
    void onSelectOk(String trainPart, String trainLevel, String trainInstrument);
}
