/*
 * Holds one education option as an Edu_Code and Edu_Qualif pair of Strings. EducationMstParcelable
 * keeps the same two fields and adds Parcel support.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

/**
 * Bean Class to hold  Education Name and Education Code
 */

public class EducationMst {
    private String Edu_Code;
    private String Edu_Qualif;


    public EducationMst() {
    }

    /**
     * Takes the code first, then the qualification text, and stores both as given.
     */
    public EducationMst(String edu_Code, String edu_Qualif) {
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

}
