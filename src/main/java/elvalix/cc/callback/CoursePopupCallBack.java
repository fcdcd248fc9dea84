package elvalix.cc.callback;

/**
 * Result of the course filter popup: part, level, instrument and the part id.
 */
public interface CoursePopupCallBack {
    /**
     * All four values come from one confirm of the popup.
     */
    void onSelectOk(String trainPart, String trainLevel, String trainInstrument, String trainPartID);
}
