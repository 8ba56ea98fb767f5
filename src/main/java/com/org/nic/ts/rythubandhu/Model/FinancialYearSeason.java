/*
 * Holds one financial-year and season pairing as three strings: year, season code and season
 * description. They are set through the constructor or the setters, with no check that the code
 * and description match.
 */
package com.org.nic.ts.rythubandhu.Model;

public class FinancialYearSeason {

    private String FinYear;
    private String SeasonCode;
    private String SeasonDesc;

    public FinancialYearSeason() {
    }

    /**
     * The order is year, season code, season description. All three are strings, so a swapped pair
     * compiles silently.
     */
    public FinancialYearSeason(String finYear, String seasonCode, String seasonDesc) {
        FinYear = finYear;
        SeasonCode = seasonCode;
        SeasonDesc = seasonDesc;
    }

    public String getFinYear() {
        return FinYear;
    }

    public void setFinYear(String finYear) {
        FinYear = finYear;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }

    public String getSeasonDesc() {
        return SeasonDesc;
    }

    public void setSeasonDesc(String seasonDesc) {
        SeasonDesc = seasonDesc;
    }
}
