/*
 * Bundles four strings and one int, all set in the constructor and exposed through plain getters
 * and setters. No field has @SerializedName, so if Gson serializes this object the keys are the
 * field names exactly as written, case included, and renaming a field changes its key.
 */
package com.renvevan.rentcarapplication.model.bean;

public class TestCodeRequest {

    private String UID;
    private String PW;
    private String DA;
    private String SM;
    private int MT;

    public TestCodeRequest(String UID, String PW, String DA, String SM, int MT) {
        this.UID = UID;
        this.PW = PW;
        this.DA = DA;
        this.SM = SM;
        this.MT = MT;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getPW() {
        return PW;
    }

    public void setPW(String PW) {
        this.PW = PW;
    }

    public String getDA() {
        return DA;
    }

    public void setDA(String DA) {
        this.DA = DA;
    }

    public String getSM() {
        return SM;
    }

    public void setSM(String SM) {
        this.SM = SM;
    }

    public int getMT() {
        return MT;
    }

    public void setMT(int MT) {
        this.MT = MT;
    }
}
