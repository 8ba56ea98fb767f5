/*
 * Holds the same Edu_Code and Edu_Qualif pair as EducationMst but implements Android's Parcelable,
 * so an instance can be written to a Parcel and rebuilt from it. writeToParcel and the Parcel
 * constructor must handle the two fields in the same order.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean Class to hold  Education Name and Education Code
 */

public class EducationMstParcelable implements Parcelable {

    /**
     * Android rebuilds instances through a public static field named CREATOR. Here
     * createFromParcel hands the Parcel to the Parcel constructor, and newArray allocates an array
     * of null slots.
     */
    public static final Parcelable.Creator<EducationMstParcelable> CREATOR = new Parcelable.Creator<EducationMstParcelable>() {
        @Override
        public EducationMstParcelable createFromParcel(Parcel source) {
            return new EducationMstParcelable(source);
        }

        @Override
        public EducationMstParcelable[] newArray(int size) {
            return new EducationMstParcelable[size];
        }
    };
    private String Edu_Code;
    private String Edu_Qualif;


    public EducationMstParcelable() {
    }

    public EducationMstParcelable(String edu_Code, String edu_Qualif) {
        Edu_Code = edu_Code;
        Edu_Qualif = edu_Qualif;
    }

    public String getEdu_Code() {
        return Edu_Code;
    }

    public void setEdu_Code(String edu_Code) {
        Edu_Code = edu_Code;
    }

    public String getEdu_Qualif() {
        return Edu_Qualif;
    }

    public void setEdu_Qualif(String edu_Qualif) {
        Edu_Qualif = edu_Qualif;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written before the qualification, and the Parcel constructor reads them back
        // in this same order. Swapping either side would swap the two values on the receiving end.
        dest.writeString(this.Edu_Code);
        dest.writeString(this.Edu_Qualif);
    }

    public EducationMstParcelable(Parcel in) {
        this.Edu_Code = in.readString();
        this.Edu_Qualif = in.readString();
    }
}
