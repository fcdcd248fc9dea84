/*
 * Holds flags that say whether common and personal data are present, plus a validity period parsed
 * from yyyy-MM-dd strings.
 */
package com.drariro.air.ble;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 配置的数据信息
 */
public class MathCodeConfig {

    private boolean hasCommonData = false;
    private boolean hasPersonalData = false;
    private Date validStartDate;
    private Date validEndDate;

    public MathCodeConfig() {

    }

    public Date getVaildEndDate() {
        return validEndDate;
    }

    public Date getVaildStartDate() {
        return validStartDate;
    }

    public boolean isHasCommonData() {
        return hasCommonData;
    }

    public boolean isHasPersonalData() {
        return hasPersonalData;
    }

    public void setHasCommonData(boolean hasCommonData) {
        this.hasCommonData = hasCommonData;
    }

    public void setHasPersonalData(boolean hasPersonalData) {
        this.hasPersonalData = hasPersonalData;
    }

    /**
     * 按 yyyy-MM-dd 解析有效期的起止日期
     */
    public void setVaildDate(String strValidDate, String strExpiryDate) throws ParseException {
        // Each date parses to midnight in the default time zone, and text that does not match the
        // pattern makes parse throw ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        validStartDate = sdf.parse(strValidDate);
        // If the start date parses but the end date fails, the start is already replaced while the
        // end keeps its old value.
        validEndDate = sdf.parse(strExpiryDate);
    }
}
